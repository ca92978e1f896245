/*
 * Tests the home feed tab: the banner, case list and video list loaded from the test server, and
 * paging through SmartRefreshLayout. It also covers a failed request, a reply that comes after the
 * view is gone, the shortcut grid, and the login-gated search bar. Every test starts from home(),
 * which builds HomeActivity and settles it. One test swaps RxJava's io scheduler for a
 * TestScheduler to hold a reply back, and it resets the plugins in a finally block.
 */
package com.fg.happyda.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.module.home.adapter.HomeCaseAdapter;
import com.fg.happyda.module.lib.LibActivity;
import com.fg.happyda.module.login.LoginActivity;
import com.fg.happyda.module.solution.OneClickSolutionActivity;
import com.fg.happyda.module.webV.HLAdGet;
import com.fg.happyda.module.webV.HLHomeMore;
import com.fg.happyda.util.SharePreferenceUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestSupport {

    static HomeActivity home() {
        server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    static int count(HomeActivity home, int id) {
        return ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount();
    }

    /** Banners, a page of cases and the videos load; load-more appends until a page is empty; refresh starts over. */
    @Test
    public void feedPagesAndRefreshes() {
        HomeActivity home = home();
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        // getRealCount counts the banner's data items rather than its pager pages.
        assertEquals(2, ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());
        assertEquals(10, count(home, R.id.rv_case));
        assertEquals(3, count(home, R.id.rv_video));
        assertEquals("400-800-1234", HLKt.getPageState().getServicePhone());

        assertTrue(refresh.autoLoadMore());
        settle();
        HomeCaseAdapter cases = (HomeCaseAdapter) ((RecyclerView) home.findViewById(R.id.rv_case)).getAdapter();
        // The second page adds 2 cases, for 12 in all; item 10 (0-based) is the eleventh case,
        // whose id is 11.
        assertEquals(12, cases.getItemCount());
        assertEquals(11, cases.getItemBean(10).getId());
        // A state back at None shows the load-more has ended rather than staying in loading.
        assertEquals(RefreshState.None, refresh.getState());
        // This third page request brings no cases.
        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals(12, cases.getItemCount());
        assertFalse("an empty page turns load-more off", refresh.autoLoadMore());

        // A refresh replaces the list with page one, so 12 items drop back to 10.
        refresh.autoRefresh();
        settle();
        assertEquals(10, cases.getItemCount());
        assertTrue(refresh.autoLoadMore());
    }

    /** A load-more whose request fails ends the load-more and leaves it on for another try. */
    @Test
    public void failedLoadMoreEndsLoading() {
        HomeActivity home = home();
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        // With this session id saved, the load-more fails: the state still returns to None and the
        // list keeps its 10. Once the session is cleared, the same load-more brings the list to
        // 12.
        SharePreferenceUtils.saveSessionId("broken\nheader");
        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(10, count(home, R.id.rv_case));
        SharePreferenceUtils.clearSession();
        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals(12, count(home, R.id.rv_case));
    }

    /** A refresh answered after a pager took the page's view away is dropped without a crash; the new view loads again. */
    @Test
    public void replyAfterTheViewIsGoneIsDropped() {
        HomeActivity home = home();
        Fragment page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The last HomeFragment in the manager's list is kept.
            page = f instanceof HomeFragment ? f : page;
        }
        // Work scheduled on Schedulers.io() queues on this TestScheduler and runs only at
        // triggerActions, so the reply can be held until the view is gone.
        TestScheduler io = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // Errors that reach RxJava's global handler are collected, so the test can require that
        // none occurred.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
            // Main-looper time lets the refresh reach its request, which then waits on the held io
            // scheduler.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // Detaching destroys the fragment's view but keeps the fragment, as a pager does.
            home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            io.triggerActions();
            settle();
        } finally {
            // reset also removes the error handler, so later tests see errors reported normally.
            RxJavaPlugins.reset();
        }
        assertEquals("[]", errors.toString());
        // Reattaching builds a new view, and its own load must show 10 cases again.
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        settle();
        assertEquals(10, count(home, R.id.rv_case));
    }

    /** Each shortcut opens what its code names; the first switches to the order tab. */
    @Test
    public void shortcutGridOpensItsTargets() {
        HomeActivity home = home();
        RecyclerView grid = home.findViewById(R.id.rv_1);
        // Position 0 switches tabs instead of starting an activity.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tablayout)).getSelectedTabPosition());
        assertEquals("下单", ((TextView) home.findViewById(R.id.tool_bar_title)).getText().toString());
        // Each row gives a grid position, the activity class it must start, and the page name
        // expected in the shared page state (or null where no name is checked); positions 2 and 6
        // to 9 are not clicked.
        Object[][] targets = {{1, OneClickSolutionActivity.class, null}, {3, HLAdGet.class, "广告商入驻"},
                {4, HLHomeMore.class, "宴会案例"}, {5, LibActivity.class, null}};
        for (Object[] t : targets) {
            // getNextStartedActivity pops the intent, so each click's intent is read before the
            // next click.
            grid.findViewHolderForAdapterPosition((Integer) t[0]).itemView.performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) t[1]).getName(), intent.getComponent().getClassName());
            if (t[2] != null) {
                assertEquals(t[2], HLKt.getPageState().getName());
            }
        }
    }

    /** Logged out the search bar opens login; logged in it opens the scheme library with its search field focused. */
    @Test
    public void searchBarNeedsLoginThenFocusesLibrarySearch() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.searchV).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        String phone = registerUser("secret1");
        logIn(phone, "secret1");
        home.findViewById(R.id.searchV).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LibActivity.class.getName(), intent.getComponent().getClassName());
        LibActivity lib = Robolectric.buildActivity(LibActivity.class, intent).setup().get();
        EditText search = lib.findViewById(R.id.ed_search);
        // Focus is checked before settle, so it has to be set while the library page is being set
        // up.
        assertTrue(search.hasFocus());
        settle();
        assertEquals("", HLKt.getPageState().getName());
    }
}
