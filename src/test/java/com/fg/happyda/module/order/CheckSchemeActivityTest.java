/*
 * Checks that buying an unbought scheme from its check screen fails without harm when WeChat
 * payment is unavailable. The pay request still reaches the server with the scheme id and
 * one-click type, and the screen stays open. No detail screen is started, and the library still
 * lists the scheme as not bought.
 */
package com.fg.happyda.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.lib.adapter.LibBeanAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckSchemeActivityTest extends AppTestSupport {

    /** A scheme not bought opens the check screen; buying asks WeChat, which isn't installed, so it stays unbought. */
    @Test
    public void unboughtSchemeCannotBeBoughtWithoutWeChat() throws Exception {
        logIn(registerUser("secret1"), "secret1");
        CheckSchemeActivity check = follow(tapSchemeRow(0), CheckSchemeActivity.class);
        // The first scheme row opens scheme 1, shown at its average price.
        assertEquals("均价 ¥ 744.0", ((TextView) check.findViewById(R.id.price)).getText().toString());
        assertNotNull(((ImageView) check.findViewById(R.id.iv_content)).getDrawable());

        click(check.findViewById(R.id.tv_buy));
        assertEquals("当前版本不支持微信支付，请升级微信后重试", latestToast());
        Map<String, String> pay = server().lastQuery("/portal/banquetScheme/payOneClickByApp");
        assertEquals("1", pay.get("schemeId"));
        assertEquals("3", pay.get("oneClickType"));
        assertFalse(check.isFinishing());
        // Drains every started intent, so a detail screen anywhere in the queue fails the test.
        // The loop ends when the queue returns null.
        for (Intent started; (started = shadowOf(check).getNextStartedActivity()) != null; ) {
            assertNotEquals(SchemeDetailActivity.class.getName(), started.getComponent().getClassName());
        }

        // Reopening the library reads the buy flag from the server again.
        RecyclerView rows = follow(tapHomeGrid(5), com.fg.happyda.module.lib.LibActivity.class).findViewById(R.id.rv_content);
        assertFalse(((LibBeanAdapter) rows.getAdapter()).getBean(0).isBuy());
    }
}
