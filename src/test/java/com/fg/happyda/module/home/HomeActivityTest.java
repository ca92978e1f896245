/*
 * Tests how the home activity starts: the launcher entry with its three custom tabs and title, and
 * the first-run consent dialog, whose agree, link and decline paths are each exercised. Agreement
 * is kept in shared preferences under one key. Because of this, a second activity built in the
 * same test reads the stored flag.
 */
package com.fg.happyda.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.setting.AgreementActivity;
import com.fg.happyda.util.SharePreferenceUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestSupport {

    /** The launcher activity starts with its three labelled tabs and the home title. */
    @Test
    public void launcherShowsThreeTabsAndTitle() throws Exception {
        server();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher entry is resolved from the manifest instead of naming the activity, so this
        // test checks the screen the app really opens with.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        String[] labels = {"首页", "下单", "我的"};
        for (int i = 0; i < 3; i++) {
            // Each tab uses a custom view, so its label and icon are read from that view rather
            // than from the Tab's own text.
            assertEquals(labels[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_tv)).getText().toString());
            assertNotNull(((ImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_iv)).getDrawable());
        }
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tool_bar_title)).getText().toString());
    }

    /** Agree stores the flag, and the next launch shows no dialog. */
    @Test
    public void consentAgreeIsRemembered() {
        server();
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog is checked right after setup, with no settle, so it is already showing once
        // start completes.
        assertTrue(first.agreementDialog.isShowing());
        first.agreementDialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertFalse(first.agreementDialog.isShowing());
        assertTrue(SharePreferenceUtils.getBoolean(first, "IS_AGREE_FIRST", false));
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With the flag stored, the dialog is never created, so the field stays null rather than
        // holding a hidden dialog.
        assertNull(second.agreementDialog);
    }

    /** The links open the service and privacy agreements with the server's text; decline closes the app. */
    @Test
    public void consentLinksAndDecline() {
        server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView content = home.agreementDialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The loop below relies on the two spans coming back with the service link first and the
        // privacy link second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"服务协议", "使用本平台即表示同意本协议"}, {"隐私政策", "我们仅为提供服务收集必要信息"}};
        for (int i = 0; i < 2; i++) {
            // onClick is invoked on the span directly, without a touch, and the intent it started
            // is popped next.
            links[i].onClick(content);
            Intent intent = shadowOf(home).getNextStartedActivity();
            // The agreement page is built from the captured intent and settled before its title
            // and body are read.
            AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            settle();
            assertEquals(expected[i][0], ((TextView) page.findViewById(R.id.tool_bar_title)).getText().toString());
            assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().toString().contains(expected[i][1]));
        }
        home.agreementDialog.findViewById(R.id.tv_dialog_no).performClick();
        assertTrue(home.isFinishing());
        // Declining stores nothing, so the flag keeps its default of false.
        assertFalse(SharePreferenceUtils.getBoolean(home, "IS_AGREE_FIRST", false));
    }
}
