// Stand-in for the map's control settings; the stand-in map shows no controls.
package com.amap.api.maps;

/**
 * Map controls.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
