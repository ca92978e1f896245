package com.fg.happyda;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fg.happyda.module.login.LoginActivity;
import com.fg.happyda.util.SharePreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import standin.Server;

/**
 * What the tests share: the stand-in server, started once per test JVM with the app's base-URL setting
 * pointed at it, users registered on it, and the wait for network replies.
 */
public abstract class AppTestSupport {

    private static Server server;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 1000) * 10000);

    protected static synchronized Server server() {
        if (server == null) {
            try {
                server = Server.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("happyda.server", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Each test starts with empty preferences: SharePreferenceUtils keeps the first test's in a static. */
    @org.junit.Before
    public void freshPreferences() throws Exception {
        java.lang.reflect.Field prefs = SharePreferenceUtils.class.getDeclaredField("mInstance");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    private static final AtomicInteger RUNNING = new AtomicInteger();

    /** Counts the RxJava tasks running now (network calls among them), so that settle waits for them. */
    @org.junit.Before
    public void countRunningTasks() {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            RUNNING.incrementAndGet();
            try {
                task.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
    }

    /** Lets RxJava's io threads answer and runs what they post to the main looper, 1.5 s of clock at least. */
    protected static void settle() {
        for (int i = 0; i < 250 && (i < 15 || RUNNING.get() > 0 || !ShadowLooper.shadowMainLooper().isIdle()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Registers a new user on the server (code from getVerifyCodeByPhoneMsg) and returns its phone. */
    protected static String registerUser(String password) throws Exception {
        String phone = "139" + String.format("%08d", PHONES.incrementAndGet());
        call("GET", "base/verification_code/getVerifyCodeByPhoneMsg?phoneNumber=" + phone);
        call("POST", "base/login/app/register?loginPhone=" + phone + "&password="
                + com.fg.happyda.util.Utils.md5(password) + "&verificationCode=" + server().lastCode(phone));
        return phone;
    }

    /** Logs in through the app's own login screen, as a user would, and returns to the caller's screen. */
    protected static void logIn(String phone, String password) {
        server();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity activity = login.get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        settle();
        if (SharePreferenceUtils.getLoginUser() == null) {
            throw new AssertionError("login failed for " + phone);
        }
    }

    protected static String call(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port()
                + "/api/java-banquet-offer/" + path).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static String encode(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The text of the last toast; utilcode's ToastUtils shows it in a view of its own. */
    protected static String latestToast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View text = toast.getView().findViewById(android.R.id.message);
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Starts HomeActivity, lets its replies arrive and selects the mine tab. */
    protected static ActivityController<com.fg.happyda.module.home.HomeActivity> openMineTab() {
        server();
        ActivityController<com.fg.happyda.module.home.HomeActivity> home =
                Robolectric.buildActivity(com.fg.happyda.module.home.HomeActivity.class).setup();
        settle();
        ((com.google.android.material.tabs.TabLayout) home.get().findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        return home;
    }

    /** Opens the mine tab and taps item pos of its service grid; returns HomeActivity. */
    protected static Activity tapMineGrid(int pos) {
        Activity home = openMineTab().get();
        click(((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.rv_mine)).getChildAt(pos));
        return home;
    }

    /** Whether the right drawer has slid open: a DrawerLayout moves only while drawn, and here nothing draws by itself. */
    protected static boolean rightDrawerOpen(Activity activity) {
        activity.getWindow().getDecorView().draw(new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
        settle();
        return ((androidx.drawerlayout.widget.DrawerLayout) activity.findViewById(R.id.drawer)).isDrawerOpen(android.view.Gravity.RIGHT);
    }

    /** Starts HomeActivity and taps item pos of its home grid. */
    protected static Activity tapHomeGrid(int pos) {
        server();
        Activity home = Robolectric.buildActivity(com.fg.happyda.module.home.HomeActivity.class).setup().get();
        settle();
        click(((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.rv_1)).getChildAt(pos));
        return home;
    }

    /** Opens the scheme library from the home grid and taps one of its rows; returns the library. */
    protected static Activity tapSchemeRow(int row) {
        Activity lib = follow(tapHomeGrid(5), com.fg.happyda.module.lib.LibActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = lib.findViewById(R.id.rv_content);
        rows.scrollToPosition(row);
        settle();
        click(rows.findViewHolderForAdapterPosition(row).itemView);
        return lib;
    }

    /** Turns the last wheel of the picker dialog on top to value, if given, and taps OK. */
    protected static void pick(Integer value) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(android.R.id.custom);
        while (!(wheel instanceof android.widget.NumberPicker)) {
            android.view.ViewGroup group = (android.view.ViewGroup) wheel;
            wheel = group.getChildAt(group.getChildCount() - 1);
        }
        if (value != null) {
            ((android.widget.NumberPicker) wheel).setValue(value);
        }
        click(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Starts the activity of this type that was asked for, as Android would, and lets its replies arrive. Other
     * starts queued before it (e.g. HomeActivity's permission request) are passed over.
     */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        android.content.Intent intent;
        do {
            intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError(type.getSimpleName() + " was not started");
            }
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
