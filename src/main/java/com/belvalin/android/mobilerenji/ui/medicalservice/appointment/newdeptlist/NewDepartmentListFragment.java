/*
 * Self-service appointment screen that drills from hospital campus to first-level department
 * group, then to department type, then to a list of second-level departments opened in
 * CanReservationListActivity. The views feed Rx subjects and streams: campus picks, group clicks,
 * debounced search text, type clicks and my-appointment clicks. bindStreams turns each into a
 * repository query run on the io scheduler, with results applied on the main thread. Most queries
 * show a progress dialog before and dismiss it after, and failures are printed and swallowed so
 * the streams keep running. The bindStreams subscriptions all register in one CompositeDisposable,
 * which onDestroyView clears.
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

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.ObservableSource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;
import com.belvalin.android.mobilerenji.data.entity.VoDeptLevel2nd;
import com.belvalin.android.mobilerenji.data.entity.VoDeptType;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.ui.navigation.FragmentNavigator;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;
import com.belvalin.android.mobilerenji.ui.person.myappiontment.MyAppointmentFragment;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewDepartmentListFragment extends SwipeBackFragment {
    Unbinder unbinder;
    @BindView(R.id.filter)
    FilterHospitalBlock filter;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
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
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    DeptGroupAdapter groupAdapter;
    DeptTypeAdapter childAdapter;
    AppRepository repository = AppRepositoryImpl.getInstance();
    /**
     * clear() in onDestroyView disposes these subscriptions but leaves the container usable for
     * the next view.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Fed by the my-appointment entry and read through the 300 ms throttle in
     * myAppointClickStream.
     */
    io.reactivex.subjects.Subject<Boolean> myAppointSubject = PublishSubject.create();
    io.reactivex.subjects.Subject<String> deptCodeSubject = PublishSubject.create();    //一级科目点击
    io.reactivex.subjects.Subject<String> searchSubject = PublishSubject.create();    //搜索框输入

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.layout_department_fragment_new, container, false);
        setupTitleBar(layout, "自助预约");
        // Binding must happen before any view field is touched, because the listeners below use
        // them.
        unbinder = ButterKnife.bind(this, layout);
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is pushed; getSearchStream debounces the edits and drops repeats.
                searchSubject.onNext(s.toString());
            }
        });
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard, but returning true consumes every
                // editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearchKey, NewDepartmentListFragment.this.getContext());
                }
                return true;
            }
        });
        //已授权时才显示"我的预约"入口
        if (!TextUtils.isEmpty(AppApplication.getInstance().getAuthorization())) {
            go_my_appoint.setVisibility(View.VISIBLE);
            go_my_appoint.setOnClickListener((v) -> {
                myAppointSubject.onNext(true);
            });

        }
        //一级科目
        groupAdapter = new DeptGroupAdapter();
        groupAdapter.groupClicks()
                .subscribe(new io.reactivex.functions.Consumer<VoDeptGroup>() {
                    @Override
                    public void accept(VoDeptGroup voDeptGroup) throws Exception {
                        // deselectAll runs before selectGroup, so the other groups are cleared
                        // before the clicked one is marked; the emitted code then drives the
                        // department-type query in bindStreams.
                        groupAdapter.deselectAll();
                        groupAdapter.selectGroup(voDeptGroup);
                        deptCodeSubject.onNext(voDeptGroup.getDeptCode());    //将内容分发出去
                    }
                });
        rvGroup.setLayoutManager(new LinearLayoutManager(null));
        rvGroup.setAdapter(groupAdapter);
        //二级科目
        childAdapter = new DeptTypeAdapter();
        rvChild.setLayoutManager(new LinearLayoutManager(null));
        rvChild.setAdapter(childAdapter);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so filter and childAdapter already exist when filterCodes
        // and selectedTypes read them.
        bindStreams();
    }

    private void bindStreams() {
        //切换院区后重新加载一级科目
        filterCodes().doOnNext(new io.reactivex.functions.Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                resetSearch();
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new Function<String, ObservableSource<? extends List<VoDeptGroup>>>() {
            @Override
            public ObservableSource<? extends List<VoDeptGroup>> apply(String deptCode) throws Exception {
                // Passes the current search text, so a campus change keeps the typed filter
                // applied.
                return recoverOnMain(repository.loadDeptGroupsOrAll(deptCode, etSearchKey.getText().toString(), 1));
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe((disposable -> {
            // Registered so that onDestroyView disposes it.
            disposables.add(disposable);
        })).doAfterNext((deptList -> {
            // doAfterNext dismisses the dialog only after setGroups has run on the main thread.
            hideSearchProgress();
        })).subscribe((deptList) -> {
            groupAdapter.setGroups(deptList);
        }, e -> e.printStackTrace());
        //根据输入框给对应科目赋值
        getSearchStream().observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new Function<String, ObservableSource<? extends List<VoDeptGroup>>>() {
            @Override
            public ObservableSource<? extends List<VoDeptGroup>> apply(String deptCode) throws Exception {
                Logger.info("===查询关键字" + deptCode);
                // A failed search completes empty, so no result arrives and the search stream
                // stays alive.
                return repository.loadDeptGroupsOrAll(filter.getCurrentSelectedFilterType().getCode(), deptCode, 1)
                        .doOnError(Throwable::printStackTrace)
                        .onErrorResumeNext(Observable.empty());
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe((disposable -> {
            disposables.add(disposable);
        })).subscribe(new io.reactivex.functions.Consumer<List<VoDeptGroup>>() {
            @Override
            public void accept(List<VoDeptGroup> voDeptGroups) throws Exception {
                // An empty result keeps the groups already shown, clears their selection and shows
                // a toast.
                if (voDeptGroups.size() == 0) {
                    groupAdapter.deselectAll();
                    ToastUtil.showShort("没有查到,请重新输入");
                } else {
                    groupAdapter.setGroups(voDeptGroups);
                }
            }
        }, e -> e.printStackTrace());
        //二级科目赋值
        Observable<List<VoDeptType>> typeObservable = deptCodes()
                .doOnNext((deptCode) -> {
                    resetSearch();
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<String, ObservableSource<? extends List<VoDeptType>>>() {
                    @Override
                    public ObservableSource<? extends List<VoDeptType>> apply(String deptCode) throws Exception {
                        return recoverOnMain(repository.getDeptTypes(deptCode, 1));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable -> {
                    disposables.add(disposable);
                }))
                .doAfterNext(types -> {
                    hideSearchProgress();
                });

        // Subscribing starts the chain, and the disposable is captured by doOnSubscribe above.
        typeObservable.subscribe(childAdapter::setTypes,
                Throwable::printStackTrace);


        //点击二级科目
        selectedTypes()
                .doOnNext((type) -> {
                    resetSearch();
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<VoDeptType, ObservableSource<? extends List<VoDeptLevel2nd>>>() {
                    @Override
                    public ObservableSource<? extends List<VoDeptLevel2nd>> apply(VoDeptType type) throws Exception {
                        Logger.info("==二级目录..");
                        return recoverOnMain(repository.loadSecondLevelDepts(type, 1));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable -> {
                    disposables.add(disposable);
                }))
                .doAfterNext(depts -> {
                    hideSearchProgress();
                })
                .subscribe((depts) -> {
                    Intent intent = new Intent(getActivity(), CanReservationListActivity.class);
                    Bundle bundle = new Bundle();
                    // Query type 1 makes ExpertScheduleActivity turn the register type off for
                    // expert and special-needs rows.
                    bundle.putString("type", "1");
                    // The list must be Serializable at runtime, or this cast throws
                    // ClassCastException.
                    bundle.putSerializable("dataList", (Serializable) depts);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }, Throwable::printStackTrace);


        disposables.add(myAppointClickStream()
                .subscribe(ignored -> {
                    FragmentNavigator.switchFragment(this, MyAppointmentFragment.newInstance());
                }));
    }

    /**
     * A new query is about to run: the progress dialog shows until hideSearchProgress.
     */
    private void resetSearch() {
        showDefaultProgressDialog();
    }

    private void hideSearchProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The streams are disposed before unbinding, so their callbacks stop before the view
        // fields are nulled. The tracker call then records code D, the same code as the EAST
        // campus.
        disposables.clear();
        unbinder.unbind();
        AnalyticsTracker.track(getActivity(), "D");

    }

    public Observable<String> getSearchStream() {
        // Example: typing a, ab and abc within 500 ms emits only abc once typing pauses. Deleting
        // the c and retyping it before the pause ends emits nothing new, because
        // distinctUntilChanged drops a repeat of abc.
        return searchSubject.debounce(500L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged();    //搜索框

    }

    /**
     * Maps each campus to its one-letter code and passes on the subject's replay of the current
     * campus at subscription.
     */
    public Observable<String> filterCodes() {
        return filter.selectionObservable()
                .map(new Function<FilterHospitalBlock.HospitalType, String>() {
                    @Override
                    public String apply(FilterHospitalBlock.HospitalType hospitalType) throws Exception {

                        return hospitalType.getCode();
                    }
                });
    }

    public Observable<String> deptCodes() {
        return deptCodeSubject;
    }

    /**
     * Needs childAdapter, which onCreateView creates.
     */
    public Observable<VoDeptType> selectedTypes() {
        return childAdapter.typeClicks();
    }

    public Observable<Boolean> myAppointClickStream() {
        // The first click passes, and any further clicks within the next 300 ms are dropped.
        return myAppointSubject.throttleFirst(300L, TimeUnit.MILLISECONDS);
    }


    @OnClick({R.id.ib_search, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search button does nothing; searching is driven by text changes.
            case R.id.ib_search:
                break;
            case R.id.tv_detail:
                // Opens the article page in a WebPageFragment with the given title.
                FragmentNavigator.switchFragment(this, WebPageFragment.newInstance("https://api.articles.example/app/article/Article.html?id=1db27d1e-1712-4671-b86d-e91fa18f6ff9&appid=YOUR_APP_ID", "预约须知"));
                break;
        }
    }

    /** The source's answers on the main thread; a failure is printed, hides the search progress and ends quietly. */
    private <T> Observable<T> recoverOnMain(Observable<T> source) {
        // Errors are moved to the main thread before doOnError, so the dialog is dismissed there.
        // Completing empty instead of failing keeps the enclosing flatMap, and so the whole
        // stream, alive.
        return source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    e.printStackTrace();
                    hideSearchProgress();
                })
                .onErrorResumeNext(Observable.<T>empty());
    }
}
