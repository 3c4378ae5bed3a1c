/*
 * Shows the signed-in account's list of visiting persons fetched from the server, and lets the
 * user open one, open its cards, add one or delete one. Each time the fragment starts or turns
 * visible again it checks the verification bean. A real status of 1 loads the list with an
 * encrypted "GetPatient" request; any other value shows a blocking dialog that leads to
 * verification or back. The response fills visitPersons, which showVisitPersons hands to a new
 * adapter, and the delete flow later removes from that same list. Request subscriptions are
 * gathered in one CompositeDisposable that onDestroyView clears.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonsInfoBean;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.person.verified.VerifiedWayFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard.VisitPersonCardListFragment;
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.recyclerview.SlideRecyclerView;
import com.belvalin.android.mobilerenji.widget.recyclerview.adapter.VisitPersonAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitPersonListFragment extends SwipeBackFragment {
    Unbinder unbinder;

    /**
     * Static, so it is shared by every instance and holds whatever bean the most recent onCreate
     * read; loading, deleting and navigation all read it.
     */
    static CheckVerifiedBean verifiedBean;

    @BindView(R.id.rl_list)
    SlideRecyclerView rlList;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.cl_add_person)
    ConstraintLayout clAddPerson;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Holds the persons currently shown; after a load it is the very list object given to the
     * adapter, so removing from it and notifying the adapter updates the rows.
     */
    List<VisitPersonsInfoBean.VisitPersonInfoBean> visitPersons;
    VisitPersonAdapter adapter;
    /**
     * Collects every request subscription so onDestroyView can dispose them together and no
     * callback reaches views that are no longer bound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Position of the row whose delete was tapped; kept in a field because the confirm dialog's
     * callback runs later and reads it then.
     */
    int selectedPosition;

    /**
     * Stores the bean under the key "checkVerifiedBean", which onCreate reads back; arguments set
     * here are kept by the framework when the fragment is recreated.
     */
    public static VisitPersonListFragment newInstance(CheckVerifiedBean checkVerifiedBean) {

        VisitPersonListFragment fragment = new VisitPersonListFragment();
        Bundle args = new Bundle();
        args.putParcelable("checkVerifiedBean", checkVerifiedBean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Runs on every creation, so the static bean is refreshed from this instance's
            // arguments.
            verifiedBean = bundle.getParcelable("checkVerifiedBean");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_person_list, container, false);
        setupTitleBar(view, "就诊人列表");
        // Binding must follow inflation because it looks the fields' views up inside this view;
        // the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.error("VisitPersonListFragment","onStart(VisitPersonListFragment.java:96)"+"start");
        // Only a real status of 1 counts as verified; any other value shows the verification
        // dialog instead of loading.
        if (verifiedBean.getRealStatus() == 1) {
            loadData();
        } else {
            showVerifyDialog();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.error("VisitPersonListFragment","onHiddenChanged(VisitPersonListFragment.java:108)"+"onHiddenChanged");
        super.onHiddenChanged(hidden);
        // Acts only when the fragment turns visible (hidden is false), repeating the start-up
        // check so the list is fetched again; turning hidden does nothing.
        if(!hidden){
            if (verifiedBean.getRealStatus() == 1) {
                loadData();
            } else {
                showVerifyDialog();
            }
        }
    }

    private void loadData() {
        Logger.error("VisitPersonListFragment","initData(VisitPersonListFragment.java:124)"+verifiedBean.toString());
        // Keeps the current list if the response is null or fails; otherwise it is replaced by the
        // response list.
        if (visitPersons == null) {
            visitPersons = new ArrayList<>();
        }
        // The account fields go through EncryptedRequestBuilder, and the resulting list is sent as
        // "params" beside the method name "GetPatient".
        HashMap<String, Object> params = new HashMap<>();
        params.put("AppId", AppConstants.APP_ID);
        params.put("AppUId", AppApplication.getInstance().getUserInfo().getAppUId());
        params.put("AccountMobile", verifiedBean.getAccountMobile());
        params.put("AccountIdCard", verifiedBean.getIDCard());

        ArrayList<HashMap> list = EncryptedRequestBuilder.getInstance().buildEncryptedRequest(params);
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "GetPatient");
        requestParams.put("params", list);

        // Subscribed on the io scheduler and observed on the main thread so the handlers may touch
        // views; doFinally closes the progress dialog after success, error or disposal alike.
        AppRepositoryImpl.getInstance().getVisitPersons(requestParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissProgressDialog())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSubscribeHook(Disposable d) {
                        // Registering the disposable lets onDestroyView cancel this request; the
                        // progress dialog opened here is closed by doFinally.
                        disposables.add(d);
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(Object visitPersonInfo) {
                        // A null result changes nothing: no views are updated and the list stays
                        // as it was.
                        if (visitPersonInfo == null) {
                            return;
                        }
                        // The result is cast without a check, so the repository must emit a
                        // VisitPersonsInfoBean for this call.
                        VisitPersonsInfoBean visitPersonsInfoBean = (VisitPersonsInfoBean) visitPersonInfo;
                        visitPersons = visitPersonsInfoBean.getList();
                        // Reaching maxNum hides the add entry; with a maxNum of -1, two or more
                        // persons hide it.
                        int maxNum = visitPersonsInfoBean.getMaxNum();
                        // For example, maxNum 3 with 3 persons hides the entry, and maxNum -1 with
                        // 1 person shows it.
                        if (maxNum != -1 ? visitPersons.size() >= maxNum : visitPersons.size() >= 2) {
                            clAddPerson.setVisibility(View.GONE);
                        } else {
                            clAddPerson.setVisibility(View.VISIBLE);
                        }

                        // With maxNum -1 the info text is left unchanged. With maxNum 5 and no
                        // persons the text states the limit of 5; with 2 persons it states 2 added
                        // and 3 remaining (5 - 2).
                        if (visitPersonsInfoBean.getMaxNum() != -1) {
                            if (visitPersons.size() == 0) {
                                tvInfo.setText("最多添加" + visitPersonsInfoBean.getMaxNum() + "人");
                            } else if (visitPersons.size() > 0) {
                                tvInfo.setText("已添加" + visitPersons.size() + "人，还可以添加"
                                        + (visitPersonsInfoBean.getMaxNum() - visitPersons.size()) + "人");
                            }

                        }

                        // Runs after the add entry and text are updated, with the list just
                        // received, even when it is empty.
                        showVisitPersons(visitPersons);
                    }

                    @Override
                    public void handleError(String message, int code) {
                        // Code 2 shows the message in a dialog the user must dismiss; any other
                        // code shows it as a short toast.
                        if (code == 2) {
                            showSimpleMessageDialog(message);
                        } else {
                            ToastUtil.showShort(message);
                        }
                    }
                });
    }

    /**
     * An empty list detaches any previous adapter and returns early. A non-empty list gets a new adapter
     * built on this same list object, and click positions index into it.
     */
    public void showVisitPersons(List<VisitPersonsInfoBean.VisitPersonInfoBean> visitPersons) {
        if (visitPersons.isEmpty()) {
            rlList.setAdapter(null);
            return;
        }
        // A fresh adapter and layout manager are made on every call, so all listeners below are
        // set again each time.
        adapter = new VisitPersonAdapter(getActivity(), visitPersons);
        rlList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rlList.setAdapter(adapter);

        // Must come after the adapter field is assigned, since it sets the delete listener on that
        // field.
        setupDeleteAction();

        adapter.setInfoClickListener(new VisitPersonAdapter.OnPersonInfoClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes visitPersons, the same list the adapter displays, so it picks
                // the tapped row.
                openPersonDetail(visitPersons.get(position));

            }
        });

        adapter.setVisitCardClickListener(new VisitPersonAdapter.OnVisitCardClickListener() {
            @Override
            public void onClick(View view, int position) {
                openPersonCards(visitPersons.get(position));
            }
        });
    }

    @OnClick(R.id.cl_add_person)
    public void onClick() {
        openAddPerson();
    }

    private void setupDeleteAction() {
        adapter.setDeleteClickListener(new VisitPersonAdapter.OnPersonDeleteClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Saved before the dialog opens; the confirm callback reads it later to pick the
                // person and to remove that row.
                selectedPosition = position;
                new MaterialDialog.Builder(getActivity())
                        .titleGravity(GravityEnum.START)
                        .title("确认要删除此就诊人嘛？")
                        .positiveText("确认")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ArrayList<HashMap> hps = new ArrayList<>();
                                HashMap<String, Object> params = new HashMap<>();
                                // The id is sent as a string; the person's id card and name come
                                // from the same row, and the account fields from the static bean.
                                params.put("Id", "" + visitPersons.get(selectedPosition).getId());
                                params.put("accountIdCard", verifiedBean.getIDCard());
                                params.put("accountMobile", verifiedBean.getAccountMobile());
                                params.put("appId", AppConstants.APP_ID);
                                params.put("appUId", AppApplication.getInstance().getUserInfo().getAppUId());
                                params.put("idCard", visitPersons.get(selectedPosition).getIDCard());
                                params.put("name", visitPersons.get(selectedPosition).getName());

                                Logger.debug("删除就诊人 >>>> "+params.toString());

                                ArrayList<HashMap> list = EncryptedRequestBuilder.getInstance().buildEncryptedRequest(params);
                                Map<String, Object> requestParams = new HashMap<>();
                                requestParams.put("method", "DeletePatient");
                                requestParams.put("params", list);

                                // Uses updateUser with method "DeletePatient"; the subscription
                                // joins disposables so onDestroyView cancels it, and doFinally
                                // closes the progress dialog.
                                AppRepositoryImpl.getInstance().updateUser(requestParams).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doFinally(() -> dismissProgressDialog())
                                        .subscribe(new io.reactivex.Observer() {
                                            @Override
                                            public void onNext(Object result) {
                                                // The emitted value is cast to Boolean without a
                                                // check; true is taken as a successful delete.
                                                onDeleteResult((Boolean) result);
                                            }

                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                disposables.add(d);
                                                showDefaultProgressDialog();
                                            }

                                            public void onDeleteResult(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    showSimpleMessageDialog("就诊人删除成功");
                                                    // Removing from visitPersons also removes the row
                                                    // from the adapter because both share that list; the
                                                    // add entry is made visible whatever maxNum is, and
                                                    // the info text is not updated here.
                                                    visitPersons.remove(selectedPosition);
                                                    adapter.notifyDataSetChanged();
                                                    clAddPerson.setVisibility(View.VISIBLE);
                                                } else {
                                                    showSimpleMessageDialog("就诊人删除失败");
                                                }
                                                // The row's slide menu is closed after each outcome:
                                                // success, failure, error or cancel.
                                                rlList.closeMenu();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // On error the throwable's message is shown as a
                                                // short toast rather than a dialog.
                                                Log.e("VisitPersonListFragment", "onError(VisitPersonListFragment.java:260)"+e.getMessage());
                                                ToastUtil.showShort(e.getMessage());
                                                rlList.closeMenu();
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                            }
                        })
                        .negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                rlList.closeMenu();
                            }
                        })
                        .show();
            }
        });
    }

    private void openAddPerson() {
        // Without a bean there is nothing to pass to the add screen, so the tap does nothing.
        if (verifiedBean == null) {
            return;
        }
        activityCallback.addFragment(this, AddVisitPersonFragment.newInstance(verifiedBean));
    }

    private void openPersonDetail(VisitPersonsInfoBean.VisitPersonInfoBean infoBean) {
        // Returns without opening the detail screen when no bean is held, even though the detail
        // screen is given only the person.
        if (verifiedBean == null) {
            return;
        }

        activityCallback.addFragment(this, VisitPersonInfoDetailFragment.newInstance(infoBean));
    }

    private void openPersonCards(VisitPersonsInfoBean.VisitPersonInfoBean visitPersonInfoBean) {
        // No bean check here; the card list receives only the tapped person.
        activityCallback.addFragment(this, VisitPersonCardListFragment.newInstance(visitPersonInfoBean));
    }

    private void showVerifyDialog() {
        // Not cancelable, so the user must choose: the positive button opens the verification
        // screen, the negative one goes back and shows a toast.
        new MaterialDialog.Builder(getActivity())
                .titleColor(getResources().getColor(R.color.white_background))
                .backgroundColor(getResources().getColor(R.color.black_overlay))
                .titleGravity(GravityEnum.START)
                .customView(R.layout.dialog_verified, false)
                .positiveText("去实名")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activityCallback.addFragment(VisitPersonListFragment.this, VerifiedWayFragment.newInstance());
                    }
                })
                .negativeText("关闭")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activityCallback.goBack();
                        ToastUtil.showShort("取消实名");
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes pending requests before the views are released, so their callbacks do not run
        // against unbound views.
        disposables.clear();
        unbinder.unbind();
    }
}
