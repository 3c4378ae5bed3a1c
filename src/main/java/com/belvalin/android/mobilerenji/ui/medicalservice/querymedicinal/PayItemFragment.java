/*
 * Pull-to-refresh list of pay items that follows the same flow as the medicinal list. onCreateView
 * sets up the views, a pay-item adapter and PayItemViewModel. Each paged list the view model
 * publishes goes to the adapter and stops the spinner, and a swipe triggers refresh. A row tap
 * shows the item's details in a KeyValuePopup. onViewCreated turns the spinner on and asks for the
 * first load, and it needs the fields set in onCreateView.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoPayItem;

public class PayItemFragment extends Fragment {

  ItemAdapter<VoPayItem> adapter;
  RecyclerView recyclerView;
  SwipeRefreshLayout refreshLayout;
  PayItemViewModel viewModel;


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_swipe_refresh, container, false);
    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl);

    refreshLayout.setColorSchemeResources(R.color.colorAccent);
    recyclerView.setLayoutManager(new LinearLayoutManager(null));
    adapter = ItemAdapter.newPayAdapter();
    // Taps arrive already throttled, so a burst of taps opens one popup per 300 ms window.
    adapter.clicks()
        .subscribe(this::showDetail);
    recyclerView.setAdapter(adapter);

    // The view model is scoped to this fragment and survives view recreation; the view lifecycle
    // owner detaches the observer when the view is destroyed.
    viewModel = ViewModelProviders.of(this)
        .get(PayItemViewModel.class);
    viewModel.resultLiveData.observe(getViewLifecycleOwner(), pagedList -> {
      // Any delivered list, the first included, ends the refresh spinner.
      refreshLayout.setRefreshing(false);
      adapter.submitList(pagedList);
    });

    refreshLayout.setOnRefreshListener(() -> {
      viewModel.refresh();
    });
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The first refresh creates the paged LiveData, and the spinner stays on until it delivers a
    // list.
    refreshLayout.setRefreshing(true);
    viewModel.refresh();
  }

  private void showDetail(VoPayItem item) {
    // The popup is filled from toKVList and anchored to the list view.
    KeyValuePopup popup = new KeyValuePopup(getContext(), item.toKVList());
    popup.show(recyclerView);
  }
}
