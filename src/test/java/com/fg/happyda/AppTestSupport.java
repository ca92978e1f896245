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

import standin.Server;

/**
 * What the job tests share: the stand-in server, started once per test JVM with the app's base-URL setting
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

    /** Lets RxJava's io threads answer and runs what they post to the main looper. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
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
}
