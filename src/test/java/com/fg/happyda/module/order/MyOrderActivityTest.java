/*
 * Covers the my-orders screen: one tab per kind of order, the drawer's type filter, paging with a
 * failed load-more, and survival of a re-creation. Orders are seeded on the server with
 * addPurchase for a fresh account before the screen opens. Rows are read from the list inside
 * whichever fragment is current, so each helper call sees the tab shown at that moment.
 */
package com.fg.happyda.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.bean.HLKt;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest extends AppTestSupport {

    /** The type filter is one global shared by screens (W6); each test starts without one. */
    @Before
    public void noTypeFilter() {
        // Null means no type is chosen.
        HLKt.getPageState().setSchemeTypeId(null);
    }

    private static MyOrderActivity open(String phone) {
        // Every account in these tests is registered with secret1.
        logIn(phone, "secret1");
        // Mine grid cell 0 opens the orders screen.
        return follow(tapMineGrid(0), MyOrderActivity.class);
    }

    private static RecyclerView list(MyOrderActivity orders) {
        // curFragment follows the selected tab, so the list is looked up again after every tab
        // change.
        return orders.curFragment.getView().findViewById(R.id.rv);
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads a view inside a laid-out row; a position that is not bound gives a null holder.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Drawer opened by the type label; row is a type of the grid, or -1 for none; then confirm or reset. */
    private static void filter(MyOrderActivity orders, int row, int button) {
        click(orders.findViewById(R.id.tv_type));
        // The drawer must be open before a row inside it is tapped.
        assertTrue(rightDrawerOpen(orders));
        if (row >= 0) {
            click(((RecyclerView) orders.findViewById(R.id.rv_type)).findViewHolderForAdapterPosition(row).itemView);
        }
        click(orders.findViewById(button));
    }

    /** Each tab lists its kind of order; a row opens its bought scheme. */
    @Test
    public void tabPerKindAndRowOpensScheme() throws Exception {
        String phone = registerUser("secret1");
        server().addPurchase(phone, 1, 1, 10);
        server().addPurchase(phone, 3, 2, 1);
        server().addPurchase(phone, 2);
        MyOrderActivity orders = open(phone);
        // Tab 0 is the one-click quote tab.
        assertEquals("一键报价", ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(0).getText().toString());
        assertEquals("红妆喜宴", text(list(orders), 0, R.id.tv_title));
        // Ten tables of scheme 1 at its 744.0 average give a total of 7440.0.
        assertTrue(text(list(orders), 0, R.id.tv_detail).endsWith("总价 ¥ 7440.0"));
        String[] names = {"福寿绵长", "森系草坪婚礼"};
        // Tabs 1 and 2 each hold exactly one of the other two purchases; names is indexed by tab
        // minus one.
        for (int tab = 1; tab <= 2; tab++) {
            click(((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(tab).view);
            assertEquals(1, list(orders).getAdapter().getItemCount());
            assertEquals(names[tab - 1], text(list(orders), 0, R.id.tv_title));
        }
        // Tab 2 is still selected, so its single row opens that scheme's detail screen, which is
        // checked by its title.
        click(list(orders).findViewHolderForAdapterPosition(0).itemView);
        SchemeDetailActivity detail = follow(orders, SchemeDetailActivity.class);
        assertEquals("森系草坪婚礼", ((TextView) detail.findViewById(R.id.tv_pic_title)).getText().toString());
    }

    /** A chosen type filters; reset and a confirm with no type chosen both show every order (W5). */
    @Test
    public void typeFilterResetAndEmptyConfirm() throws Exception {
        String phone = registerUser("secret1");
        server().addPurchase(phone, 1, 1, 10);
        server().addPurchase(phone, 3, 1, 10);
        MyOrderActivity orders = open(phone);
        assertEquals(2, list(orders).getAdapter().getItemCount());
        // Type row 1 keeps only the scheme 3 order.
        filter(orders, 1, R.id.tv_confirm);
        assertEquals(1, list(orders).getAdapter().getItemCount());
        assertEquals("福寿绵长", text(list(orders), 0, R.id.tv_title));
        filter(orders, -1, R.id.tv_reset);
        assertEquals(2, list(orders).getAdapter().getItemCount());
        // Confirming with no row chosen applies no filter.
        filter(orders, -1, R.id.tv_confirm);
        assertEquals(2, list(orders).getAdapter().getItemCount());
    }

    /** The first page holds ten orders, load-more appends the rest; a failed load-more asks for the same page again. */
    @Test
    public void loadMoreAppendsNextPage() throws Exception {
        String phone = registerUser("secret1");
        for (int i = 0; i < 12; i++) {
            // 1 + i % 8 cycles scheme ids 1 to 8 and then 1 to 4; for example, i = 9 gives 2. This
            // makes twelve orders in all.
            server().addPurchase(phone, 1 + i % 8, 1, 10);
        }
        MyOrderActivity orders = open(phone);
        // A page holds ten orders, leaving two for the next page.
        assertEquals(10, list(orders).getAdapter().getItemCount());
        assertEquals(View.GONE, orders.curFragment.getView().findViewById(R.id.ll_no_data).getVisibility());
        // The next orders request fails, and the list keeps its ten rows.
        server().failNext("/portal/user/getMyOrders");
        ((SmartRefreshLayout) orders.curFragment.getView().findViewById(R.id.refresh)).autoLoadMore();
        settle();
        assertEquals(10, list(orders).getAdapter().getItemCount());
        ((SmartRefreshLayout) orders.curFragment.getView().findViewById(R.id.refresh)).autoLoadMore();
        settle();
        // The retry gets the remaining two, so the failed page was not counted as loaded.
        assertEquals(12, list(orders).getAdapter().getItemCount());
    }

    /** After a re-creation (e.g. rotation) the restored page shows its orders, and a reset refreshes that page. */
    @Test
    public void recreatedScreenKeepsWorkingPages() throws Exception {
        String phone = registerUser("secret1");
        server().addPurchase(phone, 3, 2, 1);
        logIn(phone, "secret1");
        // Built directly rather than through the mine grid, so the controller can recreate it.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        settle();
        click(((TabLayout) controller.get().findViewById(R.id.tablayout)).getTabAt(1).view);
        // Recreated with tab 1 selected; the restored screen still lists that tab's order.
        controller.recreate();
        settle();
        MyOrderActivity orders = controller.get();
        assertEquals(1, list(orders).getAdapter().getItemCount());
        assertEquals("福寿绵长", text(list(orders), 0, R.id.tv_title));
        // A purchase added after opening shows up only once reset reloads the current page.
        server().addPurchase(phone, 1, 2, 1);
        click(orders.findViewById(R.id.tv_reset));
        assertEquals(2, list(orders).getAdapter().getItemCount());
    }
}
