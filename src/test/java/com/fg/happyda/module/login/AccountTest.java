/*
 * Exercises sign-up, login and password reset through their screens, starting each flow from the
 * logged-out mine tab. Each test walks the validation toasts in order: phone, then password, then
 * code. It then reads the real verification code from the server, submits a different code to see
 * it refused, and finally submits the real one. Afterwards it checks the login screen that resumes
 * behind, and what the device keeps in shared preferences. The reset test swaps RxJava's
 * computation scheduler for a virtual clock to step through the resend countdown.
 */
package com.fg.happyda.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.home.HomeActivity;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the logged-out mine tab's name, as a user does to reach login. */
    private static ActivityController<LoginActivity> openLogin(Activity mine) {
        // Tapping the name while logged out starts login. The started intent is built into a
        // controller so tests can pause and resume login later.
        click(mine.findViewById(R.id.tv_username));
        ActivityController<LoginActivity> login =
                Robolectric.buildActivity(LoginActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        settle();
        return login;
    }

    /** A wrong code of six digits (the field takes six at most). */
    private static String wrong(String code) {
        // Both candidates are six digits, and the result always differs from code: 000000 gives
        // 111111, and any other code gives 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Register from login's link: empty fields and a wrong code are refused; the new account then logs in. */
    @Test
    public void registerThenLogIn() {
        // The controller is kept, not just the activity, because login is paused and resumed after
        // registration.
        ActivityController<LoginActivity> login = openLogin(openMineTab().get());
        click(login.get().findViewById(R.id.tv_register));
        RegisterActivity register = follow(login.get(), RegisterActivity.class);
        assertEquals("注册", text(register, R.id.tool_bar_title));
        View submit = register.findViewById(R.id.tv_register);
        // With nothing filled in, the phone is refused first. Each field is then filled one at a
        // time to reach the next refusal.
        click(submit);
        assertEquals("请输入正确的手机号", latestToast());
        // nanoTime modulo 10^8, zero-padded to eight digits after 137, gives an eleven-digit phone
        // that varies between runs. For example, a remainder of 4521 gives 13700004521.
        String phone = String.format("137%08d", System.nanoTime() % 100000000);
        type(register, R.id.et_phone, phone);
        click(submit);
        assertEquals("请输入6-16位密码", latestToast());
        type(register, R.id.et_pwd, "secret1");
        click(submit);
        assertEquals("请输入验证码", latestToast());
        click(register.findViewById(R.id.tv_get_verify_code));
        // The code is read back from the server after the get-code tap, so no message has to be
        // received.
        String code = server().lastCode(phone);
        type(register, R.id.et_verify_code, wrong(code));
        click(submit);
        assertEquals("验证码错误", latestToast());
        // A refused code leaves the screen open for another try.
        assertFalse(register.isFinishing());
        type(register, R.id.et_verify_code, code);
        click(submit);
        assertEquals("操作成功", latestToast());
        assertTrue(register.isFinishing());

        // Pausing and resuming brings login back after register finishes; it then shows the new
        // phone and an empty password.
        login.pause().resume();
        assertEquals(phone, text(login.get(), R.id.et_phone));
        assertEquals("", text(login.get(), R.id.et_pwd));
        type(login.get(), R.id.et_pwd, "secret1");
        click(login.get().findViewById(R.id.tv_login));
        assertTrue(login.get().isFinishing());
        // The logged-in user stored on the device carries the registered phone.
        assertEquals(phone, SharePreferenceUtils.getLoginUser().getLoginPhone());
    }

    /** Empty fields and a wrong password are refused (the wrong one is not kept); the password goes as md5. */
    @Test
    public void logInRefusalsAndMd5() throws Exception {
        String phone = registerUser("secret1");
        LoginActivity login = openLogin(openMineTab().get()).get();
        View submit = login.findViewById(R.id.tv_login);
        click(submit);
        assertEquals("请输入正确的手机号", latestToast());
        type(login, R.id.et_phone, phone);
        click(submit);
        assertEquals("请输入6-16位密码", latestToast());
        type(login, R.id.et_pwd, "wrong12");
        click(submit);
        assertEquals("手机号或密码错误", latestToast());
        // The refused password leaves nothing stored under LOGIN_PASSWORD.
        assertTrue(TextUtils.isEmpty(SharePreferenceUtils.getString(login, "LOGIN_PASSWORD")));
        type(login, R.id.et_pwd, "secret1");
        click(submit);
        assertTrue(login.isFinishing());
        // The expected value is computed with the app's own Utils.md5, so the check compares like
        // with like.
        assertEquals(Utils.md5("secret1"), server().lastQuery("/base/login/app/login").get("password"));
        // A successful login leaves a session id in preferences.
        assertFalse(TextUtils.isEmpty(SharePreferenceUtils.getSesstionId()));
    }

    /** Forgot password: the 60-second countdown gives the button back with its label; the reset password, not kept on the device, logs in, the old one not. */
    @Test
    public void forgotPasswordResetsIt() throws Exception {
        String phone = registerUser("oldpass1");
        ActivityController<LoginActivity> login = openLogin(openMineTab().get());
        click(login.get().findViewById(R.id.tv_forget));
        ForgetPwdActivity forget = follow(login.get(), ForgetPwdActivity.class);
        assertEquals("忘记密码", text(forget, R.id.tool_bar_title));
        type(forget, R.id.et_phone, phone);
        type(forget, R.id.et_pwd, "newpass1");
        TextView getCode = forget.findViewById(R.id.tv_get_verify_code);
        // Installed before the tap, so the countdown's timer runs on this virtual clock and moves
        // only when the test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            click(getCode);
            // triggerActions runs the work due at time zero, which shows the first 60-second
            // label.
            clock.triggerActions();
            settle();
            assertEquals("60秒后重试", getCode.getText().toString());
            assertFalse(getCode.isClickable());
            // After 59 seconds, one second remains. One more second ends the countdown and
            // restores both the label and clickability.
            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            settle();
            assertEquals("1秒后重试", getCode.getText().toString());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            settle();
            assertEquals("获取验证码", getCode.getText().toString());
            assertTrue(getCode.isClickable());
        } finally {
            // Reset in finally so a failed assertion does not leave the virtual clock installed
            // for later tests.
            RxJavaPlugins.reset();
        }
        // The forget screen uses the tv_register id for its submit button, as the label check
        // confirms.
        View submit = forget.findViewById(R.id.tv_register);
        assertEquals("提交", ((TextView) submit).getText().toString());
        click(submit);
        assertEquals("请输入验证码", latestToast());
        String code = server().lastCode(phone);
        type(forget, R.id.et_verify_code, wrong(code));
        click(submit);
        assertEquals("验证码错误", latestToast());
        type(forget, R.id.et_verify_code, code);
        click(submit);
        assertEquals("操作成功", latestToast());
        assertTrue(forget.isFinishing());

        // The new password is not written to preferences after the reset.
        assertTrue(TextUtils.isEmpty(SharePreferenceUtils.getString(forget, "LOGIN_PASSWORD")));
        login.pause().resume();
        assertEquals(phone, text(login.get(), R.id.et_phone));
        assertEquals("", text(login.get(), R.id.et_pwd));
        // The old password is tried first and refused, showing that the reset reached the server.
        type(login.get(), R.id.et_pwd, "oldpass1");
        click(login.get().findViewById(R.id.tv_login));
        assertEquals("手机号或密码错误", latestToast());
        type(login.get(), R.id.et_pwd, "newpass1");
        click(login.get().findViewById(R.id.tv_login));
        assertTrue(login.get().isFinishing());
    }
}
