/*
 * Robolectric test of the membership flow from the mine tab. An expired member sees the join
 * button, and the membership screen shows prices and links to the member agreement. The pay
 * button's WeChat answer leaves the stored user a non-member, which is checked by reopening the
 * mine tab.
 */
package com.fg.happyda.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.setting.AgreementActivity;
import com.fg.happyda.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest extends AppTestSupport {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * An expired membership shows the join button; the membership page shows the server's prices and the member
     * agreement; paying ends at WeChat's "not supported" answer, and the user stays a non-member.
     */
    @Test
    public void payingLeavesUserNonMember() throws Exception {
        String phone = registerUser("secret1");
        // The expiry is one day in the past, so the account counts as a former member: the join
        // button shows and the date row is hidden.
        server().setMember(phone, System.currentTimeMillis() - 86400000L);
        logIn(phone, "secret1");
        Activity mine = openMineTab().get();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_join_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_date).getVisibility());
        click(mine.findViewById(R.id.iv_join_vip));
        VipActivity vip = follow(mine, VipActivity.class);
        assertEquals("365", text(vip, R.id.tv_vip_price));
        // The second price is shown with two decimals while the first is not.
        assertEquals("547.50", text(vip, R.id.tv_off_price));
        click(vip.findViewById(R.id.tv_agreement));
        AgreementActivity agreement = follow(vip, AgreementActivity.class);
        // The agreement screen learns which text to show through a string type extra.
        assertEquals("MEMBER", agreement.getIntent().getStringExtra(AgreementActivity.TYPE_KEY));
        assertTrue(text(agreement, R.id.tv_content).contains("会员有效期内可无限次一键转发"));
        // The membership screen is still usable after the agreement screen was started from it.
        click(vip.findViewById(R.id.tv_open));
        assertEquals("当前版本不支持微信支付，请升级微信后重试", latestToast());
        // The mine tab is opened again so that it rereads the stored user after the payment
        // attempt.
        mine = openMineTab().get();
        assertFalse(SharePreferenceUtils.getLoginUser().isMember());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_join_vip).getVisibility());
    }
}
