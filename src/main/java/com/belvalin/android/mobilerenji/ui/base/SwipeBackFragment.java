package com.belvalin.android.mobilerenji.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;

/**
 * BaseFragment whose content can be dragged away from the left edge to go back one fragment
 * (attachContent, setGestureEnabled). fragmentHost and navigator are the host activity under the
 * names some subclasses use, like activityCallback.
 */
public class SwipeBackFragment extends BaseFragment {
    protected FragmentNavigator fragmentHost;
    protected FragmentNavigator navigator;

    private SwipeBackFrame swipeBackLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentHost = activityCallback;
        navigator = activityCallback;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentHost = null;
        navigator = null;
    }

    /**
     * Wraps the fragment's content for the back gesture and for the loading, empty and error
     * states of BaseFragment; onCreateView returns the result.
     */
    protected View attachContent(View view) {
        swipeBackLayout = new SwipeBackFrame(view.getContext());
        swipeBackLayout.setContentView(EmptyViewHelper.StateLayout.wrap(view));
        swipeBackLayout.setOnSwipeBackListener(new SwipeBackFrame.OnSwipeBackListener() {
            @Override
            public void onSwipedBack() {
                if (activityCallback != null) {
                    activityCallback.goBack();
                }
            }
        });
        return swipeBackLayout;
    }

    public void setGestureEnabled(boolean enabled) {
        if (swipeBackLayout != null) {
            swipeBackLayout.setGestureEnabled(enabled);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        swipeBackLayout = null;
    }

    public void showProgressDialog() {
        showDefaultProgressDialog();
    }

    public void dismissLoading() {
        showContent();
    }

    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    public void showError(RecyclerView recyclerView) {
        showErrorView2(recyclerView);
    }

    public void showEmpty(RecyclerView recyclerView) {
        showNoDataView2(recyclerView);
    }

    public void showEmptyView(RecyclerView recyclerView) {
        showNoDataView2(recyclerView);
    }
}
