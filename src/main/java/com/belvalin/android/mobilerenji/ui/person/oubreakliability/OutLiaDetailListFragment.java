/*
 * Inflates a list screen with a title bar, binds its RecyclerView through ButterKnife, and gives
 * that RecyclerView a vertical layout and an OutLiaDetailAdapter before wrapping the content for
 * swipe-back. The binding made in onCreateView is released in onDestroyView, so rvDetail is valid
 * only between those two calls.
 */
package com.belvalin.android.mobilerenji.ui.person.oubreakliability;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;

public class OutLiaDetailListFragment extends SwipeBackFragment {

    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;

    /**
     * Kept so onDestroyView can clear the view fields bound in onCreateView.
     */
    Unbinder unbinder;

    OutLiaDetailAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_out_liability_detail_list, container, false);
        setupTitleBar(contentView, "预约就诊提醒");
        // Must run before rvDetail is used on the next line, since binding is what assigns that
        // field.
        unbinder = ButterKnife.bind(this, contentView);
        rvDetail.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new OutLiaDetailAdapter();
        rvDetail.setAdapter(adapter);
        initSwipeLayout();
        return attachContent(contentView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The swipe-back gesture is turned off for this screen after the base class has handled
        // the created view.
        setGestureEnabled(false);
    }

    private void initSwipeLayout() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvDetail to null. A second unbind on the same binding throws.
        unbinder.unbind();
    }

}
