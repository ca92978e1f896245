// Stand-in for the result of a forward geocode, which the stand-in never performs.
package com.amap.api.services.geocoder;

/**
 * A forward geocoding result.
 */
public class GeocodeResult {
}
