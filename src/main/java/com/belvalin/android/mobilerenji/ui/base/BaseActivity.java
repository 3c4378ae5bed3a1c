/*
 * Base screen for the app's activities. On creation it checks the app signature and whether the
 * app is debuggable, and closes the screen a second later if either check fails; otherwise it
 * blocks screenshots and logs lifecycle events. It implements FragmentNavigator, so fragments in
 * R.id.contentFrame can push, hide and pop each other through the support FragmentManager, and the
 * back key is routed through goBack(). It also owns one message dialog, one progress dialog and
 * two status views, no data and error. Both status views are inflated on first use and share a
 * FrameLayout wrapped around a caller's content view. Subclasses change behavior by overriding
 * shouldLog(), showLoadingError() and isSwipeBackEnabled().
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.belvalin.android.library.dialog.ProgressDialog;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.SignatureVerifier;
import com.belvalin.android.mobilerenji.util.AntiDebug;
import com.belvalin.android.mobilerenji.util.ForegroundUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

public class BaseActivity extends AppCompatActivity implements FragmentNavigator {
    /**
     * Simple name of the runtime subclass, not of BaseActivity, so each lifecycle log line names
     * the concrete screen.
     */
    protected String className2 = this.getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 检测签名校验是否通过
         */
        if (!SignatureVerifier.hasValidSignature(this)) {
            // The toast shows first and finish() is posted 1000 ms later, which leaves time for
            // the toast to appear. The return skips FLAG_SECURE, the debug check and the onCreate
            // log.
            ToastUtil.showLong("当前APP不是官方正版应用！！！即将退出！");
            new Handler().postDelayed(this::finish, 1000);
            return;
        }
        //禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
