/*
 * Singleton helper that starts a WeChat payment from an order bean issued by the server.
 * CheckWXPay creates an IWXAPI for the order's app id and checks that the installed WeChat
 * supports payment. It then hands off to weChatPay, which copies the bean into a PayReq and sends
 * it. The place field and the PLACE_ constants record where a payment was started. An Alipay
 * Handler subclass and its message flags are declared alongside.
 */
package com.fg.happyda.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.fg.happyda.bean.WechatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@SuppressLint("HandlerLeak")
public class PayUtil {
	private static final PayUtil instance=new PayUtil();

	/**
	 * The PLACE_ values are 512, 513 and 514, that is 1<<9 plus 0, 1 and 2.
	 */
	public static final int PLACE_DEFAULT=1<<9;
	public static final int PLACE_RECHARGE=(1<<9)+1;
	public static final int PLACE_CART=(1<<9)+2;

	/**
	 * Holds one of the PLACE_ values; CheckWXPay leaves it unchanged, so callers set it
	 * themselves.
	 */
	public int place=PLACE_DEFAULT;
	private PayUtil(){

	}

	public static PayUtil getInstance(){
		return instance;
	}

	public static  Handler mHandler;
	private static final int SDK_PAY_FLAG = 1;
	@SuppressLint("HandlerLeak")
	static class AliPayHandler extends Handler{
		private Activity activity;
		public AliPayHandler(Activity activity){
			this.activity=activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG:{

					break;
				}

				default:
					break;
			}
		};
	}

	private static final int SDK_AUTH_FLAG = 2;

//微信支付
	private IWXAPI api;

	public void CheckWXPay(Activity activity, WechatPayBean orderInfoBean){
		this.place=place;
		// A fresh IWXAPI is made on each call and kept in api, which weChatPay reads, so this step
		// must come first.
		api = WXAPIFactory.createWXAPI(activity, orderInfoBean.getAppid());
		// lowest WeChat API level that supports payment
		boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
		// If WeChat is unsupported, only a toast is shown and no request is sent.
		if (isPaySupported){
			weChatPay(orderInfoBean);
		}else{
			Toast.makeText(activity, "当前版本不支持微信支付，请升级微信后重试", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 微信支付
	 */
	private void weChatPay(WechatPayBean orderInfoBean) {
		Log.e("SHAN",orderInfoBean.getAppid()+"");
		Log.e("SHAN",orderInfoBean.getPrepayid()+"");
		Log.e("SHAN",orderInfoBean.getNonceStr()+"");
		Log.e("SHAN",orderInfoBean.getTimestamp()+"");
		Log.e("SHAN",orderInfoBean.getPackageX()+"");
		Log.e("SHAN",orderInfoBean.getSign()+"");
		Log.e("SHAN",orderInfoBean.getPartnerid()+"");
		// Copies the order field by field into the request; packageX maps to packageValue.
		PayReq request = new PayReq();
		request.appId =orderInfoBean.getAppid() ;
		request.prepayId =orderInfoBean.getPrepayid();
		request.nonceStr = orderInfoBean.getNonceStr();
		request.timeStamp = orderInfoBean.getTimestamp();
		request.packageValue =orderInfoBean.getPackageX();
		request.sign = orderInfoBean.getSign();
		request.partnerId =orderInfoBean.getPartnerid();
		// The boolean from sendReq is only logged, never returned, so the caller cannot tell from
		// here whether the request was dispatched.
		Log.e("SHAN",api.sendReq(request)+"");
	}

}
