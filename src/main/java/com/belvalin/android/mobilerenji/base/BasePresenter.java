package com.belvalin.android.mobilerenji.base;

/**
 * The view is set through the package-private attachView and cleared by detachView.
 */
public class BasePresenter<V extends BaseView> {
    private V view;

    /**
     * 绑定view
     *
     * @param view view
     */
    void attachView(V view) {
        this.view = view;
    }

    /**
     * 解绑view，一般在onDestroy中调用
     */
    protected void detachView() {
        this.view = null;
    }

    /**
     * 获取绑定的view
     *
     * @return view that bind to the presenter
     */
    protected V getView() {
        // Throws after detachView, so callbacks that arrive after onDestroy stop here instead of
        // reaching the view.
        if (view == null) {
            throw new IllegalStateException("v can not be null");
        }
        return view;
    }

}
