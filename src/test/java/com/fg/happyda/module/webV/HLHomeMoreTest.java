/*
 * Robolectric tests of the "more" list screen, reached from the home screen's case and video
 * links. openMore logs in, taps a link and builds the screen from the intent it started; typeTab
 * finds a type tab by its label, and chooseType taps it. The case test pages through cases with a
 * failed page in between, switches type and cycles the screen's lifecycle. The video test opens a
 * video and checks the empty view for a type that has none.
 */
package com.fg.happyda.module.webV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.bean.CaseBean;
import com.fg.happyda.module.home.HomeActivity;
import com.fg.happyda.module.home.adapter.HomeCaseAdapter;
import com.fg.happyda.module.video.VideoDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HLHomeMoreTest extends AppTestSupport {

    /** Logs in, taps a "more" link on the home screen and opens the list it starts. */
    static ActivityController<HLHomeMore> openMore(int moreId) throws Exception {
        // Called for its side effect before anything else talks to the server.
        server();
        String phone = registerUser("secret1");
        logIn(phone, "secret1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(moreId).performClick();
        // The intent that the home screen started is used to build the list screen directly.
        ActivityController<HLHomeMore> more = Robolectric.buildActivity(HLHomeMore.class, shadowOf(home).getNextStartedActivity()).setup();
        settle();
        return more;
    }

    /** The type tab with this name. */
    static View typeTab(HLHomeMore more, String name) {
        RecyclerView types = more.findViewById(R.id.type_rv);
        // Tabs are looked up by adapter position, so every tab must be laid out to be found.
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            View tab = types.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) tab.findViewById(R.id.typeNameL)).getText().toString().equals(name)) {
                return tab;
            }
        }
        // A missing label fails the test with the name that was sought.
        throw new AssertionError("no type " + name);
    }

    static void chooseType(HLHomeMore more, String name) {
        // The click is sent to the tab's inner v1 view rather than to the row itself.
        typeTab(more, name).findViewById(R.id.v1).performClick();
        settle();
    }

    /** All cases page by 10, a failed page is asked again; choosing a type after a load-more starts again from its first page; coming back keeps the type shown. */
    @Test
    public void casesPageAndFilterByType() throws Exception {
        ActivityController<HLHomeMore> controller = openMore(R.id.tv_case_more);
        HLHomeMore more = controller.get();
        assertEquals("宴会案例", ((TextView) more.findViewById(R.id.tool_bar_title)).getText().toString());
        RecyclerView types = more.findViewById(R.id.type_rv);
        // There are five type tabs, with the all-types tab first.
        assertEquals(5, types.getAdapter().getItemCount());
        TextView first = types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.typeNameL);
        assertEquals("全部", first.getText().toString());
        HomeCaseAdapter cases = (HomeCaseAdapter) ((RecyclerView) more.findViewById(R.id.rv)).getAdapter();
        assertEquals(10, cases.getItemCount());
        // The next case-list request fails, so this load-more adds nothing and the count stays at
        // 10.
        server().failNext("/portalbasic/index/getBanquetCaseList");
        ((SmartRefreshLayout) more.findViewById(R.id.refresh)).autoLoadMore();
        settle();
        assertEquals(10, cases.getItemCount());
        ((SmartRefreshLayout) more.findViewById(R.id.refresh)).autoLoadMore();
        settle();
        // The retried load-more succeeds and appends the remaining 2 of the 12 cases.
        assertEquals(12, cases.getItemCount());

        chooseType(more, "婚宴");
        // Five rows after a load-more show that the list was replaced from the type's first page,
        // not appended to.
        assertEquals(5, cases.getItemCount());
        for (int i = 0; i < cases.getItemCount(); i++) {
            CaseBean bean = cases.getItemBean(i);
            assertTrue(bean.getTitle(), bean.getTitle().contains("婚礼"));
        }
        // A full stop and restart of the screen must keep the type's five rows and its marked tab.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(5, cases.getItemCount());
        // Only the chosen tab shows its marker; the all-types tab's marker is invisible, not gone.
        assertEquals(View.VISIBLE, typeTab(more, "婚宴").findViewById(R.id.tab_view).getVisibility());
        assertEquals(View.INVISIBLE, typeTab(more, "全部").findViewById(R.id.tab_view).getVisibility());
    }

    /** The video list opens a tapped video; a type without videos shows the empty view. */
    @Test
    public void videosOpenAndEmptyTypeShowsNoData() throws Exception {
        HLHomeMore more = openMore(R.id.tv_video_more).get();
        assertEquals("宴会视频", ((TextView) more.findViewById(R.id.tool_bar_title)).getText().toString());
        RecyclerView rv = more.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The third row opens the video with id 3.
        assertEquals(3, intent.getIntExtra(VideoDetailActivity.VIDEO_DETAIL_ID_KEY, -1));

        chooseType(more, "生日派对");
        // A type with no videos empties the adapter and shows the no-data view.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, more.findViewById(R.id.ll_no_data).getVisibility());
    }
}
