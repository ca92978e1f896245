// Stand-in for the style of the my-location dot; the stand-in map draws no dot, so the style is not kept.
package com.amap.api.maps.model;

/**
 * How my location is drawn; each setter returns the style for chaining.
 */
public class MyLocationStyle {

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
