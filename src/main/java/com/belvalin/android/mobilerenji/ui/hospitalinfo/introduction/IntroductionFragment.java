/*
 * Shows a department introduction or a doctor introduction, chosen by the business type passed in
 * the arguments. The department view fills name, image and description, then lists sub-departments
 * filtered by campus tabs. Selecting a tab loads grouped departments from the local database on an
 * IO thread and keeps those whose HIS department code starts with the tab's code. It then refills
 * the shared `departments` list on the main thread. Tapping a row stores a built `DtoHisdept` in
 * `business` and pushes a `DeptScheduleFragment`. `onCreate` must run first, because the filters,
 * repository and subscription set it creates are used by the views and loads.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartment;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.local.repository.GroupedDepartmentRepository;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DeptScheduleFragment;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室/医生介绍
 */
public class IntroductionFragment extends SwipeBackFragment {

    /**
     * Read from the arguments in `onCreate`, and changed when a department row is tapped before
     * being passed on to the schedule screen.
     */
    private AppointmentBusiness business;
    /**
     * Backing list handed to the adapter by reference, so each load clears and refills this same
     * list and then notifies the adapter.
     */
    private List<DtoGroupedDepartment> departments;
    private RecyclerView departmentList;
    private RecyclerAdapter<DtoGroupedDepartment> departmentAdapter;
    private ViewStub departmentStub;
    private ViewStub doctorStub;

    /**
     * Holds the current load so `onDestroy` can unsubscribe it.
     */
    private CompositeSubscription subscriptions;

    /**
     * Tab positions map one-to-one onto this list, because tabs are added in the same order in
     * `showDepartment`.
     */
    private ArrayList<DeptFilter> filters = new ArrayList<>();
    private DeptFilter selectedFilter;
    private GroupedDepartmentRepository departmentRepository;
    /**
     * Latest department load, kept so that a new tab selection can cancel it.
     */
    private Subscription loadSubscription;
    private TabLayout filterTabs;
    /**
     * Id of the grouped department whose children are loaded, stored as a string for the
     * repository query.
     */
    private String departmentId = "";

    public static IntroductionFragment newInstance(AppointmentBusiness business) {
        Bundle args = new Bundle();
        args.putParcelable("business", business);
        IntroductionFragment fragment = new IntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            business = getArguments().getParcelable("business");
        }

        departments = new ArrayList<>();
        subscriptions = new CompositeSubscription();

