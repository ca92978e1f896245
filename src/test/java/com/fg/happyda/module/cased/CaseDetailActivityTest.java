/*
 * Tests the case detail screen as reached from the home feed. Home's banner and case list must
 * start it with the right case id. Opened while logged out, it redirects to login; opened while
 * logged in, it shows the case and toggles its collected state through the server. Three static
 * helpers support this: one reads a label, one reads which resource the collect icon was built
 * from, and one builds a detail activity from an intent and settles it.
 */
package com.fg.happyda.module.cased;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.bean.BannerBean;
import com.fg.happyda.module.home.HomeActivity;
import com.fg.happyda.module.login.LoginActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaseDetailActivityTest extends AppTestSupport {

    static String text(CaseDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int icon(CaseDetailActivity a) {
        // getCreatedFromResId is Robolectric's record of the resource the drawable was loaded
        // from, which lets the icon be compared with R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    static CaseDetailActivity open(Intent intent) {
        // Each call builds a fresh activity from the same intent, so a later open shows what the
        // server now holds rather than the earlier activity's local state.
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    /** The banner opens its case; a case card opens its case (login first), whose collect icon toggles with the server. */
    @Test
    public void caseOpensAndCollectToggles() throws Exception {
        server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        int pos = banner.getCurrentItem();
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(pos).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // getRealData maps the pager position back to its data item, since the banner's adapter
        // position can differ from the data index.
        assertEquals(((BannerBean) banner.getAdapter().getRealData(pos)).getBanquetCaseId(),
                intent.getIntExtra(CaseDetailActivity.CASE_DETAIL_ID_KEY, -1));

        ((RecyclerView) home.findViewById(R.id.rv_case)).findViewHolderForAdapterPosition(1).itemView.performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra(CaseDetailActivity.CASE_DETAIL_ID_KEY, -1));
        CaseDetailActivity detail = open(intent);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        String phone = registerUser("secret1");
        logIn(phone, "secret1");
        detail = open(intent);
        assertEquals("草坪上的森系婚礼", text(detail, R.id.tv_article_title));
        assertEquals("发布时间：" + TimeUtils.millis2String(1701000000000L), text(detail, R.id.tv_date));
        assertTrue(Integer.parseInt(text(detail, R.id.tv_watch_num)) > 960);
        // The article body reaches the WebView through loadDataWithBaseURL, so the recorded HTML
        // is searched for a phrase.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webV)).getLastLoadDataWithBaseURL().data.contains("户外草坪仪式"));
        assertEquals(R.mipmap.ic_uncollect, icon(detail));

        // Both the icon and its label toggle the state: the icon collects here and the label
        // uncollects below. Each step is checked on the open activity and on a fresh one, so the
        // server's state is confirmed as well.
        detail.findViewById(R.id.iv_collect).performClick();
        settle();
        assertEquals(R.mipmap.ic_collect, icon(detail));
        assertEquals(R.mipmap.ic_collect, icon(open(intent)));
        detail.findViewById(R.id.tv_collect).performClick();
        settle();
        assertEquals(R.mipmap.ic_uncollect, icon(detail));
        assertEquals(R.mipmap.ic_uncollect, icon(open(intent)));
    }
}
