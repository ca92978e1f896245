/*
 * Robolectric tests of the settings screen, reached from the gear on the mine tab of the home
 * screen. Rows are read by child index of the list, so each check relies on the list being
 * unscrolled. The tests cover the account and version rows, and the agreement list, which opens a
 * second settings screen and then the web page of each agreement. They also cover logging out: the
 * mine tab is then resumed to show the logged-out state, and settings offer login instead.
 */
package com.fg.happyda.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.home.HomeActivity;
import com.fg.happyda.module.login.LoginActivity;
import com.fg.happyda.module.webV.HLWeb;
import com.fg.happyda.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestSupport {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The gear shows on the mine tab and opens settings. */
    private static SettingActivity openSettings(Activity mine) {
        // Fails here if the mine tab hides the gear, before any click is tried.
        View gear = mine.findViewById(R.id.iv_right);
        assertEquals(View.VISIBLE, gear.getVisibility());
        click(gear);
        return follow(mine, SettingActivity.class);
    }

    private static View row(Activity settings, int i) {
        // getChildAt counts laid-out children, not adapter positions, so index i matches position
        // i only while the list is unscrolled.
        return ((RecyclerView) settings.findViewById(R.id.rv)).getChildAt(i);
    }

    /** The list shows the account's phone and the version; the version check compares with getAppVersion. */
    @Test
    public void listAndVersionCheck() throws Exception {
        String phone = registerUser("secret1");
        logIn(phone, "secret1");
        SettingActivity settings = openSettings(openMineTab().get());
        View root = settings.getWindow().getDecorView();
        assertEquals("设置", text(root, R.id.tool_bar_title));
        assertEquals(3, ((RecyclerView) settings.findViewById(R.id.rv)).getChildCount());
        // The row splits its text between a name label and a content label, so the two are joined
        // before comparing.
        assertEquals("当前账号" + phone, text(row(settings, 0), R.id.nameL) + text(row(settings, 0), R.id.contL));
        assertEquals("版本v1.0", text(row(settings, 1), R.id.nameL) + text(row(settings, 1), R.id.contL));
        assertEquals("服务协议", text(row(settings, 2), R.id.nameL));
        assertEquals("退出登录", text(root, R.id.tv_logout));
        // Tapping the version row runs the check, and the expected result is the up-to-date toast.
        click(row(settings, 1));
        assertEquals("当前已是最新版本", latestToast());
    }

    /** The agreements list has five entries, each opening its own text. */
    @Test
    public void agreementsOpenTheirText() {
        // No login is done here: the mine tab and settings open while logged out.
        SettingActivity settings = openSettings(openMineTab().get());
        click(row(settings, 2));
        // The agreement list is a second SettingActivity, told apart by its title and by its
        // hidden logout button.
        SettingActivity list = follow(settings, SettingActivity.class);
        assertEquals("服务协议", text(list.getWindow().getDecorView(), R.id.tool_bar_title));
        assertEquals(View.GONE, list.findViewById(R.id.tv_logout).getVisibility());
        String[] names = {"平台服务协议", "广告商入驻协议", "供应商入驻协议", "会员开通协议", "隐私协议"};
        assertEquals(names.length, ((RecyclerView) list.findViewById(R.id.rv)).getChildCount());
        for (int i = 0; i < names.length; i++) {
            click(row(list, i));
            HLWeb web = follow(list, HLWeb.class);
            assertEquals(names[i], text(web.getWindow().getDecorView(), R.id.tool_bar_title));
            // The agreement text is loaded as data with a base URL, so its HTML is read from the
            // web view's shadow rather than from a URL.
            String html = shadowOf((WebView) web.findViewById(R.id.webV)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("<h3>" + names[i] + "</h3>"));
        }
    }

    /** Log out clears user and session, and the mine tab shows logged out; settings then offer login. */
    @Test
    public void logOutShowsLoggedOutMineTab() throws Exception {
        String phone = registerUser("secret1");
        // Membership expires one day (86,400,000 ms) from now, so the user is a member and the
        // join button is hidden.
        server().setMember(phone, System.currentTimeMillis() + 86400000L);
        logIn(phone, "secret1");
        ActivityController<HomeActivity> home = openMineTab();
        Activity mine = home.get();
        assertEquals(View.GONE, mine.findViewById(R.id.iv_join_vip).getVisibility());
        SettingActivity settings = openSettings(mine);
        click(settings.findViewById(R.id.tv_logout));
        assertEquals("操作成功", latestToast());
        // Logging out finishes the settings screen and clears both the stored user and the session
        // id.
        assertTrue(settings.isFinishing());
        assertNull(SharePreferenceUtils.getLoginUser());
        assertTrue(TextUtils.isEmpty(SharePreferenceUtils.getSesstionId()));

        // The home screen is paused and resumed so that the mine tab reloads its header from the
        // now empty login state.
        home.pause().resume();
        assertEquals("未登录", text(mine.getWindow().getDecorView(), R.id.tv_username));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_join_vip).getVisibility());
        // Card and avatar fall back to their default images, checked by the resource id each
        // drawable was created from.
        assertEquals(R.mipmap.bg_normal_card, shadowOf(((ImageView) mine.findViewById(R.id.iv_card)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_header, shadowOf(((ImageView) mine.findViewById(R.id.iv_header)).getDrawable()).getCreatedFromResId());

        SettingActivity again = openSettings(mine);
        // With no user, the same button reads as login; tapping it finishes settings and starts
        // the login screen.
        assertEquals("登录", text(again.getWindow().getDecorView(), R.id.tv_logout));
        click(again.findViewById(R.id.tv_logout));
        assertTrue(again.isFinishing());
        follow(again, LoginActivity.class);
    }
}
