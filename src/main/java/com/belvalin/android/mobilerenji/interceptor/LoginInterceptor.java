/*
 * ARouter interceptor that gates marked routes on login, reading the token from the AppApplication
 * singleton and handing paused navigation to AccountActivity.openLogin when no token is present.
 */
package com.belvalin.android.mobilerenji.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.ui.account.AccountActivity;

/**
 * Routes whose getExtra() equals 0x80000001 pass only when a non-empty token exists. Every other route
 * continues at once.
 */
@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        int extra = postcard.getExtra();
        if (extra == 0x80000001) {
            String accessToken = AppApplication.getInstance().getToken();
            if (TextUtils.isEmpty(accessToken)) {
                // This method calls neither onContinue nor onInterrupt on this path; whether the
                // route resumes is left to openLogin, which receives both the postcard and the
                // callback.
                AccountActivity.openLogin(postcard, callback);
            }else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    /**
     * No setup is done when ARouter initialises the interceptor.
     */
    @Override
    public void init(Context context) {

    }
}
