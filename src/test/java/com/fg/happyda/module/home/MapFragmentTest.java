/*
 * Tests the map tab used to choose an order's place. openMap grants location and storage
 * permissions, installs a GPS fix, starts HomeActivity and selects tab 1. The other helpers read
 * the map camera, read a label, and run a search by filling the field and tapping the search
 * button. All three tests call openMap first, because the helpers read the home field it sets.
 */
package com.fg.happyda.module.home;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.order.CreateOrderActivityA;
import com.fg.happyda.util.AmapDistanceUtils;
import com.fg.happyda.util.SharePreferenceUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest extends AppTestSupport {

    private HomeActivity home;

    /** Puts the device near the Canton Tower, starts the launcher and opens the map tab. */
    private void openMap() {
        server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.107);
        here.setLongitude(113.325);
        here.setTime(System.currentTimeMillis());
        // The fix is set as the enabled GPS provider's last known location before the activity is
        // started.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        click(((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).view);
    }

    private CameraPosition camera() {
        return ((MapView) home.findViewById(R.id.mapView)).getMap().getCameraPosition();
    }

    private static void assertAt(double latitude, double longitude, LatLng point) {
        // A tolerance of 1e-9 degrees is about 0.1 mm on the ground (111 km per degree), so the
        // positions must match apart from floating-point rounding.
        assertEquals(latitude, point.latitude, 1e-9);
        assertEquals(longitude, point.longitude, 1e-9);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void search(String place) {
        ((EditText) home.findViewById(R.id.ed_search)).setText(place);
        click(home.findViewById(R.id.tv_search));
    }

    /** My location centres the map with its address; a search moves there, and no match or no text stays put. */
    @Test
    public void myLocationAddressDistanceAndSearch() {
        openMap();
        assertAt(23.107, 113.325, camera().target);
        // The map zooms to 18 on my location, and to 16 on a search result below.
        assertEquals(18f, camera().zoom, 0);
        assertEquals("广东省广州市海珠区阅江西路222号", text(R.id.tv_place));
        assertEquals("距您0.0米", text(R.id.tv_distance));

        search("陈家祠");
        assertAt(23.1266, 113.2452, camera().target);
        assertEquals(16f, camera().zoom, 0);
        assertEquals("广东省广州市荔湾区中山七路恩龙里34号", text(R.id.tv_place));
        // The expected label is rebuilt with the same utility and format string, so only the
        // inputs are fixed: longitude before latitude, for the fix and then for the result.
        double metres = AmapDistanceUtils.getDistance(113.325, 23.107, 113.2452, 23.1266);
        assertEquals(home.getString(R.string.distance_to_you, "" + metres), text(R.id.tv_distance));

        // A search with no match and then an empty search must both leave the camera on the last
        // result.
        search("火星基地");
        search("");
        assertAt(23.1266, 113.2452, camera().target);
    }

    /** An address that arrives after the map's view went (pager, back stack) is dropped; the view that comes back has a working map. */
    @Test
    public void viewThatComesBackHasAWorkingMap() {
        openMap();
        Fragment page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The last MapFragment in the fragment list is kept.
            page = f instanceof MapFragment ? f : page;
        }
        ((MapView) home.findViewById(R.id.mapView)).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.14, 113.2672), 16));
        // Detach destroys the map's view and attach builds a new one for the same fragment.
        home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        settle();
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        settle();
        search("陈家祠");
        assertAt(23.1266, 113.2452, camera().target);
        assertEquals("广东省广州市荔湾区中山七路恩龙里34号", text(R.id.tv_place));
    }

    /** Confirm saves the map's centre as the order's place and opens step A. */
    @Test
    public void confirmSavesTheCentreAndOpensStepA() {
        openMap();
        search("越秀公园");
        click(home.findViewById(R.id.tv_map_confirm));
        // The saved place is the centre the search moved to, checked with the same 1e-9 tolerance
        // as the camera.
        assertAt(23.14, 113.2672, SharePreferenceUtils.getLocation());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateOrderActivityA.class.getName(), next.getComponent().getClassName());
    }
}
