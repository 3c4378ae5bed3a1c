/*
 * Views implement this to create their presenter and name their layout resource.
 */
package com.belvalin.android.mobilerenji.base;

public interface BaseView<P extends BasePresenter> {
    P createPresenter();

    int getLayoutId();
}
