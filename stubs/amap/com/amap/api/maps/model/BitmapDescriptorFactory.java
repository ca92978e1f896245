// Stand-in for the map's image factory.
package com.amap.api.maps.model;

/**
 * Makes map images.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