//        判断当前是否为动态调试状态
        if (AntiDebug.isDebuggable(this)) {
            // Same delayed-finish path as the signature check. AntiDebug.protect() below runs only
            // when both checks pass.
            ToastUtil.showLong("当前APP正在被动态调试！！！即将退出！");
            new Handler().postDelayed(this::finish, 1000);
            return;
        }
        AntiDebug.protect(this);
        logMessage(className2 + "------onCreate");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logMessage(className2 + "------onStop");
        // The foreground checks run on a new worker thread, so onStop returns without waiting for
        // them. The toast appears only when neither this app, the home screen nor the lock screen
        // is on top.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 判断知否切换到后台
                boolean topApp = ForegroundUtils.isOwnAppOnTop(getApplicationContext());
                boolean homeTop = ForegroundUtils.isHomeOnTop(getApplicationContext());
                boolean keyguardLocked = ForegroundUtils.isKeyguardLocked(getApplicationContext());

                if (!topApp && !homeTop && !keyguardLocked) {
                    // Toast needs a Looper on the thread that shows it, and a plain worker thread
                    // has none, hence it is posted to the main thread.
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(getApplicationContext(), "示例应用：退到后台运行", Toast.LENGTH_LONG).show());
                }
            }
        }).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logMessage(className2 + "------onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        logMessage(className2 + "------onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        logMessage(className2 + "------onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        logMessage(className2 + "------onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        logMessage(className2 + "------onRestart");
    }

    /**
     * openActivity, launchActivity, openActivityWithKey and openActivityForResult each start the
     * target and then apply the same enter/exit pair. overridePendingTransition has to follow the
     * start call to affect that transition.
     */
    protected void openActivity(Class activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_or_fragment_enter, R.anim.activity_or_fragment_exit);
    }

    protected void launchActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_or_fragment_enter, R.anim.activity_or_fragment_exit);
    }

    protected void openActivityWithKey(String key, Class activity) {
        Intent intent = new Intent(this, activity);
        // The string travels under the extra name "key", so a target must read it back with that
        // same name.
        intent.putExtra("key", key);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_or_fragment_enter, R.anim.activity_or_fragment_exit);
    }

    protected void openActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_or_fragment_enter, R.anim.activity_or_fragment_exit);
    }

    /**
     * Finishes the activity. The pop animation is applied only while showLoadingError() returns
     * true.
     */
    protected void finishActivity() {
        finish();
        // Runs after finish(), as overridePendingTransition requires. The base returns true, so
        // only a subclass override turns the pop pair off.
        if (showLoadingError()) {
            overridePendingTransition(R.anim.activity_or_fragment_pop_enter, R.anim.activity_or_fragment_pop_exit);
        }
    }

    /**
     * Replaces whatever sits in R.id.contentFrame and adds no back-stack entry, so back cannot
     * undo this swap. The tag is the fragment's simple class name, which switchFragmentByTag()
     * looks up.
     */
    public void showFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFrame, fragment, tag)
                .commit();
    }

    @Override
    public void switchFragment(Fragment currentFragment, Fragment newFragment) {
        // Adds rather than replaces, so the current fragment stays alive but hidden. The
        // back-stack entry is named after the current fragment's class. Example: pushing
        // DetailFragment from ListFragment adds the entry "ListFragment"; popping it removes
        // DetailFragment and shows ListFragment again with the pop animations.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.activity_or_fragment_enter, R.anim.activity_or_fragment_exit,
                        R.anim.activity_or_fragment_pop_enter, R.anim.activity_or_fragment_pop_exit)
                .add(R.id.contentFrame, newFragment, newFragment.getClass().getSimpleName())
                .hide(currentFragment)
                .addToBackStack(currentFragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * 回退方法
     */
    @Override
    public void goBack() {
        // Pops one fragment. With an empty back stack it falls through to finishActivity().
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finishActivity();
        }
    }

    // 回退栈弹出到指定 tag（包含该项）
    @Override
    public void popBackTo(String tag) {
        // Runs synchronously. Because switchFragment() names entries after the fragment it hid,
        // popBackTo("X") leaves fragment X visible again. With no entry of that name, nothing is
        // popped.
        getSupportFragmentManager().popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void switchFragmentByTag(String fromTag, Fragment newFragment) {
        // fromTag is the simple class name that showFragment() or switchFragment() used as the
        // fragment's tag.
        Fragment fromFragment = getSupportFragmentManager().findFragmentByTag(fromTag);
        switchFragment(fromFragment, newFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through goBack(), so back pops fragments before it
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The base returns true for every screen. logMessage() consults it, so a subclass returns
     * false to silence its lifecycle logs.
     */
    public boolean shouldLog() {
        return true;
    }

    /**
     * Whether the back-swipe gesture is on for this screen; see BaseSwipeBackActivity.
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * In this class it only decides whether finishActivity() plays the pop animation.
     */
    public boolean showLoadingError() {
        return true;
    }

    public void logMessage(String msg) {
        if (shouldLog()) {
            Logger.debug(msg);
        }
    }

    /**
     * Only one message dialog is tracked; each new call dismisses the previous one before it shows
     * its own.
     */
    private MessageDialogFragment messageDialog;
    private ProgressDialog progressDialog;

    public MessageDialogFragment showMessageDialog(String message) {
        // Dismissing first stops two message dialogs with the same tag from stacking on screen.
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        messageDialog = MessageDialogFragment.newInstance(null, message, getString(R.string.ok), null);
        messageDialog.show(getSupportFragmentManager(), MessageDialogFragment.class.getSimpleName());
        return messageDialog;
    }

    public ProgressDialog showProgressDialog(@Nullable String message) {
        // A dialog that is showing only gets its new message. Otherwise a fresh ProgressDialog
        // replaces the field, so a dismissed one is not reshown. Example: calling
        // showProgressDialog("A") and then showProgressDialog("B") while A shows leaves one dialog
        // reading B.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
        return progressDialog;
    }

    public ProgressDialog showDefaultProgressDialog() {
        return showProgressDialog(null);
    }

    /**
     * showProgressDialog(), showLoadingDialog() and showLoading() are aliases that end in
     * showDefaultProgressDialog(). dismissLoadingDialog() and hideLoading() end in
     * dismissProgressDialog().
     */
    public ProgressDialog showProgressDialog() {
        return showDefaultProgressDialog();
    }

    public ProgressDialog showLoadingDialog() {
        return showDefaultProgressDialog();
    }

    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    public void showToast(String message) {
        ToastUtil.showShort(message);
    }

    /**
     * finishPage, navigateBack and showContentView forward to finishActivity(), goBack() and
     * showContent(). showToast and showMessage both show a short toast.
     */
    public void finishPage() {
        finishActivity();
    }

    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    public void navigateBack() {
        goBack();
    }

    public void showContentView() {
        showContent();
    }

    public void showLoading() {
        showDefaultProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Only dismisses a showing progress dialog; no navigation happens here.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Created on first use by showNoDataView() or showErrorView() and reused after that. Both
     * views end up in the same FrameLayout, drawn over the content view.
     */
    private View noDataView2 = null;
    private View errorView2 = null;

    public void showNoDataView(View contentView) {
        //有错误的时候先隐藏
        if (errorView2 != null && errorView2.getVisibility() == View.VISIBLE)
            errorView2.setVisibility(View.INVISIBLE);
        //先检查是否显示
        if (noDataView2 != null) {
            // Once the view is inflated, later calls only make it visible again and ignore the
            // contentView argument.
            noDataView2.setVisibility(View.VISIBLE);
            return;
        }
        //在错误加载隐藏后，需要对数据：即容器做二次加载，所以需要找到父类进行
        if (errorView2 != null) {
            // The error view has already wrapped the content in a FrameLayout, so the no-data view
            // joins that frame. If the parent is not a FrameLayout, nothing is inflated and
            // noDataView2 stays null.
            ViewParent parentView = contentView.getParent();
            if (parentView instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) parentView;
                noDataView2 = LayoutInflater.from(this).inflate(R.layout.no_data_view, parent, false);
                parent.addView(noDataView2);
            }
        } else {
            // First status view on this screen: the content is replaced in its parent by a new
            // full-size FrameLayout at the same child index, the content moves inside it, and the
            // no-data view is stacked on top. contentView must have a ViewGroup parent. Example: a
            // parent [title, content] becomes [title, frame[content, noData]].
            ViewGroup parent = (ViewGroup) contentView.getParent();
            int index = parent.indexOfChild(contentView);
            parent.removeView(contentView);
            FrameLayout frameLayout = new FrameLayout(this);
            parent.addView(frameLayout, index, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frameLayout.addView(contentView);
            noDataView2 = LayoutInflater.from(this).inflate(R.layout.no_data_view, frameLayout, false);
            frameLayout.addView(noDataView2);
        }
    }

    /**
     * Mirror of showNoDataView() with the two views swapped; whichever of the two runs first does
     * the wrapping.
     */
    public void showErrorView(View contentView) {
        //没数据的时候先隐藏
        if (noDataView2 != null && noDataView2.getVisibility() == View.VISIBLE)
            noDataView2.setVisibility(View.INVISIBLE);
        //先检查是否显示
        if (errorView2 != null) {
            errorView2.setVisibility(View.VISIBLE);
            return;
        }
        //在数据为空的时候隐藏,做二次加载，所以需要找到父类进行
        if (noDataView2 != null) {
            // The no-data view already wrapped the content, so the error view is added to the same
            // FrameLayout when the parent is one.
            ViewParent parentView = contentView.getParent();
            if (parentView instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) parentView;
                errorView2 = LayoutInflater.from(this).inflate(R.layout.error_view, parent, false);
                parent.addView(errorView2);
            }
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            int index = parent.indexOfChild(contentView);
            parent.removeView(contentView);
            FrameLayout frameLayout = new FrameLayout(this);
            parent.addView(frameLayout, index, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frameLayout.addView(contentView);
            errorView2 = LayoutInflater.from(this).inflate(R.layout.error_view, frameLayout, false);
            frameLayout.addView(errorView2);
        }
    }

    /**
     * Hides both status views; the activity stays open.
     */
    public void showContent() {
        // INVISIBLE keeps both views attached in the frame, so the show methods only need to flip
        // visibility back.
        if (noDataView2 != null)
            noDataView2.setVisibility(View.INVISIBLE);

        if (errorView2 != null)
            errorView2.setVisibility(View.INVISIBLE);
    }


}
