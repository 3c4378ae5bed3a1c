/*
 * Base activity that builds its screen inside onCreate: after the superclass runs, it inflates the
 * layout from getLayoutId unless that id is 0, binds ButterKnife views, then calls setupViews and
 * initData with the saved bundle. The presenter is created lazily on the first getPresenter call,
 * attached to this activity, and detached in onDestroy.
 */
package com.belvalin.android.mobilerenji.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

public abstract class MvpActivity<P extends BasePresenter> extends BaseSwipeBackActivity implements BaseView<P> {
    Bundle savedState;
    private P presenter;

    /**
     * Set up your UI widgets, listeners, adapter, etc...
     */
    public abstract void setupViews();

    /**
     * Manipulate data for your Views and perform other setup logic here
     */
    public abstract void initData(Bundle savedInstanceState);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Kept in a field before super.onCreate so showProgress can pass the same bundle to
        // initData.
        this.savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        showProgress();
    }

    private void showProgress() {

        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView and binding, but setupViews and initData still
        // run.
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        setupViews();
        initData(savedState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }


    public P getPresenter() {
        // If createPresenter returns null the field stays null, so every later call tries creation
        // again.
        if (this.presenter == null) {
            this.presenter = createPresenter();
            if (this.presenter != null) {
                this.presenter.attachView(this);
            }
        }
        return this.presenter;
    }

}
