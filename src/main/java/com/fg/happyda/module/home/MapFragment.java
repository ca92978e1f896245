/*
 * Lets the user pick a place on an AMap map and carry it into order creation. onCreateView binds
 * the views, and initView passes the saved state to the MapView and sets up the map once per view;
 * the fragment's pause, resume, save and view destroy are passed on to the MapView. After each
 * resume, the first location fix centers the camera there. Every finished camera move
 * reverse-geocodes the center into tv_place and shows its distance from the latest fix. The search
 * box moves the camera to the first place found, and confirm saves the current camera target
 * before opening the order screen.
 */
package com.fg.happyda.module.home;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpFragment;
import com.fg.happyda.module.order.CreateOrderActivityA;
import com.fg.happyda.module.webV.KeyboardktUtils;
import com.fg.happyda.util.AmapDistanceUtils;
import com.fg.happyda.util.SharePreferenceUtils;

public class MapFragment extends BaseMvpFragment {

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.tv_map_confirm)
    TextView tv_map_confirm;
    @BindView(R.id.tv_place)
    TextView tv_place;

    private Unbinder unbinder;
    /**
     * Map of the current MapView, set in initView and cleared in onDestroyView; the search,
     * confirm, camera and location handlers all use it.
     */
    private AMap aMap;
    //搜索框
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    /**
     * An alpha of 180 out of 255 makes the accuracy circle's outline about 70% opaque, while the
     * fill's alpha of 10 leaves it nearly clear.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * Views are bound before initView, which reads mapView and ed_search.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_map, null);

        unbinder = ButterKnife.bind(this, inflate);
        initView();
        initData();
        return inflate;
    }

    private void initData() {

    }

    /**
     * The bundle is kept because MapView.onCreate runs later, in initView, once the view exists;
     * it is null on a first creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mSavedInstanceState = savedInstanceState;
    }

    Bundle mSavedInstanceState;
    /**
     * Saves the map's center, the point under the middle of the screen, rather than the location
     * fix, then opens the order screen. aMap is set here because the click is bound to the current
     * view.
     */
    @OnClick(R.id.tv_map_confirm)
    public void confirm() {
        //保存该位置，再跳转下单界面
        SharePreferenceUtils.saveLocation(aMap.getCameraPosition().target);
        CreateOrderActivityA.startOrderAActivity(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    /**
     * Clearing the flag makes the next location fix recenter the camera, so coming back to this
     * screen snaps back to the user even after panning away.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
        centeredOnLocation = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView has to receive every lifecycle call its host gets; pause, resume, save and
        // destroy are each forwarded, destroy here, before unbinding nulls mapView. Its map goes
        // with it, so that the next view's map is fetched and set up.
        if (mapView != null) mapView.onDestroy();
        aMap = null;
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Reverse geocoder made in setUpMap. The camera and location listeners both send queries
     * through it, and its listener writes tv_place.
     */
    GeocodeSearch mSearch;
    /**
     * Replaced on each search, so the field holds only the latest one.
     */
    PoiSearch poiSearch;
    Marker marker;

    /**
     * Blank input does nothing. Otherwise the keyboard is hidden and an asynchronous place search
     * asks for a page of five results, whose callback moves the camera to the first one at zoom
     * 16.
     */
    @OnClick(R.id.tv_search)
    public void searchDo() {
        String place = ed_search.getText().toString();
        Log.d("mm", "" + place);
        if (!place.isEmpty()) {
            KeyboardktUtils.INSTANCE.hideKeyboard(ed_search);
            PoiSearch.Query query = new PoiSearch.Query(place, "", "");
            query.setPageSize(5);
            poiSearch = new PoiSearch(getContext(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // 1000 is the search's success code; a failed search, or one answered after
                    // the view is gone, moves nothing.
                    if (i != 1000 || poiResult == null || poiResult.getPois().isEmpty() || mapView == null) return;
                    LatLonPoint latLonPoint = poiResult.getPois().get(0).getLatLonPoint();
                    LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    // The camera move ends in onCameraChangeFinish, which reverse-geocodes the new
                    // center, so the address and distance follow the search with no more code
                    // here.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * MapView.onCreate must come before getMap and before any other forwarded lifecycle call. aMap
     * is null for each new view because onDestroyView clears it, so setUpMap runs for every view.
     */
    private void initView() {

        ed_search.setHint(R.string.please_input_your_place);
        ed_search.setClickable(true);
        ed_search.setEnabled(true);
        ed_search.setFocusable(true);
        mapView.onCreate(mSavedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * Camera target of the last finished move; null until the first move ends.
     */
    LatLng centerPoint;
    /**
     * Latest location fix; null until the first fix arrives.
     */
    Location mLocation;

    /**
     * The camera and location listeners both call mSearch, so it has to exist before either fires.
     */
    private void setUpMap() {

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                centerPoint=cameraPosition.target;
                // The address looked up is for the map center, not the user's position.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 200, GeocodeSearch.AMAP);
                mSearch.getFromLocationAsyn(regeocodeQuery);

                // The distance falls back to 0 until both a fix and a finished move exist; before
                // the first fix, the label shows 0 wherever the center is.
                if (mLocation==null||centerPoint==null){
                    tv_distance.setText(getResources().getString(R.string.distance_to_you, "" + 0));
                }else {
                    // Each point's longitude goes before its latitude; the argument order has to
                    // match what AmapDistanceUtils expects.
                    double lng1 = mLocation.getLongitude();
                    double lat1 = mLocation.getLatitude();
                    double lng2 = centerPoint.longitude;
                    double lat2 = centerPoint.latitude;
                    double distance = AmapDistanceUtils.getDistance(lng1,lat1,lng2,lat2);
                    // The distance is joined as a raw double with no rounding, so a value such as
                    // 123.456789 shows every digit.
                    tv_distance.setText(getResources().getString(R.string.distance_to_you, "" + distance));
                }
            }
        });
        // The built-in locate button is hidden, and setMyLocationEnabled turns on the location
        // updates that feed onMyLocationChange.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);


        setupLocationStyle();
        mSearch = new GeocodeSearch(getContext());
        mSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                System.out.println("---------- " + i);
                // A result that arrives after the views were unbound has nowhere to show.
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null || tv_place == null) {
                    return;
                }
                System.out.println("---------- getPois" + regeocodeResult.getRegeocodeAddress().getPois().size());
                System.out.println("---------- getAois" + regeocodeResult.getRegeocodeAddress().getAois().size());
                System.out.println("---------- getFormatAddress" + regeocodeResult.getRegeocodeAddress().getFormatAddress());

                // Lookups run asynchronously and each reply overwrites tv_place, so when several
                // are in flight the one answered last is shown.
                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                //更新地址
                tv_place.setText(formatAddress);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                System.out.println("---------- " + i);
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Every fix updates mLocation for the distance math. Only the first fix after a
                // resume moves the camera, to zoom 18 with a 30-degree tilt and bearing 0, so
                // later fixes leave the user's panning alone.
                mLocation=location;
                if (!centeredOnLocation) {
                    centeredOnLocation = true;
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 18f, 30, 0)));
                    //逆地址解析
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP);

                    mSearch.getFromLocationAsyn(regeocodeQuery);

                }

            }
        });

    }

    /**
     * False after creation and after each resume; the first location fix sets it to true.
     */
    boolean centeredOnLocation = false;

    /**
     * 设置定位蓝点
     */
    private void setupLocationStyle() {
        //设置定位蓝点的Style
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(5);
        // 自定义定位蓝点图标
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.gps_point);
        style.myLocationIcon(bitmapDescriptor);
        // 自定义精度范围的圆形边框颜色
        style.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        style.strokeWidth(5);
        // 设置圆形的填充颜色
        style.radiusFillColor(FILL_COLOR);
        aMap.setMyLocationStyle(style);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
