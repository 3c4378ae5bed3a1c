/*
 * Shows a searchable list of queue experts. When the view is created it fetches experts from the
 * app repository and writes them into the local ExpertQueueRepository. It then fills the list by
 * running a local search with the current text of the search box. Each text change and each
 * keyboard search action runs that local search again. Tapping a row opens QueueDetailFragment for
 * that doctor's work number. The save and search subscriptions go into one composite, which is
 * cleared when the view is destroyed.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.base.TitleBarFragment;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.QueueExpertEntity;
import com.belvalin.android.mobilerenji.data.local.repository.ExpertQueueRepository;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.widget.ClearEditText;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class ExpertQueueFragment extends TitleBarFragment {

    @BindView(R.id.ib_search) ImageButton ibSearch;
    @BindView(R.id.et_search_key) ClearEditText etSearchKey;
    @BindView(R.id.recycler_view) RecyclerView recyclerview;

    /**
     * Backing list shared with the adapter. searchExperts replaces its contents in place, so the
     * adapter keeps the same list reference.
     */
    private List<QueueExpertEntity> queueExperts = new ArrayList<>();
    private RecyclerAdapter<QueueExpertEntity> adapter;
    /**
     * Holds the save and search subscriptions. Clearing it in onDestroyView stops their callbacks
     * from reaching released views.
     */
    private CompositeSubscription disposables = new CompositeSubscription();
    private ExpertQueueRepository expertRepository = new ExpertQueueRepository(AppApplication.getInstance().getDaoSession().getQueueExpertEntityDao());
    AppRepository dataRepository = AppRepositoryImpl.getInstance();
    /**
     * The latest search subscription. It is kept so that a new search can drop the previous one
     * from the composite before adding its own.
     */
    private Subscription searchSubscription;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public String getTitle() {
        return "专家候诊";
    }

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container layout params are applied to the root view.
        return inflater.inflate(R.layout.layout_recyclerview_with_searchbar, null);
    }

    @Override
    protected void initViews() {
        adapter = new RecyclerAdapter<QueueExpertEntity>(getContext(), R.layout.item_queue_expert_list, queueExperts) {
            @Override
            protected void convert(final ViewHolder holder, final QueueExpertEntity entity, int position) {
                // The department name is split after two characters: up to the first two go to the
                // hospital field and the rest to the department field. For example, "ABCDE" shows
                // "AB" and "CDE". A one-character name "A" shows "A" and an empty string, because
                // Math.min keeps both substring bounds within the length. A null name shows empty
                // text in both fields.
                holder.setText(R.id.tv_name, entity.getDoctorName())
                        .setText(R.id.tv_level, AppConstants.doctorTitleFromCode(entity.getDoctorLevel()))
                        .setText(R.id.tv_hospital, entity.getDeptName() == null ? "" : entity.getDeptName().substring(0, Math.min(2, entity.getDeptName().length())))
                        .setText(R.id.tv_department, entity.getDeptName() == null ? "" : entity.getDeptName().substring(Math.min(2, entity.getDeptName().length())));

                holder.setOnClickListener(R.id.item, new DebouncedClickListener(){
                    @Override
                    public void onSafeClick(View v) {
                        // The first argument to newInstance is an empty string, so only the
                        // doctor's work number is passed on to the detail screen.
                        activityCallback.startFragment(
                                ExpertQueueFragment.this,
                                QueueDetailFragment.newInstance("", entity.getDoctorWorkNum()));
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerview.setAdapter(adapter);

        // Only afterTextChanged does anything. Every edit, including clearing the box, starts a
        // new local search.
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchExperts();
            }
        });

        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions do nothing here but are still reported as handled, because
                // the method returns true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                    searchExperts();
                }
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the remote fetch each time the view is created.
        loadExperts();
    }

    @Override
    public void onDestroyView() {
        // Clearing before super unsubscribes pending save and search work while the bound views
        // are still set.
        disposables.clear();
        super.onDestroyView();
    }

    public void loadExperts() {
        // The dialog is dismissed in both handleResult and handleError.
        showDefaultProgressDialog();
        dataRepository.getQueueExperts()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<List<QueueExpertEntity>>() {
                    @Override
                    public void handleResult(List<QueueExpertEntity> result) {
                        // The remote result is not shown directly. It is saved locally first and
                        // shown through the search, so the current search key still applies.
                        bindExperts(result);
                        dismissProgressDialog();
                    }

                    @Override
                    public void handleError(String message, int statusCode) {
                        // On error the list keeps its previous contents and no message is shown.
                        dismissProgressDialog();
                    }
                });
    }

    // Stores the experts locally, then refreshes the list through the search filter
    private void bindExperts(List<QueueExpertEntity> experts) {
        // The save runs on the io scheduler and its result arrives on the main thread, where
        // searchExperts reads the search box and updates the adapter.
        Subscription subscription = expertRepository.save(experts)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // The Boolean value is not inspected; any emitted value triggers a
                        // refresh.
                        searchExperts();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });

        disposables.add(subscription);
    }

    private void searchExperts() {
        // An empty key is passed on unchanged, so what matches then depends on
        // ExpertQueueRepository.search.
        String key = etSearchKey.getText().toString();
        if (searchSubscription != null) {
            // Removing a subscription from a CompositeSubscription also unsubscribes it. An older
            // search therefore cannot overwrite the list after a newer one has started.
            disposables.remove(searchSubscription);
        }

        searchSubscription = expertRepository.search(key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<QueueExpertEntity>>() {
                    @Override
                    public void call(List<QueueExpertEntity> experts) {
                        // Clearing and refilling the shared list, then notifying, keeps the
                        // adapter in step with its data.
                        queueExperts.clear();
                        queueExperts.addAll(experts);
                        adapter.notifyDataSetChanged();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Search errors are only printed, and the list keeps its previous
                        // contents.
                        throwable.printStackTrace();
                    }
                });
        disposables.add(searchSubscription);

    }
}
