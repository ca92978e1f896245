/*
 * Walks the four-step order wizard (type, style, count, quote list), starting from the map tab of
 * the home screen. Each step is driven by tapping a grid row and then next. The started intent is
 * checked for the expected class and built into the following screen. The quote request's query
 * parameters are read from the server. Tapping a quote row opens the check screen, or the detail
 * screen for a bought scheme, carrying SCHEME_ID and TYPE_KEY 1.
 */
package com.fg.happyda.module.order;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.bean.OneClickQuoteBean;
import com.fg.happyda.module.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderWizardTest extends AppTestSupport {

    /**
     * Path of the quote request that step D sends; its last query shows what the wizard passed on.
     */
    private static final String QUOTE = "/portal/banquetScheme/oneClickQuote";
    /**
     * Set by stepA so a test can add a purchase for the same account later.
     */
    private String phone;

    /** Logs in, confirms the map tab's centre from the launcher and returns step A. */
    private CreateOrderActivityA stepA() throws Exception {
        phone = registerUser("secret1");
        logIn(phone, "secret1");
        // Location and storage permissions are granted before home is built, so no permission
        // prompt stands between the map tab and its confirm button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
                READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // Tab index 1 holds the map confirm button.
        click(((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).view);
        click(home.findViewById(R.id.tv_map_confirm));
        return next(home, CreateOrderActivityA.class).get();
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is checked before building, so a wrong next screen fails here rather than
        // later as a cast error or a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // settle runs once the screen is built, so its startup work has finished before the test
        // reads it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    private static void tapRow(Activity activity, int list, int index) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list must be settled before a tap.
        click(((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(index).itemView);
    }

    /** Taps the grid item at index (nothing if -1), then next. */
    private static void pick(Activity step, int index) {
        // An index of -1 skips the tap so that next is submitted with an empty choice.
        if (index >= 0) {
            tapRow(step, R.id.rv, index);
        }
        click(step.findViewById(R.id.tv_next));
    }

    private static void enter(Activity stepC, String count) {
        ((EditText) stepC.findViewById(R.id.et_input)).setText(count);
        click(stepC.findViewById(R.id.tv_next));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent assertOpens(Activity from, Class<?> type, int schemeId) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of matching zero.
        assertEquals(schemeId, intent.getIntExtra("SCHEME_ID", -1));
        assertEquals(1, intent.getIntExtra("TYPE_KEY", -1));
        return intent;
    }

    /** A per-table type: the map's place, type, style and table count go to the quote; a row opens its scheme at the quoted total. */
    @Test
    public void tableCountQuoteFromTheMapOpensItsScheme() throws Exception {
        CreateOrderActivityA a = stepA();
        // Type row 0 and style row 0 reach the quote as typeId 1 and styleId 1.
        pick(a, 0);
        CreateOrderActivityB b = next(a, CreateOrderActivityB.class).get();
        pick(b, 0);
        CreateOrderActivityC c = next(b, CreateOrderActivityC.class).get();
        // Type row 0 asks for a table count.
        assertEquals("宴会桌数", text(c, R.id.nameL));
        enter(c, "12");
        ActivityController<CreateOrderActivityD> controller = next(c, CreateOrderActivityD.class);
        CreateOrderActivityD d = controller.get();

        Map<String, String> query = server().lastQuery(QUOTE);
        assertEquals("1", query.get("typeId"));
        assertEquals("1", query.get("styleId"));
        assertEquals("12", query.get("tableNum"));
        // A per-table type sends tableNum and leaves peopleNum out.
        assertNull(query.get("peopleNum"));
        // The map centre confirmed in stepA becomes the longitude and latitude.
        assertEquals("113.26", query.get("longitudes"));
        assertEquals("23.13", query.get("latitudes"));
        // The price sort starts at 0; tapping the sort control sends the query again with 1.
        assertEquals("0", query.get("priceSort"));
        RecyclerView rows = d.findViewById(R.id.rv_content);
        assertEquals("红妆喜宴", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.ll_no_data).getVisibility());
        click(d.findViewById(R.id.ll_price_sort));
        assertEquals("1", server().lastQuery(QUOTE).get("priceSort"));

        tapRow(d, R.id.rv_content, 0);
        // An unbought row opens the check screen for scheme 1.
        CheckSchemeActivity check = Robolectric.buildActivity(CheckSchemeActivity.class, assertOpens(d, CheckSchemeActivity.class, 1)).setup().get();
        settle();
        // 12 tables at scheme 1's average of 744.0 give 8928.0.
        assertEquals("总价 ¥ 8928.0", text(check, R.id.price));
        // Marks scheme 1 as bought for this account. After pause and resume, tapping the same row
        // opens the detail screen instead.
        server().addPurchase(phone, 1, 1, 12);
        controller.pause().resume();
        settle();
        tapRow(d, R.id.rv_content, 0);
        assertOpens(d, SchemeDetailActivity.class, 1);
    }

    /** Each step refuses an empty choice; a per-person type asks for guests, above the minimum; no match shows the empty view. */
    @Test
    public void emptyChoicesRefusedAndGuestTypeCountsPeople() throws Exception {
        CreateOrderActivityA a = stepA();
        // Next with no row chosen is refused at each step.
        pick(a, -1);
        assertEquals("请选择宴会类型", latestToast());
        // Type row 2 is a per-person type, sent as typeId 3.
        pick(a, 2);
        CreateOrderActivityB b = next(a, CreateOrderActivityB.class).get();
        pick(b, -1);
        assertEquals("请选择宴会风格", latestToast());
        pick(b, 0);
        CreateOrderActivityC c = next(b, CreateOrderActivityC.class).get();
        assertEquals("宴会人数", text(c, R.id.nameL));
        enter(c, "");
        assertEquals("请输入宴会人数", latestToast());
        // 9 is one below the minimum of 10 and starts nothing, as the empty started queue
        // confirms.
        enter(c, "9");
        assertEquals("宴会最低人数为10人", latestToast());
        assertNull(shadowOf(c).getNextStartedActivity());
        enter(c, "30");
        CreateOrderActivityD d = next(c, CreateOrderActivityD.class).get();
        // 30 guests of this type match no scheme, so step D shows the empty view.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_no_data).getVisibility());
        Map<String, String> query = server().lastQuery(QUOTE);
        assertEquals("3", query.get("typeId"));
        assertEquals("1", query.get("styleId"));
        assertEquals("30", query.get("peopleNum"));
        assertNull(query.get("tableNum"));
    }

    /** The tapped row's scheme opens, not the first row's. */
    @Test
    public void tappedQuoteRowOpensThatRowsScheme() throws Exception {
        CreateOrderActivityA a = stepA();
        pick(a, 0);
        CreateOrderActivityB b = next(a, CreateOrderActivityB.class).get();
        pick(b, 0);
        CreateOrderActivityC c = next(b, CreateOrderActivityC.class).get();
        enter(c, "12");
        CreateOrderActivityD d = next(c, CreateOrderActivityD.class).get();
        // Two rows parsed from JSON replace the server's list: id 5 is unbought and id 2 is
        // bought.
        List<OneClickQuoteBean> rows = new Gson().fromJson("[{\"id\":5},{\"id\":2,\"buy\":true}]",
                new TypeToken<List<OneClickQuoteBean>>() { }.getType());
        d.mAdapter.setDatas(rows);
        // Settling lets the list lay out the new rows before they are tapped by position.
        settle();
        // Bought row 1 opens the detail screen for 2, then row 0 opens the check screen for 5; a
        // tap handler that always read row 0 would fail here.
        tapRow(d, R.id.rv_content, 1);
        assertOpens(d, SchemeDetailActivity.class, 2);
        tapRow(d, R.id.rv_content, 0);
        assertOpens(d, CheckSchemeActivity.class, 5);
    }
}
