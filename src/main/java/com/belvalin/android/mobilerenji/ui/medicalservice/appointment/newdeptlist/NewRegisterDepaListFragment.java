/*
 * Drives the self-service registration department picker: a hospital filter, a keyword box, a
 * group list and a type list, each turned into an Rx stream. Hospital changes and paused typing
 * load department groups into groupAdapter. A group tap selects that group and pushes its code
 * into deptCodeSubject, which loads types into typeAdapter. A type tap loads second-level
 * departments and opens CanReservationListActivity with them. Each load runs on the io scheduler
 * and goes through recoverOnMain, so a failure ends as an empty result; the subscriptions are kept
 * in disposables, which is cleared when the view is destroyed.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.ObservableSource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;
import com.belvalin.android.mobilerenji.data.entity.VoDeptLevel2nd;
import com.belvalin.android.mobilerenji.data.entity.VoDeptType;
import com.belvalin.android.mobilerenji.ui.navigation.FragmentNavigator;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;
import com.belvalin.android.mobilerenji.ui.person.mygh.MyGHFragment;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewRegisterDepaListFragment extends SwipeBackFragment {

    @BindView(R.id.filter)
    FilterHospitalBlock filter;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.go_my_appoint)
    TextView go_my_appoint;
    @BindView(R.id.rvGroup)
    RecyclerView rvGroup;
    @BindView(R.id.rvChild)
    RecyclerView rvChild;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jump)
    TextView btnJump;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    AppRepository repository = AppRepositoryImpl.getInstance();
    Unbinder unbinder;

    DeptGroupAdapter groupAdapter;
    DeptTypeAdapter typeAdapter;
    /**
     * Clearing this in onDestroyView disposes every subscription added to it but leaves the
     * container usable, so pipelines can be added again if the view is recreated.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Emits true for each tap on the my-appointments link; it is read only through the 300 ms
     * throttle in debouncedAppointClicks.
     */
    io.reactivex.subjects.Subject<Boolean> appointClickSubject = PublishSubject.create();
    /**
     * Carries the code of the selected group into the type-loading pipeline.
     */
    io.reactivex.subjects.Subject<String> deptCodeSubject = PublishSubject.create();
    /**
     * Receives every edit of the search box unfiltered; searchKeyChanges applies the debounce.
     */
    io.reactivex.subjects.Subject<String> searchKeySubject = PublishSubject.create();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_depar_new, container, false);
        setupTitleBar(rootView, "自助挂号");
        unbinder = ButterKnife.bind(this, rootView);

        filter.setChosen(true);
        // 关键字查询医科过滤
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKeySubject.onNext(s.toString());
            }
        });
        // 虚拟键盘搜索
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard, but returning true below marks every
                // editor action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 收起虚拟键盘
                    KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                }
                return true;
            }
        });
        // The my-appointments link is made visible and wired only when the stored user info has a
        // non-empty app user id; otherwise it is left untouched.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserInfo().getAppUId())) {
            go_my_appoint.setVisibility(View.VISIBLE);
            go_my_appoint.setOnClickListener(view -> appointClickSubject.onNext(true));
        }
        groupAdapter = new DeptGroupAdapter();

        // Handles both real taps and the auto-selection from setGroups. Clearing every highlight
        // before selecting keeps exactly one group highlighted, and the group's code then triggers
        // the type load.
        groupAdapter.groupClicks().subscribe(new Consumer<VoDeptGroup>() {
            @Override
            public void accept(VoDeptGroup voDeptGroup) throws Exception {
                groupAdapter.deselectAll();
                groupAdapter.selectGroup(voDeptGroup);
                deptCodeSubject.onNext(voDeptGroup.getDeptCode());
            }
        });
        rvGroup.setLayoutManager(new LinearLayoutManager(null));
        rvGroup.setAdapter(groupAdapter);
        typeAdapter = new DeptTypeAdapter();
        rvChild.setLayoutManager(new LinearLayoutManager(null));
        rvChild.setAdapter(typeAdapter);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pipelines are built here, after onCreateView, because they read filter and
        // typeAdapter, which exist only once the views are bound and the adapters created.
        bindRxPipelines();
    }

    private void bindRxPipelines() {
        // Hospital pipeline: each filter selection shows the progress dialog and loads groups for
        // that hospital code on the io scheduler. The groups are then set on the main thread.
        hospitalSelections().doOnNext(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                showDefaultProgressDialog();
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<String, ObservableSource<? extends List<VoDeptGroup>>>() {
                    @Override
                    public ObservableSource<? extends List<VoDeptGroup>> apply(String hospitalCode) throws Exception {

                        // The search text is read when the hospital changes, so switching
                        // hospitals keeps the active keyword in the query.
                        return recoverOnMain(repository.loadDeptGroupsOrAll(hospitalCode,etSearchKey.getText().toString(),2));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {

                        // Registers the subscription so that onDestroyView disposes it.
                        disposables.add(disposable);
                    }
                })
                .doAfterNext((new Consumer<List<VoDeptGroup>>() {
                    @Override
                    public void accept(List<VoDeptGroup> voDeptGroups) throws Exception {
                        // Runs after the list has been delivered downstream. On failure no list
                        // arrives, so recoverOnMain dismisses the dialog instead.
                        dismissProgressDialog();
                    }
                }))
                // 更新显示
                .subscribe(new Consumer<List<VoDeptGroup>>() {
                    @Override
                    public void accept(List<VoDeptGroup> voDeptGroups) throws Exception {
                        // setGroups auto-selects the first group, which in turn loads that group's
                        // types.
                        groupAdapter.setGroups(voDeptGroups);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        // Keyword pipeline: after typing pauses, reloads groups for the hospital currently
        // selected in the filter. Unlike the hospital pipeline, it shows no progress dialog.
        searchKeyChanges().observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<String, ObservableSource<? extends List<VoDeptGroup>>>() {
                    @Override
                    public ObservableSource<? extends List<VoDeptGroup>> apply(String voDept) throws Exception {
                        Logger.info("===查询关键字" + voDept);
                        return recoverOnMain(repository.loadDeptGroupsOrAll(filter.getCurrentSelectedFilterType().getCode(),
                                voDept,2));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .subscribe(new Consumer<List<VoDeptGroup>>() {
                    @Override
                    public void accept(List<VoDeptGroup> voDeptGroups) throws Exception {
                        // An empty result clears the highlight but leaves the previous group list
                        // on screen, then tells the user nothing was found.
                        if (voDeptGroups.size() == 0){
                            groupAdapter.deselectAll();
                            ToastUtil.showShort("没有查到,请重新输入");
                        }else {
                            groupAdapter.setGroups(voDeptGroups);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        // Type pipeline: each selected department code shows the dialog, loads that code's types
        // and replaces the type list through DeptTypeListUpdater.
        deptCodeStream().doOnNext(new Consumer<String>() {
            @Override
            public void accept(String deptCode) throws Exception {
                showDefaultProgressDialog();
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<String, ObservableSource<? extends List<VoDeptType>>>() {
                    @Override
                    public ObservableSource<? extends List<VoDeptType>> apply(String deptCode) throws Exception {
                        return recoverOnMain(repository.getDeptTypes(deptCode,2));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .doAfterNext((new Consumer<List<VoDeptType>>() {
                    @Override
                    public void accept(List<VoDeptType> voDeptTypes) throws Exception {
                        dismissProgressDialog();
                    }
                }))
                .subscribe(DeptTypeListUpdater.create(typeAdapter),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
        // 点击科目显示二级目录
        disposables.add(typeStream().doOnNext(new Consumer<VoDeptType>() {
            @Override
            public void accept(VoDeptType voDeptType) throws Exception {
                showDefaultProgressDialog();
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new Function<VoDeptType, ObservableSource<? extends List<VoDeptLevel2nd>>>() {
            @Override
            public ObservableSource<? extends List<VoDeptLevel2nd>> apply(VoDeptType voDeptType) throws Exception {
                Logger.info("==voDeptType" + voDeptType);
                return recoverOnMain(repository.loadSecondLevelDepts(voDeptType,2));
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterNext((new Consumer<List<VoDeptLevel2nd>>() {
                    @Override
                    public void accept(List<VoDeptLevel2nd> voDeptTypes) throws Exception {
                        dismissProgressDialog();
                    }
                }))
                .subscribe(new Consumer<List<VoDeptLevel2nd>>() {
                    @Override
                    public void accept(List<VoDeptLevel2nd> voDeptLevel2nds) throws Exception {
                        Logger.info("==voDeptType  二级目录点击 ==" + new Gson().toJson(voDeptLevel2nds));

                        Intent intent = new Intent(getActivity(), CanReservationListActivity.class);
                        Bundle bundle = new Bundle();
                        // 挂号类型
                        bundle.putString("type","2");
                        // The list travels as a Serializable extra, so the list object the
                        // repository returns must implement Serializable or this cast throws.
                        bundle.putSerializable("dataList", (Serializable) voDeptLevel2nds);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
        // 挂号记录跳转
        disposables.add(debouncedAppointClicks()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean clicked) throws Exception {
                        // Opens the registration record screen; taps are already limited to one
                        // per 300 ms upstream.
                        FragmentNavigator.start(NewRegisterDepaListFragment.this,
                                MyGHFragment.newInstance());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports an analytics event before the subscriptions and view bindings are released.
        AnalyticsTracker.track(getActivity(),"D");
        disposables.clear();
        // Runs after clear, so the pipelines are already disposed when the bound view fields are
        // set to null.
        unbinder.unbind();
    }

    public Observable<String> searchKeyChanges() {

        // Emits a keyword only after 500 ms without further edits, and skips it if it equals the
        // last one emitted. For example, once "ab" has been searched, deleting and quickly
        // retyping the "b" yields "ab" again, which is dropped.
        return searchKeySubject.debounce(500L, TimeUnit.MILLISECONDS).distinctUntilChanged();
    }

    public Observable<String> hospitalSelections() {
        // Maps each filter selection to its hospital code for the group query.
        return filter.selectionObservable()
                .map(new Function<FilterHospitalBlock.HospitalType, String>() {
                    @Override
                    public String apply(FilterHospitalBlock.HospitalType hospitalType) throws Exception {
                        return hospitalType.getCode();
                    }
                });
    }

    public Observable<String> deptCodeStream() {

        return deptCodeSubject;
    }

    public Observable<VoDeptType> typeStream() {
        // Type taps arrive already throttled by the adapter to the first one per 300 ms.
        return typeAdapter.typeClicks();
    }

    public Observable<Boolean> debouncedAppointClicks() {
        // Uses throttleFirst, not debounce: the first tap passes and further taps within 300 ms
        // are dropped.
        return appointClickSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    private <T> Observable<T> recoverOnMain(ObservableSource<T> source) {
        // Moves the result and any error of a repository source onto the main thread. An error is
        // printed, the progress dialog is dismissed, and the error is replaced by an empty
        // completion, so the outer flatMap stream keeps running and later selections still trigger
        // loads.
        return Observable.wrap(source)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        dismissProgressDialog();
                    }
                })
                .onErrorResumeNext(Observable.<T>empty());
    }

    @OnClick({R.id.ib_search, R.id.tv_detail})
    public void onViewClicked(View view) {
        // Called from the view binding. The search button does nothing here because searches start
        // from text changes. The notice link opens the registration notice page.
        switch (view.getId()) {
            case R.id.ib_search:
                break;
            case R.id.tv_detail:
                FragmentNavigator.start(NewRegisterDepaListFragment.this,
                        WebPageFragment.newInstance("https://cms.example/app/article/Article.html?id=ca622d6a-1623-48c6-baf5-14aaec1803d3&appid=YOUR_APP_ID", "挂号须知"));
                break;
        }
    }

    /**
     * Bound to the same notice link; the view binding calls this no-argument method before
     * onViewClicked(View), and it does nothing.
     */
    @OnClick(R.id.tv_detail)
    public void onViewClicked() {
    }
}
