package com.belvalin.android.mobilerenji.ui.main;

import android.Manifest;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quarovia.ipsmap.IpsMapSdk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.Bugly;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.SignatureVerifier;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.Message;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.AntiDebug;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends BaseSwipeBackActivity {


    AppRepository dataRepository = AppRepositoryImpl.getInstance();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    public static boolean isForeground = false;

    @Override
    public boolean showLoadingError() {
        return false;
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtils.setTransparentStatusBar(this);
        if (!SignatureVerifier.isOfficial(this)) {
            ToastUtil.showLong("当前APP不是官方正版应用！！！即将退出！");
            new Handler().postDelayed(this::finish, 1000);
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (AntiDebug.isDebuggable(MainActivity.this)) {
            ToastUtil.showLong("当前APP正在被动态调试！！！即将退出！");
            new Handler().postDelayed(this::finish, 1000);
            return;
        }
        AntiDebug.protect(MainActivity.this);
        new RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (!granted) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("请允许手机权限")
                        .setMessage("为了存储、读取数据，请准许我们使用此项权限。请在“权限”中开启存储空间权限。")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("带我去设置", (dialog, which) -> {
                            try {
                                // 跳转到应用设置界面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + AppApplication.getInstance().getPackageName()));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .show();
            }
        });

        if (savedInstanceState == null) {
            showFragment(HomeFragment.newInstance());
        }


        loginState.setValue(AnalyticsTracker.isLoggedIn(this));

        loginState.observe(this, isLoggedIn -> {
            if (isLoggedIn) {
                AnalyticsTracker.setLoggedIn(this, true);
                showRedDots();
            } else {
                AnalyticsTracker.setLoggedIn(this, false);
                hideRedDots();
            }
        });

        refreshLoginToken();

        showPrivacyDialog();
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setGestureEnabled2(false);
    }

    @Override
    protected void onResume() {
        isForeground = true;
        loadUnreadMessages();
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    private void refreshLoginToken() {
        LoginTokenEntity loginToken = AnalyticsTracker.getLoginToken(this);
        if (loginToken != null) {
            String refresh_token = loginToken.getRefresh_token();
            if (!TextUtils.isEmpty(refresh_token))
                dataRepository.refreshToken(refresh_token)
                        .flatMap(token -> {
                            AppApplication.getInstance().setLoginToken(token);
                            return dataRepository.getUserInfo2();
                        }).doOnSubscribe(disposable -> compositeDisposable.add(disposable)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(info -> {
                            AppApplication.getInstance().setUserInfo(info);
                            registerPushId();
                        }, e -> {
                            ToastUtil.showLong("登录失效,请重新登录。");
                            AppApplication.getInstance().setLoginToken((LoginTokenEntity) null);
                            AppApplication.getInstance().setUserInfo((UserInfo) null);
                            e.printStackTrace();
                        });
        }
    }

    public void registerPushId() {
        String pushId = JPushInterface.getRegistrationID(AppApplication.getInstance().getApplicationContext());
        dataRepository.checkBind(AppApplication.getInstance().getUserInfo().getAppUId(), pushId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Boolean res) {
                onRegistered(res);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            public void onRegistered(Boolean res){

            }
        });
    }


    public void showRedDots() {
        Logger.debug("showRedDot", className2);
        if (isForeground) {
            Fragment homeFragment = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());

            if (homeFragment != null && homeFragment instanceof HomeFragment) {
                HomeFragment fragment = (HomeFragment) homeFragment;
                fragment.showRedDot(3);
                List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment f : fragments) {
                        if (f != null && f instanceof PersonalCenterFragment) {
                            ((PersonalCenterFragment) f).showRedDot();
                            Logger.debug("showRedDot", className2);
                        }
                        if (f != null && f instanceof MedicalServiceFragment) {
                            ((MedicalServiceFragment) f).showRedDot();
                            Logger.debug("showRedDot", className2);
                        }
                    }
                }
            }
        }
    }

    public void hideRedDots() {
        if (isForeground) {
            Fragment homeFragment = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());

            if (homeFragment != null && homeFragment instanceof HomeFragment) {
                HomeFragment fragment = (HomeFragment) homeFragment;
                fragment.hideRedDot(3);
                List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment f : fragments) {
                        if (f != null && f instanceof PersonalCenterFragment) {
                            ((PersonalCenterFragment) f).hideRedDot();
                        }
                        if (f != null && f instanceof MedicalServiceFragment) {
                            ((MedicalServiceFragment) f).hideRedDot();
                        }
                    }
                }
            }
        }
    }

    public void loadUnreadMessages() {
        if (AppApplication.getInstance().getLoginToken()==null || AppApplication.getInstance().getUserInfo()==null)
            return;
        dataRepository.getMessages(AppApplication.getInstance().getUserInfo()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Message>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        handleMessages(messages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    public void handleMessages(List<Message> messages) {
                        dismissProgressDialog();

                        for (Message message : messages) {
                            if (message.getUnReadCount() > 0) {
                                loginState.setValue(true);
                                return;
                            }
                        }
                        loginState.setValue(false);
                    }
                });
    }


    // Third-party SDKs are initialised only after the user accepts the privacy agreement.
    private void showPrivacyDialog() {
        if (!AppApplication.privacyAgreed) {

            QMUIDialog privacyDialog = new QMUIDialog
                    .MessageDialogBuilder(MainActivity.this)
                    .setMessage(Html.fromHtml(getResources().getString(R.string.privacy_agreement)))
                    .addAction("同意", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            AppApplication.privacyAgreed = true;
                            JPushInterface.init(getApplicationContext());
                            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                            IpsMapSdk.init(new IpsMapSdk.SdkConfig.Builder(getApplicationContext())
                                    .setAppKey("YOUR_IPSMAP_APP_KEY")
                                    .setEnabled(false).build());
                        }
                    })
                    .addAction("不同意", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            AppApplication.privacyAgreed = false;
                            finish();
                        }
                    }).create(R.style.QMUI_Dialog);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setCancelable(false);
            privacyDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
