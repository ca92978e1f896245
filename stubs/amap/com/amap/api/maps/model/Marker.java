// Stand-in for a map marker; the app only declares a field of this type.
package com.amap.api.maps.model;

/**
 * A marker on the map.
 */
public class Marker {
}
