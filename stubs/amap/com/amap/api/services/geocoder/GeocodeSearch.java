// Stand-in for reverse geocoding: it describes a point by the nearest place shipped in places.tsv.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding. The address is that of the nearest known place within 3 km, with that place
 * as its poi; farther away it is the coordinates. The result goes to the listener on the main
 * thread with code 1000.
 */
public class GeocodeSearch {
    public static final String AMAP = "amap";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Place nearest = null;
            for (Place place : Place.all()) {
                if (nearest == null || place.distanceTo(query.point) < nearest.distanceTo(query.point)) nearest = place;
            }
            List<PoiItem> pois = new ArrayList<>();
            String address;
            if (nearest != null && nearest.distanceTo(query.point) <= 3000) {
                address = nearest.address;
                pois.add(new PoiItem(nearest.name, nearest.point));
            } else {
                address = String.format(Locale.US, "%.5f, %.5f", query.point.getLatitude(), query.point.getLongitude());
            }
            listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(address, pois)), 1000);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
