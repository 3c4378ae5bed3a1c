package com.quarovia.ipsmap.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands shared text to other apps.
 */
public class ShareHelper {

    /**
     * Opens the messaging app with the text as the message body.
     */
    public void sendSms(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
