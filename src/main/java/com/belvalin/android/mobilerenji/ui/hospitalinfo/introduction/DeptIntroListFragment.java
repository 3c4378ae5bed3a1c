/*
 * Shows a searchable, collapsible list of department groups; tapping a department opens either an
 * introduction page or an expert list, depending on the business type. Each onStart first shows
 * cached groups from the local repository, then fetches the grouped list from the server. A
 * successful non-empty response is saved to the repository, and a successful save reruns the local
 * query with the current keyword. The list is therefore filled only from the local store, never
 * straight from the response. Typing or the search key reruns that query, and the keyword is
 * highlighted in group and department names. All Rx subscriptions share one CompositeSubscription
 * that onDestroy clears.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.entity.DeptIntroGroupEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartment;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.local.repository.GroupedDepartmentRepository;
import com.belvalin.android.mobilerenji.data.source.remote.DepartmentService;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

public class DeptIntroListFragment extends SwipeBackFragment {

  /**
   * Holds the fetch, save and search subscriptions; clearing it in onDestroy unsubscribes all of
   * them.
   */
  private rx.subscriptions.CompositeSubscription subscriptions;

  /**
   * The latest local query, kept so the next search can remove it from the composite, which also
   * unsubscribes it, before a newer query starts; an older result then cannot overwrite a newer
   * one.
   */
  private rx.Subscription searchSubscription;

  /**
   * Starts with an empty list; each search result replaces its data through setData.
   */
  private RecyclerAdapter<DeptIntroGroupEntity> groupAdapter;

  private GroupedDepartmentRepository departmentRepository;

  /**
   * When empty, names are shown without highlighting.
   */
  private String searchKeyword = "";

  /**
   * Read from the arguments in onCreate; its type picks the next screen and it receives the tapped
   * department.
   */
  private AppointmentBusiness business;

  private boolean autoExpandFirst = false;

  /**
   * Stores business under the key that onCreate reads back, so the value survives fragment
   * recreation.
   */
  public static DeptIntroListFragment newInstance(AppointmentBusiness business) {
    Bundle args = new Bundle();
    args.putParcelable("business", business);
    DeptIntroListFragment fragment = new DeptIntroListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      business = args.getParcelable("business");
    }
    subscriptions = new rx.subscriptions.CompositeSubscription();
    // Created here, before onStart, which searches the repository and adds to subscriptions
    // straight away.
    departmentRepository =
        new GroupedDepartmentRepository(AppApplication.getInstance().getDaoSession().getDtoGroupedDepartmentDao());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.fragment_depart_intro_list, container, false);
    setupTitleBar(contentView, "科室列表");
    ButterKnife.bind(this, contentView);
    // Every text change reruns the local search, so the list filters as the user types.
    etSearchKey.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        search();
      }
    });

    etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          KeyboardUtils.hideKeyboard(etSearchKey, getContext());
          search();
        }
        // True is returned for any action id, so every editor action is treated as handled, not
        // only search.
        return true;
      }
    });
    groupAdapter = new RecyclerAdapter<DeptIntroGroupEntity>(getContext(),
        R.layout.item_dept_intro_group, new ArrayList<>()) {

      @Override public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
      }

      // Binds one group row: the highlighted group name, a collapsed child grid behind the arrow
      // checkbox, and a fresh child adapter over the group's department list.
      @Override protected void convert(ViewHolder holder, DeptIntroGroupEntity entity, int position) {
        holder.setText(R.id.tv_group_dept_name, highlightKeyword(entity.getDeptGroupType()));
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        CheckBox sfArrowCheckBox2 = (CheckBox) holder.getView(R.id.sf_arrow2);
        // A recycled row keeps the previous group's state, so each bind starts collapsed.
        sfArrowCheckBox2.setOnCheckedChangeListener(null);
        // Checked means collapsed: the listener below hides the grid when checked and shows it
        // when unchecked.
        sfArrowCheckBox2.setChecked(true);
        holder.setVisible(R.id.recyclerview, false);
        // Expand the first group once after a search
        if (autoExpandFirst && position == 0) {
          sfArrowCheckBox2.setChecked(false);
          autoExpandFirst = false;
          holder.setVisible(R.id.recyclerview, true);
        }
        sfArrowCheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
              holder.setVisible(R.id.recyclerview, false);
            } else {
              holder.setVisible(R.id.recyclerview, true);
            }
          }
        });

        RecyclerAdapter childAdapter = new RecyclerAdapter<DtoGroupedDepartment>(getContext(),
            R.layout.item_dept_intro_child, entity.getDeptlist()) {
          @Override protected void convert(ViewHolder holder, DtoGroupedDepartment department,
              int position) {
            holder.setText(R.id.tv_child_dept_name, highlightKeyword(department.getGroupName()))
                .setOnClickListener(R.id.tv_child_dept_name, new DebouncedClickListener() {
                  // The tapped department is stored in business before the next fragment is made
                  // from it. Type 1 opens the introduction, type 2 opens the expert list, and any
                  // other type only records the department. Both switches use this class's simple
                  // name as the tag.
                  @Override public void onSafeClick(View v) {
                    KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                    business.setDepartment(department);
                    if (business.getType() == 1) {
                      IntroductionFragment introductionFragment =
                          IntroductionFragment.newInstance(business);
                      activityCallback.switchFragmentByTag(DeptIntroListFragment.class.getSimpleName(),introductionFragment);
                    } else if (business.getType() == 2) {
                      //跳转到专家介绍
                      ExpertIntroListFragment expertIntroListFragment =
                          ExpertIntroListFragment.newInstance(business);
                      activityCallback.switchFragmentByTag(DeptIntroListFragment.class.getSimpleName(),expertIntroListFragment);
                    }
                  }
                });
          }
        };
        // Children are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(childAdapter);
      }
    };

    rvRight.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    rvRight.setAdapter(groupAdapter);

    return attachContent(contentView);
  }

  /**
   * Returns the name with the first occurrence of searchKeyword in red, matched case-sensitively.
   * Example: name "Cardiology" and keyword "dio" give idx 3 and a span over 3 to 6. An empty name
   * gives an empty string; an empty keyword or no match gives the plain name.
   */
  private SpannableString highlightKeyword(String name) {
    if (TextUtils.isEmpty(name)) {
      return new SpannableString("");
    }
    if (TextUtils.isEmpty(searchKeyword)) {
      return new SpannableString(name);
    }
    int idx = name.indexOf(searchKeyword);
    if (idx == -1) {
      return new SpannableString(name);
    }
    SpannableString string = new SpannableString(name);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(0XFFFF0000);
    string.setSpan(colorSpan, idx, idx + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    return string;
  }

  private void search() {
    // The keyword is stored before the query so rows rebound from its result highlight the same
    // text.
    searchKeyword = etSearchKey.getText().toString();
    searchDepartments(searchKeyword);
    dismissProgressDialog();
  }

  @Override
  public void onPause() {
    // Hides the keyboard whenever the fragment leaves the foreground.
    KeyboardUtils.hideKeyboard(etSearchKey, getContext());
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (subscriptions != null) {
      // clear unsubscribes every held subscription.
      subscriptions.clear();
    }
  }

  /**
   * On every start, cached groups are shown at once with no filter and then a fresh server fetch
   * begins, so returning to this fragment refetches the list.
   */
  @Override public void onStart() {
    super.onStart();
    setGestureEnabled(false);
    searchDepartments(null);
    initSwipeLayout();
  }

  public void initSwipeLayout() {
    fetchDepartments();
  }

  /**
   * The progress dialog shown here is dismissed on a network error, an empty result or a non-zero
   * code; on success it stays up until saveDepartments finishes.
   */
  private void fetchDepartments() {
    showDefaultProgressDialog();
    HttpResquest<String> requestWrapper = new HttpResquest<String>();
    String[] params = { AppConstants.HOSPITAL_ID, "2", null };
    requestWrapper.setMethod("GetGroupedDepartmentList");
    requestWrapper.setParams(params);
    // Logs the serialized request at debug level.
    Logger.debug("--------",  new Gson().toJson(requestWrapper));
    rx.Subscription subscribe =
        DepartmentService.getInstance()
            .getGroupedDepartmentList(requestWrapper)
            .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer<HttpResponse<List<DtoGroupedDepartment>>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                dismissProgressDialog();
                showError(rvRight);
              }

              @Override public void onNext(HttpResponse<List<DtoGroupedDepartment>> listHttpResponse) {
                // Only code "0" with a non-empty result is saved. An empty or missing result shows
                // the empty view, and any other code shows the error view.
                if (listHttpResponse.getCode().equals("0")) {
                  if (listHttpResponse.getResult() != null && listHttpResponse.getResult().size() > 0) {
                    Logger.debug("ididididid", listHttpResponse.getResult().size() + "");
                    saveDepartments(listHttpResponse.getResult());
                    // Only the status views are hidden here; the list itself refreshes from the
                    // local store once the save succeeds.
                    hideStatusViews();
                  } else {
                    dismissProgressDialog();
                    showEmpty(rvRight);
                  }
                } else {
                  dismissProgressDialog();
                  showError(rvRight);
                }
              }
            });
    subscriptions.add(subscribe);
  }

  /**
   * Writes the response to the local repository on the io scheduler. A false result or an error
   * only dismisses the dialog, leaving the list as last loaded.
   */
  private void saveDepartments(List<DtoGroupedDepartment> groupedDepartmentList) {
    rx.Subscription paymentCompositeSubscription =
        departmentRepository.save(groupedDepartmentList)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer<Boolean>() {
              @Override
              public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                e.printStackTrace();
                dismissProgressDialog();
              }

              @Override public void onNext(Boolean success) {
                if (success) {
                  // Reloads with the current keyword after a save, matching the text in
                  // etSearchKey.
                  searchDepartments(searchKeyword);
                  dismissProgressDialog();
                } else {
                  dismissProgressDialog();
                }
              }
            });
    subscriptions.add(paymentCompositeSubscription);
  }

  /**
   * Queries the local repository, not the server; searchText is null from onStart and the typed
   * keyword otherwise. A query error is only printed and the adapter keeps its old data.
   */
  public void searchDepartments(@Nullable String searchText) {
    if (searchSubscription != null) {
      subscriptions.remove(searchSubscription);
    }

    searchSubscription = departmentRepository.loadDeptIntroGroups(searchText)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<DeptIntroGroupEntity>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override public void onNext(List<DeptIntroGroupEntity> groupedDepartments) {
            // Replacing the data rebinds rows, and convert then rereads searchKeyword for the
            // highlight.
            groupAdapter.setData(groupedDepartments);
          }
        });
    subscriptions.add(searchSubscription);
  }

  /**
   * Bound in onCreateView by ButterKnife, before the listeners that use them are set.
   */
  @BindView(R.id.et_search_key) EditText etSearchKey;
  @BindView(R.id.recyclerview) RecyclerView rvRight;
}
