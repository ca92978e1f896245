// Stand-in for the map's marker image; the stand-in map draws no markers, so it holds nothing.
package com.amap.api.maps.model;

/**
 * An image for the map.
 */
public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
