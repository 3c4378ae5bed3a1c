/*
 * Loads the hospital's grouped department list from the scheduling API once, when the activity is
 * created. Group names then fill rvGroup, and tapping a group fills rvChild with the names of the
 * departments whose ParentId equals that group's Id. The request runs on the io scheduler and its
 * callbacks on the main thread. onNext appends records and names, and only onComplete builds the
 * group adapter, so nothing shows until the stream finishes. An error calls goBack instead, and
 * onDestroy disposes the held subscription.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import io.reactivex.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.network.SchedulingApi;
import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartment;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.VoDeptType;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.department.DepartmentAdapter;
import com.belvalin.android.mobilerenji.ui.department.SecondDepartmentAdapter;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class DepartmentIntroduceActivity extends BaseSwipeBackActivity{

    @BindView(R.id.rvGroup)
    RecyclerView rvGroup;
    @BindView(R.id.rvChild)
    RecyclerView rvChild;

    /**
     * Only the server response fills this list, and it is never cleared, so each load appends more
     * names. The group adapter reads it.
     */
    private List<String> groupNames = new ArrayList<>();
    /**
     * Rebuilt on every group tap and shared with the child adapter and its click toast, so it
     * holds only the tapped group's departments.
     */
    private List<String> childNames = new ArrayList<>();
    /**
     * Every received record, groups and children alike. Its positions line up with groupNames
     * because onNext appends both in the same order, which lets setupChildList index it by the
     * tapped group position.
     */
    private List<DtoGroupedDepartment> departments = new ArrayList<>();

    private DepartmentAdapter departmentAdapter;
    private SecondDepartmentAdapter secondDepartmentAdapter;
    /**
     * Set in onSubscribe so onDestroy can dispose it and stop a late response from touching the
     * lists and views.
     */
    private io.reactivex.disposables.Disposable departmentsDisposable;
    VoDeptType deptType = new VoDeptType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depar_introduce);
        // Must follow setContentView, since rvGroup and rvChild are looked up in the layout it
        // inflated.
        ButterKnife.bind(this);
        loadDepartments();
    }

    @Override
    protected void onDestroy() {
        if (departmentsDisposable != null) {
            departmentsDisposable.dispose();
        }
        super.onDestroy();
    }

    private void loadDepartments() {

        HttpResquest<String> requestWrapper = new HttpResquest<String>();
        String[] params = {AppConstants.HOSPITAL_ID, "2",null};
        requestWrapper.setMethod("GetGroupedDepartmentList");
        requestWrapper.setParams(params);

        // A new SchedulingApi proxy is made from the shared Retrofit client on each load; the call
        // carries the app token and the wrapper with the method name and the three-value params
        // array.
        SchedulingApi schedulingApi = ApiClient.getInstance().getRxRetrofit().create(SchedulingApi.class);
        schedulingApi.getHisDeptGroup(AppApplication.getInstance().getToken(), requestWrapper)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DtoGroupedDepartment>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        departmentsDisposable = d;
                    }

                    @Override
                    public void onNext(List<DtoGroupedDepartment> groupedDepartments) {

                        // The names fill the group list; the records are kept to find a group's
                        // departments by their ParentId.
                        departments.addAll(groupedDepartments);
                        for(int i = 0; i<groupedDepartments.size() ;i++){
                            groupNames.add(groupedDepartments.get(i).getGroupName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No adapter is built on error, because setupGroupList runs only from
                        // onComplete.
                        goBack();
                        Logger.info("onError===" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Logger.info("onComplete....");
                        // Runs once after all batches, so groupNames is complete; if nothing was
                        // emitted the adapter shows an empty list.
                        setupGroupList();
                    }
                });

    }

    private void setupGroupList(){

        departmentAdapter = new DepartmentAdapter(this, groupNames);
        rvGroup.setAdapter(departmentAdapter);
        rvGroup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        departmentAdapter.setOnItemClickListener(new DepartmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Toast.makeText(DepartmentIntroduceActivity.this, "这是条目" + groupNames.get(position), Toast.LENGTH_LONG).show();
                setupChildList(position);
            }
        });
    }

    /**
     * Example: departments holds A (Id 10), B (ParentId 10) and C (ParentId 10); tapping position
     * 0 gives groupId 10 and childNames becomes B's and C's names, while tapping B's own position
     * lists departments whose ParentId is B's Id.
     */
    private void setupChildList(int groupPosition){
        // The departments whose ParentId is the tapped group's Id.
        long groupId = departments.get(groupPosition).getId();
        // Cleared first so the previous group's children do not stay in the list.
        childNames.clear();
        for (DtoGroupedDepartment department : departments) {
            if (department.getParentId() == groupId) {
                childNames.add(department.getGroupName());
            }
        }
        // A new adapter and listener replace the previous ones on every tap.
        secondDepartmentAdapter = new SecondDepartmentAdapter(this, childNames);
        rvChild.setAdapter(secondDepartmentAdapter);
        rvChild.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        secondDepartmentAdapter.setOnItemClickListener(new SecondDepartmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Toast.makeText(DepartmentIntroduceActivity.this, "这是条目" + childNames.get(position), Toast.LENGTH_LONG).show();
            }
        });
    }
}
