/*
 * Base for the app's fragments. It logs lifecycle callbacks, reaches the host activity through
 * FragmentNavigator, and after recreation restores its hidden or shown state from the "hidden_tag"
 * flag written in onSaveInstanceState. Loading, content and error states go through an
 * EmptyViewHelper created on first use, whose views call onRetryClick() when tapped. A separate
 * pair of status views, showNoDataView2 and showErrorView2, wraps a content view in a FrameLayout
 * the same way BaseActivity does. It also keeps one message dialog and one progress dialog, opens
 * activities with the shared animations, and wires the title bar's back label.
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.android.library.dialog.ProgressDialog;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DepartmentActivity;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

public class BaseFragment extends Fragment {
    /**
     * Set in onAttach only when the host implements FragmentNavigator, and cleared in onDetach. It
     * can be null, so callers check it.
     */
    protected FragmentNavigator activityCallback;

    protected EmptyViewHelper loadingHelper;

    /**
     * 加载数据show图loading的时候，需要这个
     */
    protected void initLoadingHelper() {
        // Created once per fragment. Each show method calls this first, so they work in any order.
        if (loadingHelper == null) {
            loadingHelper = EmptyViewHelper.create(this, new OnItemViewCreatedListener() {
                @Override
                public void onViewCreated(View itemContentView) {
                    // Each view the helper reports through onViewCreated gets a click listener
                    // that calls onRetryClick().
                    itemContentView.setOnClickListener(v -> onRetryClick());
                }
            });
        }
    }


    public void showLoading() {
        initLoadingHelper();
        loadingHelper.showLoading();
    }

    public void showContent() {
        initLoadingHelper();
        loadingHelper.showContent();
    }

    public void showLoadingError() {
        initLoadingHelper();
        loadingHelper.showError();
    }

    /**
     * Empty hook that subclasses override to reload when a retry view is tapped.
     */
    protected void onRetryClick() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentNavigator) {
            activityCallback = (FragmentNavigator) context;
        }
        logMessage(className + "------onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the title-bar click handlers, which check for null, stop calling into the old
        // host.
        activityCallback = null;
        logMessage(className + "------onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            //恢复之前隐藏与显示的状态
            boolean isHiddenFragment = savedInstanceState.getBoolean("hidden_tag");
            // Reapplies the hidden flag saved in onSaveInstanceState, so a fragment hidden by
            // switchFragment() does not come back visible under the one on top. It uses
            // getFragmentManager(), the manager that holds this fragment.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (isHiddenFragment) {
                fragmentTransaction.hide(this);
            } else {
                fragmentTransaction.show(this);
            }
            fragmentTransaction.commit();
        }
        logMessage(className + "------onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        logMessage(className + "------onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        logMessage(className + "------onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        logMessage(className + "------onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        logMessage(className + "------onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logMessage(className + "------onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logMessage(className + "------onDestroy");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        logMessage(className + "------onHiddenChanged----" + hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the flag goes into the same bundle that onCreate reads back.
        outState.putBoolean("hidden_tag", this.isHidden());
        super.onSaveInstanceState(outState);
        logMessage(className + "------onSaveInstanceState");
    }

    //横竖屏切换的时候回产生生命周期的变化，所以此处进行一个捕获
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logMessage(className + "------onConfigurationChanged");
    }

    /**
     * Field initialisers run at construction, so this is set before any callback that logs it.
     */
    protected String className = getClass().getSimpleName();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        logMessage(className + "------setUserVisibleHint----" + isVisibleToUser);
    }

    protected void openActivity(Class activity) {
        Intent intent = new Intent(getContext(), activity);
        startActivity(intent);
        // getActivity() must be non-null here, so call this only while the fragment is attached;
        // the same holds for openIntent.
        getActivity().overridePendingTransition(R.anim.activity_or_fragment_enter, R.anim.activity_or_fragment_exit);
    }

    protected void openIntent(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_or_fragment_enter, R.anim.activity_or_fragment_exit);
    }

    protected void setupTitleBar(@NonNull View view, @NonNull String title) {
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        // Inside DepartmentActivity, the back label reads "主页" and calls its finishActivity().
        // Everywhere else it calls goBack(), which pops one fragment or finishes the activity.
        if(activityCallback instanceof DepartmentActivity){
            tvBack.setText("主页");
            tvBack.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (activityCallback != null)
                        ((DepartmentActivity) activityCallback).finishActivity();
                }
            });
        }else {
            tvBack.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (activityCallback != null)
                        activityCallback.goBack();
                }
            });
        }

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    /**
     * Plain alias of setupTitleBar().
     */
    protected void setupTitle(@NonNull View view, @NonNull String title) {
        setupTitleBar(view, title);
    }

    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    public boolean shouldLog() {
        return true;
    }

    public void logMessage(String msg) {
        if (shouldLog()) {
            Logger.debug(msg);
        }
    }

    private MessageDialogFragment messageDialog;
    private ProgressDialog progressDialog;

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment rather than
     * the activity. The previous dialog is dismissed first.
     */
    public MessageDialogFragment showMessageDialog(String title, String message) {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        messageDialog = MessageDialogFragment.newInstance(title, message, getString(R.string.ok), null);
        messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        return messageDialog;
    }

    /**
     * Same as showMessageDialog() with a null title.
     */
    public MessageDialogFragment showSimpleMessageDialog(String message) {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        messageDialog = MessageDialogFragment.newInstance(null, message, getString(R.string.ok), null);
        messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        return messageDialog;
    }

    /**
     * Reuses one ProgressDialog per fragment. The message is applied on every call, and a hidden
     * dialog is shown again.
     */
    public ProgressDialog showProgressDialog(@Nullable String message) {
        if (progressDialog == null) {
            // Created with getContext(), so the first call must come while the fragment is
            // attached.
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.setMessage(message);
        // Unlike BaseActivity, this reuses the same instance even after it has been dismissed.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    public ProgressDialog showDefaultProgressDialog() {
        return showProgressDialog(null);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Works like BaseActivity.goBack() through the host's manager. When nothing is popped, the
     * finishActivity() below finishes the activity without the pop animation.
     */
    public void goBack() {
        FragmentManager fxm = getActivity().getSupportFragmentManager();
        if (!fxm.popBackStackImmediate()) {
            finishActivity();
        }
    }

    protected void finishActivity() {
        getActivity().finish();
    }

    /**
     * Status views for this fragment, independent of BaseActivity's own pair.
     */
    private View noDataView = null;
    private View errorView = null;

    /**
     * Same wrapping scheme as BaseActivity.showNoDataView(). The first of the two show calls wraps
     * contentView in a FrameLayout; later calls reuse it or toggle visibility.
     */
    public void showNoDataView2(View contentView) {
        //有错误的时候先隐藏
        if (errorView != null && errorView.getVisibility() == View.VISIBLE)
            errorView.setVisibility(View.INVISIBLE);
        //先检查是否显示
        if (noDataView != null) {
            noDataView.setVisibility(View.VISIBLE);
            return;
        }
        //在错误加载隐藏后，需要对数据：即容器做二次加载，所以需要找到父类进行
        if (errorView != null) {
            ViewParent parentView = contentView.getParent();
            if (parentView instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) parentView;
                noDataView = LayoutInflater.from(getContext()).inflate(R.layout.no_data_view, parent, false);
                parent.addView(noDataView);
            }
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            int index = parent.indexOfChild(contentView);
            parent.removeView(contentView);
            FrameLayout frameLayout = new FrameLayout(getContext());
            parent.addView(frameLayout, index, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frameLayout.addView(contentView);
            noDataView = LayoutInflater.from(getContext()).inflate(R.layout.no_data_view, frameLayout, false);
            frameLayout.addView(noDataView);
        }
    }

    /**
     * Mirror of showNoDataView2(); a FrameLayout parent left by the no-data view is reused for the
     * error view.
     */
    public void showErrorView2(View contentView) {
        //没数据的时候先隐藏
        if (noDataView != null && noDataView.getVisibility() == View.VISIBLE)
            noDataView.setVisibility(View.INVISIBLE);
        //先检查是否显示
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        //在数据为空的时候隐藏,做二次加载，所以需要找到父类进行
        if (noDataView != null) {
            ViewParent parentView = contentView.getParent();
            if (parentView instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) parentView;
                errorView = LayoutInflater.from(getContext()).inflate(R.layout.error_view, parent, false);
                parent.addView(errorView);
            }
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            int index = parent.indexOfChild(contentView);
            parent.removeView(contentView);
            FrameLayout frameLayout = new FrameLayout(getContext());
            parent.addView(frameLayout, index, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frameLayout.addView(contentView);
            errorView = LayoutInflater.from(getContext()).inflate(R.layout.error_view, frameLayout, false);
            frameLayout.addView(errorView);
        }
    }


    /**
     * Hides both status views without touching the loadingHelper views.
     */
    public void hideStatusViews() {
        if (noDataView != null)
            noDataView.setVisibility(View.INVISIBLE);

        if (errorView != null)
            errorView.setVisibility(View.INVISIBLE);
    }
}
