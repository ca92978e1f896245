/*
 * Tests the my-bookings screen against the test server. Bookings are created through the app's own
 * API client after purchases have been added and the user has logged in. The screen's three tab
 * fragments are then checked by status, by paging with a failed request in between, and across
 * activity recreation. bookScheme is called with blockingFirst, so every booking exists before the
 * screen is opened.
 */
package com.fg.happyda.module.book;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.order.SchemeDetailActivity;
import com.fg.happyda.net.NetWork;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MyBookActivityTest extends AppTestSupport {

    /** A booking later than today is not started, today's is in progress, an earlier one done; a row opens its scheme. */
    @Test
    public void bookingsByStatusTab() throws Exception {
        String phone = registerUser("secret1");
        // Schemes 1, 3 and 5 are each bought once; orders[i] later identifies which booking landed
        // under which tab.
        int[] schemes = {1, 3, 5};
        String[] orders = new String[3];
        for (int i = 0; i < 3; i++) {
            orders[i] = server().addPurchase(phone, schemes[i]);
        }
        logIn(phone, "secret1");
        for (int i = 0; i < 3; i++) {
            // The day offset 3 - 3*i gives +3, 0 and -3 days for i = 0, 1 and 2, so exactly one
            // booking falls under each tab, in tab order.
            NetWork.getApi().bookScheme(orders[i], "乐享公司", "张三", "13900000000", "广东省", "广州市", "天河区", "天河路1号",
                    LocalDate.now().plusDays(3 - 3 * i) + " 18:00:00", 100.0, "").blockingFirst();
        }
        MyBookActivity books = follow(tapMineGrid(1), MyBookActivity.class);
        TabLayout tabs = books.findViewById(R.id.tablayout);
        String[] labels = {"未开始", "进行中", "已完成"};
        // names[i] is the title expected for the scheme bought in round i, which should appear
        // under tab i.
        String[] names = {"红妆喜宴", "福寿绵长", "商务精品宴"};
        RecyclerView list = null;
        for (int i = 0; i < 3; i++) {
            click(tabs.getTabAt(i).view);
            assertEquals(labels[i], tabs.getTabAt(i).getText().toString());
            list = books.fragments.get(i).getView().findViewById(R.id.rv);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(names[i], ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        // After the loop, list belongs to the third tab, so the tapped row is the past booking
        // made for orders[2].
        click(list.findViewHolderForAdapterPosition(0).itemView);
        SchemeDetailActivity detail = follow(books, SchemeDetailActivity.class);
        assertEquals(orders[2], detail.getIntent().getStringExtra(SchemeDetailActivity.sendOrderN_KEY));
        assertEquals("商务精品宴", ((TextView) detail.findViewById(R.id.tv_pic_title)).getText().toString());
    }

    /** A failed load-more is asked again on the next one; after recreation each tab still lists its own bookings. */
    @Test
    public void failedLoadMoreRetriedAndTabsSurviveRecreation() throws Exception {
        String phone = registerUser("secret1");
        String order = server().addPurchase(phone, 1);
        logIn(phone, "secret1");
        // Twelve bookings on one order: the first is dated today and the other eleven three days
        // ahead, giving 1 in progress and 11 not started.
        for (int i = 0; i < 12; i++) {
            NetWork.getApi().bookScheme(order, "乐享公司", "张三", "13900000000", "广东省", "广州市", "天河区", "天河路1号",
                    LocalDate.now().plusDays(i == 0 ? 0 : 3) + " 18:00:00", 100.0, "").blockingFirst();
        }
        ActivityController<MyBookActivity> controller = Robolectric.buildActivity(MyBookActivity.class).setup();
        settle();
        RecyclerView list = controller.get().fragments.get(0).getView().findViewById(R.id.rv);
        SmartRefreshLayout refresh = controller.get().fragments.get(0).getView().findViewById(R.id.refresh);
        // The first page shows 10 of the 11 not-started bookings.
        assertEquals(10, list.getAdapter().getItemCount());
        server().failNext("/portal/user/myBookBanquet");
        refresh.autoLoadMore();
        settle();
        // The load-more whose request failed adds no rows; the next one still asks for the missing
        // page and brings the eleventh.
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle();
        assertEquals(11, list.getAdapter().getItemCount());

        controller.recreate();
        settle();
        int[] counts = new int[3];
        // Fragments are read from the fragment manager, which holds the instances restored by
        // recreate.
        for (androidx.fragment.app.Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof BookListFragment) {
                // mType is used as the index, so the fragment for tab 0 writes counts[0]. The
                // expected [10, 1, 0] means ten not started (only the first page is loaded again),
                // one in progress and none done.
                counts[((BookListFragment) page).mType] = ((RecyclerView) page.getView().findViewById(R.id.rv)).getAdapter().getItemCount();
            }
        }
        assertEquals("[10, 1, 0]", java.util.Arrays.toString(counts));
    }
}
