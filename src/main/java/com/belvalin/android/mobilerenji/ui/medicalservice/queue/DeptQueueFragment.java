/*
 * Lists departments with waiting queues and lets the user narrow the list with a search key.
 * Departments are fetched from the repository once the view is created and written to a local
 * store. Only after a successful write is the list read back out of that store through a key
 * search. Every edit to the search box and the keyboard search action run the same search again,
 * and its results replace the contents of queueDepts, which the adapter renders. Tapping a row
 * opens that department's queue detail.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.arch.lifecycle.Lifecycle;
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

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.base.TitleBarFragment;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.QueueDeptEntity;
import com.belvalin.android.mobilerenji.data.local.repository.QueueDeptStore;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.ClearEditText;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class DeptQueueFragment extends TitleBarFragment {

    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.et_search_key)
    ClearEditText etSearchKey;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;

    /**
     * Adapter built in initViews over queueDepts; that list object is never replaced, only cleared
     * and refilled.
     */
    private RecyclerAdapter<QueueDeptEntity> deptAdapter;

    private List<QueueDeptEntity> queueDepts = new ArrayList<>();

    /**
     * Holds the store-save and search subscriptions, so that none of their callbacks reach the
     * views after onDestroyView clears it.
     */
    private CompositeSubscription disposables = new CompositeSubscription();
    private QueueDeptStore deptStore = new QueueDeptStore(AppApplication.getInstance().getDaoSession().getQueueDeptEntityDao());

    AppRepository appRepository = AppRepositoryImpl.getInstance();

    /**
     * The latest search, tracked on its own so the previous one can be dropped before a new one
     * starts.
     */
    private Subscription searchSubscription;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recyclerview_with_searchbar, null);
    }

    @Override
    protected void initViews() {

        deptAdapter = new RecyclerAdapter<QueueDeptEntity>(getContext(), R.layout.item_queue_department_list, queueDepts) {
            @Override
            protected void convert(ViewHolder holder, final QueueDeptEntity entity, int position) {
                // The first two characters go to the hospital label and the rest to the department,
                // e.g. "AB外科" gives hospital "AB" and department "外科"; a shorter name fills only
                // the hospital label.
                holder.setText(R.id.tv_department, entity.getHisDeptName() == null ? "" : entity.getHisDeptName().substring(Math.min(2, entity.getHisDeptName().length()))).
                        setText(R.id.tv_hospital, entity.getHisDeptName() == null ? "" : entity.getHisDeptName().substring(0, Math.min(2, entity.getHisDeptName().length())));
                // The click opens QueueDetailFragment with the row's department code and an empty
                // string as the second argument.
                holder.setOnClickListener(R.id.item, new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        activityCallback.switchFragment(DeptQueueFragment.this, QueueDetailFragment.newInstance(entity.getHisDeptCode(), ""));
                    }
                });
            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerview.setAdapter(deptAdapter);
        // Every change to the text, including clearing it, starts a fresh search with the whole
        // current text.
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterDepts();
            }
        });

        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard and searches, but true is returned for
                // every action, so other editor actions are consumed without effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                    filterDepts();
                }
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The department list is fetched again from the repository each time the view is created.
        loadDepartments();
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public String getTitle() {
        return "科室候诊";
    }

    @Override
    public void onDestroyView() {
        // clear unsubscribes pending store writes and searches, and the composite stays usable for
        // a view created later.
        disposables.clear();
        super.onDestroyView();
    }

    public void loadDepartments() {

        showDefaultProgressDialog();
        // This request is bound to the lifecycle until ON_DESTROY rather than added to
        // disposables. The success handler and the error handler both dismiss the progress dialog
        // shown first.
        appRepository.getQueueDepts()
                .compose(RxSchedulers.applySchedulers())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new ResultObserver<List<QueueDeptEntity>>() {
                    @Override
                    public void handleResult(List<QueueDeptEntity> data) {
                        dismissProgressDialog();
                        saveDepts(data);
                    }

                    @Override
                    public void handleError(String error, int errorCode) {
                        dismissProgressDialog();
                        ToastUtil.showShort(error);
                    }
                });
    }


    private void saveDepts(List<QueueDeptEntity> data) {

        // The write runs on the io scheduler and its result is handled on the main thread. A false
        // result leaves the list as it was, and an error is only printed.
        Subscription subscription = deptStore.saveAll(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread()).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            filterDepts();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        disposables.add(subscription);
    }

    private void filterDepts() {

        String key = etSearchKey.getText().toString();
        // Removing the previous search from the composite also unsubscribes it, so an older,
        // slower result cannot overwrite a newer one.
        if (searchSubscription != null) {
            disposables.remove(searchSubscription);
        }
        // The store returns one list for the key. It is flattened, entries whose parent code
        // equals "0" are dropped, and the rest are gathered back into one list. A null parent code
        // is kept, because equals is called on the constant. For example, the codes "0", "12" and
        // null keep the last two entries.
        searchSubscription = deptStore.search(key)
                .flatMap(new Func1<List<QueueDeptEntity>, Observable<QueueDeptEntity>>() {
                    @Override
                    public Observable<QueueDeptEntity> call(List<QueueDeptEntity> list) {
                        return Observable.from(list);
                    }
                })
                .filter(new Func1<QueueDeptEntity, Boolean>() {
                    @Override
                    public Boolean call(QueueDeptEntity queueDeptEntity) {
                        return !"0".equals(queueDeptEntity.getParentCode());
                    }
                })
                .toList()
                .subscribeOn(Schedulers
                        .io())
                .observeOn(AndroidSchedulers
                        .mainThread()).subscribe(new Action1<List<QueueDeptEntity>>() {
                    @Override
                    public void call(List<QueueDeptEntity> depts) {
                        // Results arrive on the main thread, where the adapter may be notified; an
                        // empty result empties the list.
                        queueDepts.clear();
                        queueDepts.addAll(depts);
                        deptAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        disposables.add(searchSubscription);
    }

}
