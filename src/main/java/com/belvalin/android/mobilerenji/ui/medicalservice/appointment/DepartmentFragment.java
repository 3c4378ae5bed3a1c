/*
 * Lists the hospital's departments for an appointment flow, filtered by campus and by a search
 * text, and opens the next booking screen for the department the user picks. When the view is
 * created, loadDepartments fetches departments from the server. saveDepartments stores them
 * through the repository, and filterDepartments then reads grouped entities back, keeps those of
 * the selected campus, and fills the adapter's list. Typing, the search button, the keyboard
 * search action and a campus choice all rerun filterDepartments. All Rx work is held in one
 * CompositeSubscription that onStop clears.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.entity.DepartmentGroupedEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.data.local.repository.DepartmentRepository;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.DepartmentAdapter;
import com.belvalin.android.mobilerenji.ui.person.myappiontment.MyAppointmentFragment;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class DepartmentFragment extends SwipeBackFragment {

    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.go_my_appoint)
    TextView go_my_appoint;


    /**
     * Holds every running request, save and query, so that clearing it in onStop unsubscribes all
     * of them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Mixed list backing the adapter: DepartmentGroupedEntity headers, followed by a header's
     * DtoHisdept children while that header is expanded.
     */
    private List departments;

    private DepartmentAdapter adapter;

    private DepartmentRepository repository;

    private AppointmentBusiness business;

    /**
     * Latest query from filterDepartments; onStart uses a non-null value as the sign that a search
     * has already run once.
     */
    private rx.Subscription searchSubscription;
    @BindView(R.id.filter)
    TextView filter;

    /**
     * Picker options; an option index from the picker is used directly as an index into this list.
     */
    private ArrayList<CampusItem> campuses = new ArrayList<>();
    /**
     * Starts as the first campus, matching the picker's setSelectOptions(0); its code is the
     * prefix that group codes must start with to be shown.
     */
    private CampusItem selectedCampus;

    private com.bigkoo.pickerview.view.OptionsPickerView<CampusItem> campusPicker;

    /**
     * The business travels under the argument key "business", the one onCreate reads.
     */
    public static DepartmentFragment newInstance(AppointmentBusiness business) {
        DepartmentFragment fragment = new DepartmentFragment();
        Bundle args = new Bundle();
        args.putParcelable("business", business);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // business is used later without a null check, so the fragment relies on the argument set
        // by newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.business = bundle.getParcelable("business");
        }

        // These objects are created here, before onCreateView, because the adapter is handed the
        // departments list itself.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        departments = new ArrayList();
        repository = new DepartmentRepository(AppApplication.getInstance().getDaoSession().getDtoHisdeptDao());

        // Each campus pairs a label shown in the picker and filter text with a code matched
        // against group codes.
        campuses.add(new CampusItem("西院", "X"));
        campuses.add(new CampusItem("东院", "D"));
        campuses.add(new CampusItem("北院", "B"));
        campuses.add(new CampusItem("南院", "N"));
        this.selectedCampus = campuses.get(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //view
        View view = inflater.inflate(R.layout.fragment_department, container, false);
        setupTitleBar(view, "科室列表");

        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        // Item positions in the listener below are looked up in departments, the same list given
        // to the adapter.
        adapter = new DepartmentAdapter(getContext(), departments);
        adapter.setOnItemClickListener(new DepartmentAdapter.DepartmentClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A header click toggles its children. It expands when the header is last or the
                // next row is another header, and collapses when the next row is a child. Example:
                // [G0, G1] where G0 has 3 children; clicking 0 inserts at 1 giving [G0, c, c, c,
                // G1]; a second click removes 3 rows from 1.
                if (departments.get(position) instanceof DepartmentGroupedEntity) {
                    DepartmentGroupedEntity group = (DepartmentGroupedEntity) departments.get(position);
                    if (position + 1 == departments.size()) {
                        adapter.insertItems(group.getChildren(), position + 1);
                    } else if (departments.get(position + 1) instanceof DepartmentGroupedEntity) {
                        adapter.insertItems(group.getChildren(), position + 1);
                    } else if (departments.get(position + 1) instanceof DtoHisdept) {
                        adapter.removeItems(position + 1, group.getChildren().size());
                    }
                }

            }

            @Override
            public void onAppointmentClick(View view, int position) {
                // Only DtoHisdept rows reach this handler; the cast would fail on a header.
                KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                DtoHisdept dept = (DtoHisdept) departments.get(position);
                // With business type 1 this sets appointment type "2" and register type "off";
                // with any other type it sets appointment "off" and register "2" (see
                // getAppointmentType and getRegisterType).
                dept.setAppointmentType(getAppointmentType("2"));
                dept.setRegisterType(getRegisterType("2"));

                business.setDepartment(dept);
                // Clears any doctor left from an earlier pick, so the schedule screen works from
                // the department alone; the special path below keeps the doctor.
                business.setDoctor(null);
                DeptScheduleFragment deptFragment = DeptScheduleFragment.newInstance(business);
                activityCallback.addFragment(DepartmentFragment.class.getSimpleName(), deptFragment);
            }

            @Override
            public void onRegisterClick(View view, int position) {
                KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                DtoHisdept dept = (DtoHisdept) departments.get(position);
                dept.setAppointmentType(getAppointmentType("3"));
                dept.setRegisterType(getRegisterType("3"));

                business.setDepartment(dept);
                business.setDoctor(null);
                DeptScheduleFragment deptFragment = DeptScheduleFragment.newInstance(business);
                activityCallback.addFragment(DepartmentFragment.class.getSimpleName(), deptFragment);
            }

            @Override
            public void onSpecialClick(View view, int position) {
                KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                DtoHisdept dept = (DtoHisdept) departments.get(position);
                // Same type split as above, but with the wider list of type codes and a different
                // next screen.
                dept.setAppointmentType(getAppointmentType("4,5,6,7,8,9,A,B,C"));
                dept.setRegisterType(getRegisterType("4,5,6,7,8,9,A,B,C"));

                business.setDepartment(dept);
                ExpertsByDateFragment fragment = ExpertsByDateFragment.newInstance2(business);
                activityCallback.addFragment(DepartmentFragment.class.getSimpleName(), fragment);
            }

        });
        recyclerView.setAdapter(adapter);
        //view end

        //事件start
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the local query, so the list narrows as the user types.
                search();
            }
        });

        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for every action, so the editor action is always treated as
                // handled, not only the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                    search();
                }
                return true;
            }
        });
        //事件end

        if (!TextUtils.isEmpty(AppApplication.getInstance().getToken())) {
            // The my-appointments link is only made visible and clickable when a login token is
            // present.
            go_my_appoint.setVisibility(View.VISIBLE);
            go_my_appoint.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    activityCallback.startFragment(DepartmentFragment.this, MyAppointmentFragment.newInstance());
                }
            });
        }

        // Shows the default campus label before the user opens the picker.
        filter.setText(selectedCampus.getPickerViewText());
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSwipeLayout();
            }
        });

        return attachContent(view);
    }

    /**
     * The picker is built once, on the first tap. Later taps reuse it and either call dismiss() or show()
     * depending on isShowing().
     */
    public void initSwipeLayout() {
        if (campusPicker == null) {
            campusPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    selectedCampus = campuses.get(options1);
                    filter.setText(selectedCampus.getPickerViewText());
                    search();
                }
            })
                    .setTitleText("选择院区")
                    .setSelectOptions(0)
                    .build();
            campusPicker.setPicker(campuses);
            campusPicker.show();
        } else {
            if (campusPicker.isShowing()) {
                campusPicker.dismiss();
            } else {
                campusPicker.show();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Turns the gesture off for this screen, then starts the server load once the view is in
        // place.
        setGestureEnabled(false);

        //load data
        loadDepartments();
    }

    private void search() {
        // Passes the current search text to filterDepartments, so results always reflect both the
        // text and the selected campus.
        filterDepartments(etSearchKey.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop cleared every subscription, including the search, so a screen that had results
        // runs the search again on return.
        if (searchSubscription != null) {
            search();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() unsubscribes everything pending, so no callback touches the views after the
        // fragment stops.
        subscriptions.clear();
    }


    @OnClick(R.id.ib_search)
    public void onClick() {
        KeyboardUtils.hideKeyboard(etSearchKey, getContext());
        search();
    }

    @Override
    public void onPause() {
        // Hides the keyboard before pausing so it does not stay open over the next screen.
        KeyboardUtils.hideKeyboard(etSearchKey, getContext());
        super.onPause();
    }

    //加载科室
    public void loadDepartments() {
        // With a business type other than 1 or 2, the request keeps register type empty,
        // appointment type "2" and no dates.
        String resterType = "";
        String appointmentType = "2";
        String from = "";
        String to = "";

        // Type 2 asks for the register types with appointments off, and type 1 does the reverse;
        // only type 1 sends a date range.
        if (business.getBusinessType() == 2) {
            appointmentType = "off";
            resterType = "2,3,4,5,6,7,8,9,A,B,C";
        } else if (business.getBusinessType() == 1) {  //预约
            resterType = "off";
            appointmentType = "2,3,4,5,6,7,8,9,A,B,C";

            // The range runs from today through 15 days later, both as yyyy-MM-dd; plusDays(0)
            // keeps today.
            DateTime today = new DateTime();
            from = today.plusDays(0).toString("yyyy-MM-dd");
            to = today.plusDays(15).toString("yyyy-MM-dd");
        }
        // Every outcome (success, empty or error) dismisses this dialog in onNext or onError.
        showDefaultProgressDialog();
        HttpResquest<Map<String, String>> httpResquest = new HttpResquest();
        Map value = new HashMap<String, String>();
        value.put("AppId", AppConstants.appId);
        value.put("RegisterType", resterType);
        value.put("AppointmentType", appointmentType);
        value.put("Date", from);
        value.put("EndDate", to);
        httpResquest.setMethod("GetHisSchedulingDeptListNew");
        // The request carries its parameters as a one-element array holding this map.
        httpResquest.setParams(new Map[]{value});
        rx.Subscription subscription = ApiClient.getInstance().getSchedulingDeptList(AppApplication.getInstance().getToken(), httpResquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<List<DtoHisdept>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        dismissProgressDialog();
                        ToastUtil.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<List<DtoHisdept>> body) {
                        dismissProgressDialog();
                        List<DtoHisdept> data = body.getResult();
                        // Only a "0" code with a non-empty result is stored; any other code or an
                        // empty result shows the empty view instead.
                        if (body.getCode().equals("0")) {
                            if (data.size() > 0) {
                                // The list is not shown straight from the response; it is stored
                                // first and then read back grouped by the repository.
                                saveDepartments(data);

                                AnalyticsTracker.trackDepartmentsLoaded(getContext());
                            } else {
                                showNoDataView2(recyclerView);
                            }
                        } else {
                            showNoDataView2(recyclerView);
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    //保存科室到数据库中
    private void saveDepartments(List<DtoHisdept> data) {
        // The save runs on the io scheduler; the result is handled on the main thread because it
        // updates the list.
        rx.Subscription subscription = repository.save(data)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        // Only a successful save triggers a fresh query with a null search text; a
                        // false result or an error leaves the list unchanged.
                        if (success) {
                            filterDepartments(null);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        subscriptions.add(subscription);
    }

    public void filterDepartments(String query) {

        // The earlier search is removed from subscriptions, which cancels it, before a new one
        // replaces the field, so only the latest query runs.
        if (searchSubscription != null) {
            subscriptions.remove(searchSubscription);
        }

        // The repository's grouped list is split into single groups, filtered by campus, then
        // gathered back into one list so the adapter gets a single update.
        searchSubscription = repository.query(query)
                .flatMap(new rx.functions.Func1<List<DepartmentGroupedEntity>, rx.Observable<DepartmentGroupedEntity>>() {
                    @Override
                    public rx.Observable<DepartmentGroupedEntity> call(List<DepartmentGroupedEntity> groupedEntities) {
                        return rx.Observable.from(groupedEntities);
                    }
                })
                .filter(new rx.functions.Func1<DepartmentGroupedEntity, Boolean>() {
                    @Override
                    public Boolean call(DepartmentGroupedEntity departmentGroupedEntity) {
                        // Keeps a group only when its code starts with the campus code: with code
                        // "X", "X01" passes, while "D01" and "AX" are dropped.
                        return departmentGroupedEntity.getGroupCode().indexOf(selectedCampus.getCode()) == 0;
                    }
                })
                .toList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<DepartmentGroupedEntity>>() {
                           @Override
                           public void call(List<DepartmentGroupedEntity> departmentGroupedEntities) {
                               // Replaces the contents of the shared list in place and refreshes
                               // the whole adapter; this also drops any expanded children.
                               if (departmentGroupedEntities.size() > 0) {
                                   hideStatusViews();
                                   departments.clear();
                                   departments.addAll(departmentGroupedEntities);
                                   adapter.notifyDataSetChanged();
                               } else {
                                   // On no match, the old rows stay in departments and the empty
                                   // view is shown over the list.
                                   showNoDataView2(recyclerView);
                               }
                           }
                       },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
        subscriptions.add(searchSubscription);
    }

    private String getRegisterType(String type) {
        // With business type 1, register type is always "off" and appointment type carries the
        // codes; getAppointmentType mirrors this.
        if (business.getBusinessType() == 1) {
            return "off";
        }
        return type;
    }

    /**
     * Returns the codes only for business type 1 and "off" otherwise, the opposite of
     * getRegisterType.
     */
    private String getAppointmentType(String type) {
        if (business.getBusinessType() == 1) {
            return type;
        }
        return "off";
    }

    /**
     * Campus option for the picker: getPickerViewText gives the label shown, and getCode gives the
     * prefix used by filterDepartments.
     */
    public static class CampusItem implements com.contrarywind.interfaces.IPickerViewData {

        String name;
        String code;

        public CampusItem(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

}
