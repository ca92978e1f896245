/*
 * WeChat starts this activity with a pay result. onCreate hands the intent to the SDK, which calls
 * back onResp. onResp posts an EventBus event chosen by the purchase kind saved in preferences,
 * then finishes. Failed or cancelled payments and other response types post nothing.
 */
package com.fg.happyda.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.fg.happyda.util.Constants;
import com.fg.happyda.util.SharePreferenceUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's pay result. On success it tells the screen that started the purchase (the
 * stored buy space) to reload from the server; it grants nothing itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * These values are compared with the stored buy space, which the starting screen must save
     * before it launches the payment.
     */
    public static final String BUY_VIP = "BUY_VIP";
    public static final String BUY_ONE_CLICK_SHARE = "BUY_ONE_CLICK_SHARE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent returns false, the activity closes at once instead of waiting for
        // onResp.
        if (!WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both conditions are needed: a non-pay response, or a pay response with any error code,
        // skips the events.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String space = SharePreferenceUtils.getBuySpace();
            if (BUY_VIP.equals(space)) {
                EventBus.getDefault().post(Constants.Event.EVENT_UPDATE_VIP);
            } else if (BUY_ONE_CLICK_SHARE.equals(space)) {
                EventBus.getDefault().post(Constants.Event.EVENT_BUY_ONE_CLICK_SHARE);
            }
        }
        // Runs for every response, successful or not.
        finish();
    }
}
