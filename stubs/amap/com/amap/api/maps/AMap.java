// Stand-in for the map: it keeps the camera position and takes my location from Android's LocationManager.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * The map of a MapView. Camera moves take effect at once and are reported to the camera
 * listener. While my location is enabled and the view is resumed, the last known location and
 * then each update go to the my-location listener; without location permission none arrive.
 */
public class AMap {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(23.13, 113.26), 10, 0, 0);
    private OnCameraChangeListener cameraListener;
    private OnMyLocationChangeListener myLocationListener;
    private boolean myLocationEnabled;
    private boolean resumed;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (myLocationListener != null) myLocationListener.onMyLocationChange(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    AMap(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocation();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    /** Has no effect: the stand-in draws no location dot. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        updateLocation();
    }

    /** Stops location updates, and restarts them if my location is enabled and the view resumed. */
    private void updateLocation() {
        locationManager.removeUpdates(updates);
        if (!myLocationEnabled || !resumed) return;
        try {
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
                locationManager.requestLocationUpdates(provider, 5000, 10, updates, Looper.getMainLooper());
            }
            if (last != null) {
                Location location = last;
                handler.post(() -> updates.onLocationChanged(location));
            }
        } catch (SecurityException e) {
            // No location permission: my location stays unknown.
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
