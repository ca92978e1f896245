// Stand-in for the map's coordinate: a latitude and a longitude in degrees.
package com.amap.api.maps.model;

/**
 * A point on the map; its plain fields are what Gson stores.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
