/*
 * Tests the mine tab. It covers the profile shown from saved data and refreshed after automatic
 * re-login, changing the nickname and avatar through the header menus, and the VIP poll after a
 * payment event. It also covers login redirects while logged out and a session the server has
 * ended. menu taps a header view, takes the latest dialog's list and clicks an item; rename then
 * fills the text dialog that follows. Two tests swap RxJava's io or computation scheduler for a
 * TestScheduler to hold replies or timers, and both reset the plugins in finally.
 */
package com.fg.happyda.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.login.LoginActivity;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Native graphics, so that the picked image is really decoded, uploaded and drawn as the avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest extends AppTestSupport {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the name (or avatar) and then an item of the menu it opens: 0 avatar, 1 nickname. */
    private static void menu(Activity mine, int header, int item) {
        click(mine.findViewById(header));
        // The menu dialog's content view holds the ListView as its first child; performItemClick
        // passes the item index both as position and as id.
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getChildAt(item), item, item);
        settle();
    }

    private static void rename(Activity mine, String name) {
        menu(mine, R.id.tv_username, 1);
        // After the nickname item is chosen, the latest dialog is the input dialog, and its custom
        // view is the EditText.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** On start the saved profile shows at once; the automatic re-login then refreshes it (here: now a member). */
    @Test
    public void savedProfileThenAutoRelogin() throws Exception {
        String phone = registerUser("secret1");
        logIn(phone, "secret1");
        // 30 days in milliseconds is 30 × 86,400,000 = 2,592,000,000, which exceeds the int
        // maximum of 2,147,483,647, so the L keeps the product from overflowing.
        long until = System.currentTimeMillis() + 30L * 86400000;
        server().setMember(phone, until);
        TestScheduler io = new TestScheduler();
        // Holding io work on the TestScheduler keeps the re-login reply back, so the first
        // assertions see only the saved profile.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        Activity mine;
        try {
            mine = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // The shown name is the label prefix followed by the phone's characters from index 7
            // on.
            assertEquals("用户" + phone.substring(7), text(mine, R.id.tv_username));
            assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_join_vip).getVisibility());
            // triggerActions runs the held requests; the settle after reset then delivers their
            // results.
            io.triggerActions();
        } finally {
            RxJavaPlugins.reset();
        }
        settle();
        assertTrue(SharePreferenceUtils.getLoginUser().isMember());
        assertEquals(View.GONE, mine.findViewById(R.id.iv_join_vip).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_date).getVisibility());
        // The expiry appears as the yyyy-MM-dd date of the value set on the server.
        assertEquals(TimeUtils.millis2String(until, "yyyy-MM-dd"), text(mine, R.id.tv_date));
    }

    /** A new nickname goes to updateUserByApp with the session and shows; an empty one is refused. */
    @Test
    public void changeNickname() throws Exception {
        logIn(registerUser("secret1"), "secret1");
        Activity mine = openMineTab().get();
        rename(mine, "");
        // The empty nickname is refused with a toast.
        assertEquals("内容不能为空", latestToast());
        rename(mine, "小王");
        assertEquals("小王", text(mine, R.id.tv_username));
        // The new name is also written to the stored login user.
        assertEquals("小王", SharePreferenceUtils.getLoginUser().getUserName());
    }

    /** The picked image is uploaded, saved as headImg and drawn as the avatar. */
    @Test
    public void changeAvatarFromPicker() throws Exception {
        logIn(registerUser("secret1"), "secret1");
        Activity mine = openMineTab().get();
        menu(mine, R.id.iv_header, 0);
        IntentForResult pick;
        do {
            pick = shadowOf(mine).getNextStartedActivityForResult();
        } while (!Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
        // A 40x40 solid red bitmap is encoded as PNG and registered with the content resolver at
        // the URI that the picker result returns.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Ared.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // receiveResult matches the result to the intent that was started, so it reaches whichever
        // component asked for it.
        shadowOf(mine).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        settle();
        String url = SharePreferenceUtils.getLoginUser().getHeaderImg();
        // The URL doubles as the assertion message, so a failure shows it.
        assertTrue(url, url.contains("/files/"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.iv_header)).getDrawable()).getBitmap();
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The centre pixel must be clearly red (red above 200, green below 60), which leaves room
        // for scaling or filtering of the drawn image.
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60);
    }

    /**
     * The tab's view comes back (pager, back stack) without a crash; a payment's VIP event then polls the user
     * under one loading dialog, a while apart, so a membership the server records a little later shows.
     */
    @Test
    public void vipEventAfterTheViewCameBack() throws Exception {
        String phone = registerUser("secret1");
        logIn(phone, "secret1");
        HomeActivity home = openMineTab().get();
        MineFragment mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? (MineFragment) f : mine;
        }
        // Detaching and then attaching rebuilds the tab's view while the fragment stays the same
        // instance.
        home.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        settle();
        // The fragment must still be registered on EventBus after its view came back, or later
        // events would not reach it.
        assertTrue(EventBus.getDefault().isRegistered(mine));
        TestScheduler clock = new TestScheduler();
        // Timers run on the computation scheduler, so they advance only when this TestScheduler's
        // clock is moved.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            mine.receive("EVENT_UPDATE_VIP");
            clock.triggerActions();
            settle();
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            settle();
            // The server starts reporting membership only after the first 2 s of polling.
            server().setMember(phone, System.currentTimeMillis() + 86400000L);
            // Four more 2-second steps, 8 s in all, give the poll time to see the membership.
            for (int i = 0; i < 4; i++) {
                clock.advanceTimeBy(2, TimeUnit.SECONDS);
                settle();
            }
        } finally {
            RxJavaPlugins.reset();
        }
        assertTrue(SharePreferenceUtils.getLoginUser().isMember());
        assertEquals(View.GONE, home.findViewById(R.id.iv_join_vip).getVisibility());
        // No progress dialog may still be showing once the poll has ended.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    /** Logged out, the avatar, the name, the join button and every service entry open login. */
    @Test
    public void entriesOpenLoginWhileLoggedOut() {
        Activity mine = openMineTab().get();
        assertEquals("未登录", text(mine, R.id.tv_username));
        List<View> entries = new ArrayList<>();
        entries.add(mine.findViewById(R.id.iv_header));
        entries.add(mine.findViewById(R.id.tv_username));
        entries.add(mine.findViewById(R.id.iv_join_vip));
        RecyclerView grid = mine.findViewById(R.id.rv_mine);
        // All five entries are laid out as children, so the child index equals the entry's
        // position.
        assertEquals(5, grid.getChildCount());
        for (int i = 0; i < 5; i++) {
            entries.add(grid.getChildAt(i));
        }
        for (View entry : entries) {
            click(entry);
            // Each intent is popped before the next click, so every entry is checked on its own.
            assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A login-gated call answered with errorCode 2 (the server ended the session) shows its message and opens login. */
    @Test
    public void expiredSessionOpensLogin() throws Exception {
        logIn(registerUser("secret1"), "secret1");
        Activity mine = openMineTab().get();
        // The session is ended through the API directly, while the screen still shows the user as
        // logged in.
        NetWork.getApi().logout().blockingFirst();
        rename(mine, "小王");
        List<String> shown = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            shown.add(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        }
        // Other toasts may also have been shown, so the list is only required to contain this
        // message.
        assertTrue(shown.toString(), shown.contains("登录已过期，请重新登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
