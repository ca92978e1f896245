/*
 * Feeds WeChat pay results straight into WXPayEntryActivity.onResp and checks that a paid result
 * is routed by the buy space stored in preferences. BUY_ONE_CLICK_SHARE reopens the share dialog,
 * and BUY_VIP posts a String event on EventBus. The share tap, made with no quota or membership,
 * is what stores the first buy space.
 */
package com.fg.happyda.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.order.SchemeDetailActivity;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.widget.ShareDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest extends AppTestSupport {

    /** WeChat's result as it would come back (no payment succeeds here): a paid one is posted by the stored buy space. */
    @Test
    public void paidResultGoesWhereTheBuySpaceSays() throws Exception {
        String phone = registerUser("secret1");
        server().addPurchase(phone, 1);
        logIn(phone, "secret1");
        SchemeDetailActivity detail = follow(tapSchemeRow(0), SchemeDetailActivity.class);
        click(detail.findViewById(R.id.iv_share));
        // With no quota or membership, the share tap goes to payment and records
        // BUY_ONE_CLICK_SHARE.
        assertEquals(WXPayEntryActivity.BUY_ONE_CLICK_SHARE, SharePreferenceUtils.getBuySpace());

        // Only create runs; onResp is then called directly with results built by result.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        // A cancelled result must not open the share dialog.
        entry.onResp(result(BaseResp.ErrCode.ERR_USER_CANCEL));
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        entry.onResp(result(BaseResp.ErrCode.ERR_OK));
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() instanceof ShareDialog);

        Events events = new Events();
        EventBus.getDefault().register(events);
        // Switching the stored key to BUY_VIP sends the next paid result down the VIP path.
        SharePreferenceUtils.setBuySpaceKey(WXPayEntryActivity.BUY_VIP);
        entry.onResp(result(BaseResp.ErrCode.ERR_OK));
        // Unregistering before the check keeps later posts out of the list; exactly one event is
        // expected.
        EventBus.getDefault().unregister(events);
        assertEquals(List.of("EVENT_UPDATE_VIP"), events.posted);
    }

    private static PayResp result(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    public static class Events {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }
}
