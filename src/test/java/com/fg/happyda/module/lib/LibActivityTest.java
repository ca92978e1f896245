/*
 * Drives the scheme library screen through its real views under Robolectric. Each test logs in a
 * freshly registered user, opens the library from home grid cell 5, taps widgets, and reads the
 * results back from the content list's adapter. Search, the drawer filters, both sort pickers and
 * reset are checked against the scheme names the server returns. Paging is checked against the
 * pageNum query the server last saw, and collecting against both the row icon and a fresh visit.
 * The field lib is replaced whenever a test reopens the screen, so every helper reads the latest
 * activity.
 */
package com.fg.happyda.module.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.lib.adapter.LibBeanAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibActivityTest extends AppTestSupport {

    /**
     * Path whose last query the paging test reads for pageNum.
     */
    private static final String LIBRARY = "/portal/banquetScheme/getSchemeLibrary";
    /**
     * Reassigned in collectAndUncollect after each revisit; the helpers read views through it, so
     * a stale activity would give stale results.
     */
    private LibActivity lib;

    @Before
    public void openLibrary() throws Exception {
        // registerUser returns the new account's phone, which logIn then uses with the same
        // password.
        logIn(registerUser("secret1"), "secret1");
        // Tapping home grid cell 5 starts the library, and follow turns that started screen into a
        // live LibActivity.
        lib = follow(tapHomeGrid(5), LibActivity.class);
    }

    /** Search, the drawer's style/type/theme filters, both sorts and reset, through the committed binding's taps. */
    @Test
    public void searchFilterSortAndReset() {
        // The unfiltered library holds eight schemes; the price sort below lists all eight by
        // name.
        assertEquals(8, names().size());
        search("寿");
        assertEquals(Arrays.asList("福寿绵长", "简约寿宴"), names());

        click(lib.findViewById(R.id.tv_theme));
        DrawerLayout drawer = lib.findViewById(R.id.drawer);
        assertTrue(drawerShown(drawer));
        click(((RecyclerView) lib.findViewById(R.id.rv_style)).getChildAt(0));
        click(lib.findViewById(R.id.tv_confirm));
        assertFalse(drawerShown(drawer));
        // Each chosen filter label is followed by two spaces. One style gives one such piece, and
        // type plus theme later give two.
        assertEquals("中式  ", ((TextView) lib.findViewById(R.id.tv_sort)).getText().toString());
        assertEquals(Arrays.asList("福寿绵长"), names());

        // Reset restores all eight schemes and clears both the filter label and the search text,
        // so later steps start from the full list.
        click(lib.findViewById(R.id.tv_reset));
        assertEquals(8, names().size());
        assertEquals("", ((TextView) lib.findViewById(R.id.tv_sort)).getText().toString());
        assertEquals("", ((EditText) lib.findViewById(R.id.ed_search)).getText().toString());

        // The icon opens the same drawer as the text label. Here type row 0 and theme row 2 are
        // combined, which narrows the list to one scheme.
        click(lib.findViewById(R.id.iv_theme));
        click(((RecyclerView) lib.findViewById(R.id.rv_type)).getChildAt(0));
        click(((RecyclerView) lib.findViewById(R.id.rv_theme)).getChildAt(2));
        click(lib.findViewById(R.id.tv_confirm));
        assertEquals("婚宴  自然  ", ((TextView) lib.findViewById(R.id.tv_sort)).getText().toString());
        assertEquals(Arrays.asList("森系草坪婚礼"), names());
        // Resetting between steps keeps the previous filter from shaping the sorted list.
        click(lib.findViewById(R.id.tv_reset));

        click(lib.findViewById(R.id.ll_price_sort));
        // pick(1) chooses entry 1 of the price picker opened by the tap, which yields this full
        // order of eight names.
        pick(1);
        assertEquals(Arrays.asList("森系草坪婚礼", "红妆喜宴", "福寿绵长", "商务精品宴", "花园生日派对", "简约寿宴", "童趣生日会", "商务简餐"), names());
        click(lib.findViewById(R.id.tv_reset));
        click(lib.findViewById(R.id.ll_is_hot));
        pick(0);
        LibBeanAdapter adapter = adapter();
        // Starting at 1 compares each item with the one before it. A list of zero or one item
        // passes, and equal click counts are allowed.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.getBean(i - 1).getClickNum() <= adapter.getBean(i).getClickNum());
        }

        // A search with no match must show the empty-data view.
        search("不存在的方案");
        assertEquals(View.VISIBLE, lib.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** Pull to refresh starts again from page 0 with the current search text; load more asks for page 1 and appends. */
    @Test
    public void refreshAndLoadMore() {
        SmartRefreshLayout refresh = lib.findViewById(R.id.refresh);
        ((EditText) lib.findViewById(R.id.ed_search)).setText("生日");
        // autoRefresh uses the text typed above without the search button being tapped.
        refresh.autoRefresh();
        settle();
        assertEquals(Arrays.asList("童趣生日会", "花园生日派对"), names());
        // A refresh restarts at page 0.
        assertEquals("0", server().lastQuery(LIBRARY).get("pageNum"));
        refresh.autoLoadMore();
        settle();
        assertEquals("1", server().lastQuery(LIBRARY).get("pageNum"));
        // Page 1 adds no further birthday schemes, so the list keeps its two rows and the empty
        // view stays hidden.
        assertEquals(Arrays.asList("童趣生日会", "花园生日派对"), names());
        assertEquals(View.GONE, lib.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** The collect icon flips with the server's answer, and a new visit shows the server's collect list. */
    @Test
    public void collectAndUncollect() {
        ImageView icon = collectIcon();
        // getCreatedFromResId gives the resource the drawable was loaded from, so the icon state
        // is compared by resource id.
        assertEquals(R.mipmap.ic_uncollect, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        assertEquals(R.mipmap.ic_collect, shadowOf(collectIcon().getDrawable()).getCreatedFromResId());
        // Reopening rebuilds the list from the server, so the collect mark checked next must come
        // from the server and not from the flipped icon.
        lib = follow(tapHomeGrid(5), LibActivity.class);
        assertTrue(adapter().getBean(0).isCollect());
        click(collectIcon());
        assertEquals(R.mipmap.ic_uncollect, shadowOf(collectIcon().getDrawable()).getCreatedFromResId());
        lib = follow(tapHomeGrid(5), LibActivity.class);
        assertFalse(adapter().getBean(0).isCollect());
    }

    /** The drawer slides while it is drawn, so it is drawn once before asking. */
    private static boolean drawerShown(DrawerLayout drawer) {
        View root = drawer.getRootView();
        // Bitmap.createBitmap throws for a zero width or height, so the root must already be laid
        // out.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
        return drawer.isDrawerVisible(GravityCompat.END);
    }

    private ImageView collectIcon() {
        // Looked up afresh on each call, so the icon of the row view currently shown is read.
        return ((RecyclerView) lib.findViewById(R.id.rv_content)).getChildAt(0).findViewById(R.id.iv_collect);
    }

    private void search(String text) {
        ((EditText) lib.findViewById(R.id.ed_search)).setText(text);
        // The text is set before the tap so the search uses it.
        click(lib.findViewById(R.id.tv_search));
    }

    private LibBeanAdapter adapter() {
        return (LibBeanAdapter) ((RecyclerView) lib.findViewById(R.id.rv_content)).getAdapter();
    }

    private List<String> names() {
        // Names are kept in adapter order, so the assertions check order as well as membership.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter().getItemCount(); i++) {
            names.add(adapter().getBean(i).getSchemeName());
        }
        return names;
    }
}
