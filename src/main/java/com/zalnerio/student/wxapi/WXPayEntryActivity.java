/*
 * Receives WeChat pay callbacks and reports them through PayResultActivity. onCreate and
 * onNewIntent pass the intent to the SDK, which calls onResp. onResp only acts on pay-type
 * responses: code 0 calls setPaySuccess, and any other code shows a failure toast and closes the
 * screen.
 */
package com.zalnerio.student.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.zalnerio.order.ui.PayResultActivity;
import com.zalnerio.util.log.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信的支付回调
 */

public class WXPayEntryActivity extends PayResultActivity implements
		IWXAPIEventHandler {

	/**
	 * Compared with resp.errCode; 0 is the only value treated as a paid order.
	 */
	final int WECHAT_PAID_SUCCESS = 0;
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.d("WXPayEntryActivity", "resp.getType()=" + resp.getType() + "resp.errCode=" + resp.errCode);
		// Responses of any other type are logged and then ignored, so the screen stays open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == WECHAT_PAID_SUCCESS) {
				setPaySuccess();
			} else {
				showToast(getString(com.zalnerio.order.R.string.order_pay_title_fail));
				finish();
			}
		}
	}
}