        // Each filter pairs a tab label with the code prefix matched against HIS department codes.
        filters.add(new DeptFilter("西院", "X"));
        filters.add(new DeptFilter("东院", "D"));
        filters.add(new DeptFilter("北院", "B"));
        // The first filter is preselected, which matches the tab that `TabLayout` selects when its
        // first tab is added.
        selectedFilter = filters.get(0);
        departmentRepository = new GroupedDepartmentRepository(AppApplication.getInstance().getDaoSession().getDtoGroupedDepartmentDao());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_introduction_detail, container, false);
        String title = initSwipeLayout();
        setupTitleBar(root, title);
        departmentStub = (ViewStub) root.findViewById(R.id.vs_department);
        doctorStub = (ViewStub) root.findViewById(R.id.vs_expert);
        // Business type 2 shows the doctor view; every other type shows the department view.
        if (business.getBusinessType() != 2) {
            showDepartment(business.getGroupedDepartment());
        }else{
            showDoctor(business.getDoctor());
        }
        // `attachContent` wraps the inflated root, so the wrapped view, not `root`, is returned to
        // the framework.
        return attachContent(root);
    }

    /**
     * Returns early on null, leaving both stubs uninflated and `departmentAdapter` unset.
     */
    private void showDepartment(DtoGroupedDepartment department) {
        if (department == null) {
            return;
        }
        View view = departmentStub.inflate();
        TextView name = (TextView) view.findViewById(R.id.tv_department_name);
        final TextView info = (TextView) view.findViewById(R.id.tv_department_info_content);
        CheckBox expand = (CheckBox) view.findViewById(R.id.tv_expand2);
        departmentList = (RecyclerView) view.findViewById(R.id.rv_department);
        SimpleDraweeView imgView = (SimpleDraweeView) view.findViewById(R.id.simpledraweeview);

        name.setText(department.getGroupName());
        String imageUrl = department.getImageUrl();
        // The image view is only made visible when a URL exists, so an empty URL keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(imageUrl)){
            imgView.setVisibility(View.VISIBLE);
            imgView.setImageURI(Uri.parse(imageUrl));
        }
        info.setText(department.getGroupDescription());

        // The expand toggle is offered only for business type 1. Checked limits the description to
        // 6 lines, and unchecked removes the limit.
        if (business.getBusinessType() == 1) {
            expand.setVisibility(View.VISIBLE);
            expand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        info.setMaxLines(6);
                    } else {
                        info.setMaxLines(Integer.MAX_VALUE);
                    }
                }
            });
        }

        setupList(departmentList, business.getGroupedDepartment());
        // Uses the department in `business`, which is the same object passed in from
        // `onCreateView`.
        departmentId = business.getGroupedDepartment().getId()+"";

        filterTabs = (TabLayout) view.findViewById(R.id.filter);
        // The listener is registered before the tabs are added. `TabLayout` selects the first tab
        // added to an empty layout, which fires `onTabSelected` and runs the initial load.
        filterTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes `filters` directly, so position 1 selects the second
                // filter.
                selectedFilter = filters.get(tab.getPosition());
                loadDepartments(departmentId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (DeptFilter filter : filters) {
            filterTabs.addTab(filterTabs.newTab().setText(filter.getName()));
        }
    }

    private void setupList(RecyclerView list, final DtoGroupedDepartment department) {

        // Rows show the display name, falling back to the HIS department name when the display
        // name is empty.
        departmentAdapter = new RecyclerAdapter<DtoGroupedDepartment>(getContext(), R.layout.item_setting, departments) {
            @Override
            protected void convert(ViewHolder viewHolder, final DtoGroupedDepartment item, int position) {
                viewHolder.setText(R.id.tv_title, TextUtils.isEmpty(item.getDisplayName()) ? item.getHisDeptName() : item.getDisplayName())
                        .setOnClickListener(R.id.rl_item, new DebouncedClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                // Builds the department passed to scheduling from the tapped
                                // item's code, name and description, with fixed register and
                                // appointment types.
                                DtoHisdept hisdept = new DtoHisdept();
                                hisdept.setHisDeptCode(item.getHisDeptCode());
                                hisdept.setHisDeptName(item.getHisDeptName());
                                hisdept.setDescription(item.getDeptDescription());
                                hisdept.setRegisterType("2,3");
                                hisdept.setAppointmentType("2,3");
                                business.setHisdept(hisdept);
                                DeptScheduleFragment fragment = DeptScheduleFragment.newInstance(business);
                                // Pushes the schedule screen through the host activity, tagged
                                // with this class's simple name.
                                activityCallback.addFragment(IntroductionFragment.class.getSimpleName(), fragment);
                            }
                        });
            }
        };
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(departmentAdapter);

    }


    /**
     * Loads child departments of `id` and keeps only those for the selected campus filter.
     */
    private void loadDepartments(String id) {
        // `CompositeSubscription.remove` also unsubscribes the previous load, so a slower earlier
        // tab cannot overwrite the list after a newer selection.
        if (loadSubscription != null) {
            subscriptions.remove(loadSubscription);
        }
        loadSubscription = departmentRepository.loadGroupedDepartments(id)
                .flatMap(new Func1<List<DtoGroupedDepartment>, Observable<DtoGroupedDepartment>>() {
                    @Override
                    public Observable<DtoGroupedDepartment> call(List<DtoGroupedDepartment> dtoGroupedDepartments) {
                        // Flattens the loaded list into single items so each item can be filtered.
                        return Observable.from(dtoGroupedDepartments);
                    }
                })
                .filter(new Func1<DtoGroupedDepartment, Boolean>() {
                    @Override
                    public Boolean call(DtoGroupedDepartment dtoGroupedDepartment) {
                        String hospLevel = dtoGroupedDepartment.getHisDeptCode();
                        // Items with no code are dropped. Otherwise the code must start with the
                        // filter code: with filter "X", "X012" passes but "0X12" fails.
                        if (hospLevel == null) return false;
                        return hospLevel.indexOf(selectedFilter.getCode()) == 0;
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DtoGroupedDepartment>>() {
                    @Override
                    public void call(List<DtoGroupedDepartment> dtoGroupedDepartments) {
                        // When nothing matches, the no-data view is shown and the list is emptied,
                        // so rows from the previous tab do not linger.
                        if (dtoGroupedDepartments.size() > 0) {
                            hideStatusViews();
                            departments.clear();
                            departments.addAll(dtoGroupedDepartments);
                            departmentAdapter.notifyDataSetChanged();
                        } else {
                            showNoDataView2(departmentList);
                            departments.clear();
                            departmentAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Load errors are only printed, and the list keeps its previous content.
                        throwable.printStackTrace();
                    }
                });
        subscriptions.add(loadSubscription);
    }

    /**
     * Type 2 gives the doctor title and type 1 the department title; any other type yields an
     * empty title.
     */
    private String initSwipeLayout() {
        String title = "";
        switch (business.getBusinessType()) {
            case 2: {
                title = "医生介绍";
                break;
            }
            case 1: {
                title = "科室介绍";
                break;
            }
        }
        return title;
    }

    /**
     * Returns early on null, leaving the doctor stub uninflated.
     */
    private void showDoctor(DtoHisDoctor doctor) {
        if (doctor == null) {
            return;
        }
        View view = doctorStub.inflate();
        TextView name = (TextView) view.findViewById(R.id.tv_doctor_name);
        TextView level = (TextView) view.findViewById(R.id.tv_doctor_level);
        TextView department = (TextView) view.findViewById(R.id.tv_doctor_description);
        final TextView info = (TextView) view.findViewById(R.id.tv_doctor_info);
        CheckBox expand = (CheckBox) view.findViewById(R.id.tv_expand2);
        SimpleDraweeView doctorImage = (SimpleDraweeView) view.findViewById(R.id.sdv_doctor);

        String imageUrl = doctor.getImageUrl();
        // An empty image URL falls back to a bundled resource URI.
        doctorImage.setImageURI(Uri.parse(TextUtils.isEmpty(imageUrl) ? "res://app.example/2131231202" : imageUrl));
        name.setText(doctor.getDoctorName());
        level.setText(AppConstants.getDoctorLevelName(doctor.getDoctorLevel()));
        // Slash-separated parts are trimmed and joined by newlines: "A / B /C" becomes "A", "B"
        // and "C" on three lines with no trailing newline.
        String[] description = doctor.getDescription().split("/");
        String desc = "";
        for (int i = 0; i < description.length; i++) {
            desc += description[i].trim();
            if (i != description.length - 1) {
                desc += "\n";
            }
        }
        department.setText(desc);
        StringBuffer buffer = new StringBuffer();
        String updDate = doctor.getUpdateTime();
        if (!TextUtils.isEmpty(updDate)) {
            // Keeps at most the first 10 characters of the update time, so a longer timestamp is
            // cut to its first 10 characters; shorter values are used whole.
            buffer.append("\n更新时间: " + (updDate.length() > 10 ? updDate.substring(0, 10) : updDate));
        }

        // The text starts with the update line, and each section below is added only when its
        // field is non-empty. The sections are rendered from HTML.
        SpannableStringBuilder builder = new SpannableStringBuilder(buffer.toString());
        if(!TextUtils.isEmpty(doctor.getProfession())){
            builder.append(new SpannableString("\n\n专长:\n")).append(Html.fromHtml(doctor.getProfession()));
        }
        if(!TextUtils.isEmpty(doctor.getTitle())){
            builder.append(new SpannableString("\n\n简介:\n")).append(Html.fromHtml(doctor.getTitle()));
        }
        info.setText(builder);

        // The expand toggle shows here only for business type 2, which is always true on this path
        // because `onCreateView` calls `showDoctor` only for that type.
        if (this.business.getBusinessType() == 2) {
            expand.setVisibility(View.VISIBLE);
            expand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        info.setMaxLines(6);
                    } else {
                        info.setMaxLines(Integer.MAX_VALUE);
                    }
                }
            });
        }
    }

    /**
     * Campus tab entry: a display label and the prefix that HIS department codes must start with.
     */
    static class DeptFilter {
        String name;
        String code;

        DeptFilter(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `clear` unsubscribes every tracked load and leaves the set usable.
        if (subscriptions != null) subscriptions.clear();
    }
}
