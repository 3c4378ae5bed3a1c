package com.belvalin.android.mobilerenji.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.belvalin.android.mobilerenji.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * PAY-4: the WeChat app hands the pay result to WXPayEntryActivity, which the served WeChat SDK reads.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayResultTest {

    /** The intent WeChat sends back after a payment, with the answer code errCode. */
    static Intent payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=";
        int sdkVersion = 0x27000D41;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                // the checksum as the SDK computes it
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 5);
        return intent;
    }

    @Test
    public void cancelledPaymentToastsAndClosesOtherCodesStayOpen() {
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(-2)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        // an answer code the screen does not know (-5, unsupported) leaves it open, without a toast
        WXPayEntryActivity unknown = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(-5)).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(unknown.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
