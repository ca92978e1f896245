// Stand-in for the place search: it matches the keyword against the places shipped in places.tsv.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Finds the known places whose name or address contains the keyword, ignoring case, up to the
 * page size. The result goes to the listener on the main thread with code 1000.
 */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String keyword = query.keyword.toLowerCase(Locale.ROOT);
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (Place place : Place.all()) {
                if (pois.size() < query.pageSize && (place.name.toLowerCase(Locale.ROOT).contains(keyword)
                        || place.address.toLowerCase(Locale.ROOT).contains(keyword))) {
                    pois.add(new PoiItem(place.name, place.point));
                }
            }
            listener.onPoiSearched(new PoiResult(pois), 1000);
        });
    }

    /**
     * What to search for; type and city are not used.
     */
    public static class Query {
        private final String keyword;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
