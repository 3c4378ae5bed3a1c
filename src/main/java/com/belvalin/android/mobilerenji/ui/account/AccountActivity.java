/*
 * Hosts the login screen as a routed destination and settles a route that was held back until
 * login. openLogin stores the intercepted postcard and its interceptor callback in static fields
 * and then opens this screen. When the screen is finally destroyed, onDestroy continues the held
 * route if a valid login token exists, otherwise interrupts it, and then clears both fields.
 */
package com.belvalin.android.mobilerenji.ui.account;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.account.login.LoginFragment;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

@Route(path = "/account/login")
public class AccountActivity extends BaseSwipeBackActivity {
    public static InterceptorCallback callback;
    public static Postcard postcard;

    public static void navigateToLogin() {
        ARouter.getInstance().build("/account/login").navigation();
    }

    /**
     * Both fields are set before navigating so that onDestroy finds them; a second call before
     * this screen closes overwrites the earlier pending route.
     */
    public static void openLogin(Postcard theTargetPostcard, InterceptorCallback theCallback){
        callback = theCallback;
        postcard = theTargetPostcard;
        navigateToLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        // This runs only on a fresh start, because after recreation the restored fragment comes
        // back without help and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(new LoginFragment());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotation recreates the screen; the pending route waits for the new one.
        if (isChangingConfigurations()) {
            return;
        }
        if(callback != null && postcard != null){
            if (AppApplication.getInstance().getLoginToken() != null && AppApplication.getInstance().getLoginToken().isValid()) {
                callback.onContinue(postcard);
            } else {
                callback.onInterrupt(new RuntimeException("未登录"));
            }
        }
        // The fields are cleared even when nothing was pending, so a later plain navigateToLogin
        // never resumes a stale route.
        callback = null;
        postcard = null;
    }
}
