package com.belvalin.android.mobilerenji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.d.a.a.f.a_2;
import com.d.a.a.f.b_2;
import com.d.a.a.f.c_2;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.ToastUtil;

public class WXPayEntryActivity extends Activity implements b_2 {

	private a_2 wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wxpayentry);

		wxApi = c_2.a(this, "");
		wxApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Stored so later getIntent calls return this intent rather than the one that first
		// started the activity.
		setIntent(intent);
		wxApi.a(intent, this);
	}

	@Override
	public void a(com.d.a.a.b.a_2 req) {
	}

	@Override
	public void a(com.d.a.a.b.b_2 resp) {
		int errCode = resp.a;
		Log.i("===response===", "onPayFinish, errCode = " + errCode);
		// Only codes 0, -1 and -2 show a toast and close the screen; any other code leaves it open
		// silently.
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
