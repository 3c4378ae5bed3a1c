/*
 * Receives the WeChat SDK's payment result: the launch intent, and any later intent delivered
 * while the activity runs, go to the SDK, which calls back onResp. onResp logs the error code and,
 * for the three codes it recognises, shows a toast and closes.
 */
package com.belvalin.android.mobilerenji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wxpayentry);

		wxApi = WXAPIFactory.createWXAPI(this, "");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent current, so later reads see the newest delivery, not the
		// launch intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		int errCode = resp.errCode;
		Log.i("===response===", "onPayFinish, errCode = " + errCode);
		// 0 is success, -1 failure and -2 user cancel; any other code is only logged and the
		// activity stays open.
		if (0 == errCode) {
			ToastUtil.showToast("支付成功");
			WXPayEntryActivity.this.finish();
		} else if (-1 == errCode) {
			ToastUtil.showToast("支付失败");
			WXPayEntryActivity.this.finish();
		} else if (-2 == errCode) {
			ToastUtil.showToast("取消支付");
			WXPayEntryActivity.this.finish();
		}
	}
}
