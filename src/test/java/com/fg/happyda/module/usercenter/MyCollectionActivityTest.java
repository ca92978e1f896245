package com.fg.happyda.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.module.cased.CaseDetailActivity;
import com.fg.happyda.module.order.CheckSchemeActivity;
import com.fg.happyda.module.order.SchemeDetailActivity;
import com.fg.happyda.net.NetWork;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest extends AppTestSupport {

    /** The type filter is one global shared by screens (W6); each test starts without one. */
    @Before
    public void noTypeFilter() {
        HLKt.getPageState().setSchemeTypeId(null);
    }

    private static RecyclerView list(MyCollectionActivity collection) {
        return collection.curFragment.getView().findViewById(R.id.rv);
    }

    private static List<String> titles(MyCollectionActivity collection) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(collection).getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(collection, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static void assertTitles(MyCollectionActivity collection, String... expected) {
        List<String> titles = titles(collection);
        titles.sort(null);
        assertEquals(Arrays.asList(expected), titles);
    }

    private static View row(MyCollectionActivity collection, int i) {
        return list(collection).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tab(MyCollectionActivity collection, int tab) {
        click(((TabLayout) collection.findViewById(R.id.tablayout)).getTabAt(tab).view);
    }

    /** Opens the drawer with the given id, taps type row (or none if -1), then the button. */
    private static void filter(MyCollectionActivity collection, int opener, int type, int button) {
        click(collection.findViewById(opener));
        assertTrue(rightDrawerOpen(collection));
        if (type >= 0) {
            click(((RecyclerView) collection.findViewById(R.id.rv_type)).findViewHolderForAdapterPosition(type).itemView);
        }
        click(collection.findViewById(button));
    }

    /** Taps row i and returns what it started, checking the activity and its id extra. */
    private static Intent open(MyCollectionActivity collection, int i, Class<?> type, String key, int id) {
        click(row(collection, i));
        Intent intent = shadowOf(collection).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra(key, -1));
        return intent;
    }

    /**
     * Both tabs list what the user collected; a type chosen in the drawer (opened by either id of the binding)
     * filters them, reset and an empty confirm (W5) clear it; rows open the scheme, bought or not, or the case.
     */
    @Test
    public void tabsTypeFilterAndRowsOpen() throws Exception {
        String phone = registerUser("secret1");
        server().addPurchase(phone, 1);
        logIn(phone, "secret1");
        for (int id : new int[]{1, 3}) {
            NetWork.getApi().collectScheme(id).blockingFirst();
            NetWork.getApi().collect(id).blockingFirst();
        }
        MyCollectionActivity collection = follow(tapMineGrid(3), MyCollectionActivity.class);
        assertTitles(collection, "福寿绵长", "红妆喜宴");
        filter(collection, R.id.iv_type, 1, R.id.tv_confirm);
        assertTitles(collection, "福寿绵长");
        open(collection, 0, CheckSchemeActivity.class, CheckSchemeActivity.SCHEME_ID, 3);
        tab(collection, 1);
        assertTitles(collection, "八十大寿家宴");
        open(collection, 0, CaseDetailActivity.class, CaseDetailActivity.CASE_DETAIL_ID_KEY, 3);
        filter(collection, R.id.tv_type, -1, R.id.tv_reset);
        assertTitles(collection, "八十大寿家宴", "珠江边的红妆婚礼");
        filter(collection, R.id.tv_type, -1, R.id.tv_confirm);
        assertTitles(collection, "八十大寿家宴", "珠江边的红妆婚礼");
        tab(collection, 0);
        Intent detail = open(collection, titles(collection).indexOf("红妆喜宴"), SchemeDetailActivity.class, SchemeDetailActivity.SCHEME_ID, 1);
        assertEquals(3, detail.getIntExtra(SchemeDetailActivity.TYPE_KEY, -1));
    }

    /** The collect icon of a case uncollects it on the server: the icon turns empty and a refresh drops the row. */
    @Test
    public void uncollectingCaseRemovesIt() throws Exception {
        logIn(registerUser("secret1"), "secret1");
        NetWork.getApi().collect(2).blockingFirst();
        MyCollectionActivity collection = follow(tapMineGrid(3), MyCollectionActivity.class);
        tab(collection, 1);
        ImageView icon = row(collection, 0).findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.ic_collect, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        assertEquals(R.mipmap.ic_uncollect, shadowOf(((ImageView) row(collection, 0).findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
        ((SmartRefreshLayout) collection.curFragment.getView().findViewById(R.id.refresh)).autoRefresh();
        settle();
        assertEquals(0, list(collection).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, collection.curFragment.getView().findViewById(R.id.ll_no_data).getVisibility());
    }

    /** Recreated on the case tab, the screen still lists the cases, and the drawer's type filter applies to them. */
    @Test
    public void recreatedScreenKeepsTabAndFilters() throws Exception {
        logIn(registerUser("secret1"), "secret1");
        for (int id : new int[]{1, 3}) {
            NetWork.getApi().collect(id).blockingFirst();
        }
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        settle();
        tab(controller.get(), 1);
        controller.recreate();
        settle();
        MyCollectionActivity collection = controller.get();
        assertTitles(collection, "八十大寿家宴", "珠江边的红妆婚礼");
        filter(collection, R.id.iv_type, 1, R.id.tv_confirm);
        assertTitles(collection, "八十大寿家宴");
    }
}
