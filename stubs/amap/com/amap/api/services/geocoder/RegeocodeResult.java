// Stand-in for the result of reverse geocoding.
package com.amap.api.services.geocoder;

/**
 * Holds the address found.
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
