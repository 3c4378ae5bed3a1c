/*
 * Shows a full-screen splash screen and switches to MainActivity after a fixed delay. onCreate
 * sets the layout, hides the action bar, applies immersive flags to rlContent, initialises
 * LocalDataSource with the application context and logs the push registration id. It then posts
 * message 0x123 with a 1500 ms delay. The handler turns that message into jumpToMain, which
 * launches MainActivity and finishes the splash. onDestroy removes any pending message, so leaving
 * the splash early never starts MainActivity.
 */
package com.belvalin.android.mobilerenji.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.subscriptions.CompositeSubscription;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.source.local.LocalDataSource;
import com.belvalin.android.mobilerenji.ui.base.BaseActivity;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.util.DebugLog;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private CompositeSubscription subscriptions;

    /**
     * Only message 0x123 triggers the jump; all other messages go straight to the default
     * handling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                jumpToMain();
            }
            super.handleMessage(msg);
        }
    };

    private void jumpToMain() {

        // finish() comes after the launch, so pressing back in MainActivity does not return to the
        // splash.
        launchActivity(new Intent(this, MainActivity.class));

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        subscriptions = new CompositeSubscription();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and IMMERSIVE_STICKY keep the layout stable while
        // the status and navigation bars stay hidden. A swipe from the edge only shows the bars
        // for a short time.
        rlContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        LocalDataSource.init(getApplicationContext());

        //获取推送id
        DebugLog.log("RegistrationID:"+JPushInterface.getRegistrationID(this));

        // The 1500 ms delay is the only thing that ends the splash; nothing else posts 0x123.
        handler.sendEmptyMessageDelayed(0x123, 1500);
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        // A null token removes every pending callback and message, including the delayed 0x123.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
