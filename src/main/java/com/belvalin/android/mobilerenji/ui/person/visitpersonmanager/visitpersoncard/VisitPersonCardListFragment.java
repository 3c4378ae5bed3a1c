/*
 * Lists the cards bound to one visit person and lets the user open a card's detail, add a card or
 * delete one. loadCards asks the server for all of the user's related cards and keeps those whose
 * ID card number matches the person from the arguments. It shows or hides the add entry as the
 * response allows, then hands the result to showCards, which builds a new adapter and attaches the
 * info and delete listeners. Loads run on every start and whenever the fragment is shown again
 * after being hidden. cards and selectedPosition are shared between the adapter callbacks and the
 * delete request, and loadDisposables lets onDestroyView cancel pending loads.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard;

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
import android.widget.LinearLayout;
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
import com.belvalin.android.mobilerenji.data.entity.VerifiedResultBean;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonCardInfoBean;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonsInfoBean;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.recyclerview.SlideRecyclerView;
import com.belvalin.android.mobilerenji.widget.recyclerview.adapter.VisitPersonCardAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitPersonCardListFragment extends SwipeBackFragment {

    @BindView(R.id.rlList)
    SlideRecyclerView rlList;
    @BindView(R.id.cl_add_person_card)
    ConstraintLayout clAddPersonCard;
    @BindView(R.id.btnJump)
    TextView btnJump;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvBack)
    TextView tvBack;

    Unbinder unbinder;
    VisitPersonCardAdapter adapter;
    /**
     * The cards currently shown; adapter positions are used as indexes into this list for both
     * detail and delete.
     */
    List<VisitPersonCardInfoBean.CardInfoBean> cards;
    VisitPersonsInfoBean.VisitPersonInfoBean visitPersonInfo;
    /**
     * Set when a row's delete button is pressed, then read again when the deletion is confirmed
     * and when it succeeds.
     */
    int selectedPosition;
    /**
     * Holds only the load subscriptions; the delete request is never added to it.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    /**
     * Passes the person through the arguments under infoBean, the same key onCreate reads.
     */
    public static VisitPersonCardListFragment newInstance(VisitPersonsInfoBean.VisitPersonInfoBean infoBean) {
        VisitPersonCardListFragment fragment = new VisitPersonCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("infoBean", infoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            visitPersonInfo = args.getParcelable("infoBean");
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_visit_person_card_list, container, false);
        setupTitleBar(contentView, "就诊卡列表");

        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading here means the list is fetched again on every start, not only when the view is
        // first built.
        loadCards();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.error("VisitPersonCardListFragment", "onHiddenChanged(VisitPersonCardListFragment.java:107)onHiddenChanged" + hidden);
        super.onHiddenChanged(hidden);

        // Only the change to visible triggers a reload; becoming hidden does nothing.
        if (!hidden) {
            loadCards();
        }
    }

    public void showCards(List<VisitPersonCardInfoBean.CardInfoBean> list) {
        // With no cards and no earlier adapter, no adapter is created, so the delete and info
        // listeners are not installed either.
        if (list.isEmpty() && adapter == null) {
            return;
        }

        // Every call builds a new adapter and layout manager instead of updating the old ones, so
        // the listeners are attached again each time. An empty list that follows a non-empty one
        // still gets here and replaces the old rows.
        adapter = new VisitPersonCardAdapter(getActivity(), list);
        rlList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        rlList.setAdapter(adapter);
        setDeleteListener();

        adapter.setInfoClickListener(new VisitPersonCardAdapter.OnCardInfoClickListener() {
            @Override
            public void onClick5(View view, int position) {
                openCardDetail(position);
            }
        });

    }

    @OnClick(R.id.cl_add_person_card)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cl_add_person_card:
                openAddCard();
                break;
        }
    }

    private void openAddCard() {
        // Without a person from the arguments there is nobody to add a card to, so the tap is
        // ignored.
        if (visitPersonInfo == null) {
            return;
        }
        navigator.navigateTo(this, AddVisitPersonCardFragment.newInstance(visitPersonInfo));
    }

    private void openCardDetail(int cardPosition) {
        // Passes the card number and the apply flag of the entry at the tapped position.
        navigator.navigateTo(this, CardDetailQrFragment.newInstance(cards.get(cardPosition).getCardNum(),cards.get(cardPosition).getIsApply()));
    }

    private void loadCards() {

        // Each load fills its own list, which replaces cards only when the response arrives, so
        // cards from earlier loads are never carried over.
        List<VisitPersonCardInfoBean.CardInfoBean> loaded = new ArrayList<>();

        // The AppId and the application user's AppUId are wrapped by EncryptedRequestBuilder into
        // the params list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("AppId", AppConstants.APP_ID);
        params.put("AppUId", AppApplication.getInstance().getUserInfo().getAppUId());
        ArrayList<HashMap> list = EncryptedRequestBuilder.getInstance().buildEncryptedRequest(params);

        Map<String, Object> request = new HashMap<>();
        request.put("method", "GetPatientAllRelatedInfo");
        request.put("params", list);

        AppRepositoryImpl.getInstance()
                .getVisitCardInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribeHook(Disposable disposable) {
                        // Registering the subscription lets onDestroyView cancel a load that is
                        // still running when the view goes away, so handleResult does not run
                        // against unbound views.
                        loadDisposables.add(disposable);
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(Object bean) {
                        // A null body leaves the current list, adapter and add entry unchanged.
                        if (bean == null) {
                            return;
                        }
                        VisitPersonCardInfoBean msg = (VisitPersonCardInfoBean) bean;
                        // keep only the cards that belong to this visit person
                        for (int i = 0; i < msg.getList().size(); i++) {
                            Logger.debug(">>>> " + visitPersonInfo.getIDCard() + " ==? " + msg.getList().get(i).getIDCard() + "\n 卡号" + msg.getList().get(i).getCardNum());
                            if (visitPersonInfo.getIDCard().equals(msg.getList().get(i).getIDCard())) {
                                loaded.add(msg.getList().get(i));
                            }
                        }

                        // The add entry follows the server's permission on every load.
                        if (!msg.isIsCanAddCard()) {
                            // disable add card
                            clAddPersonCard.setVisibility(View.GONE);
                        } else {
                            clAddPersonCard.setVisibility(View.VISIBLE);
                        }
                        // cards is replaced only here, after filtering, so the detail and delete
                        // handlers index the list that was just shown.
                        cards = loaded;
                        showCards(cards);
                    }

                    @Override
                    public void handleError(String message, int whichPrt) {
                        // A whichPrt of 2 shows the message in a dialog; any other value shows it
                        // as a short toast.
                        if (whichPrt == 2) {
                            showSimpleMessageDialog(message);
                        } else {
                            ToastUtil.showShort(message);
                        }
                    }
                });
    }

    /**
     * Installs the delete handler on the current adapter; showCards calls this for each new
     * adapter it builds.
     */
    private void setDeleteListener() {
        adapter.setDeleteClickListener(new VisitPersonCardAdapter.OnCardDeleteClickListener() {
            @Override
            public void onClick4(View view, int position) {
                // The position is stored in a field because the confirm callback runs later, when
                // the dialog button is pressed.
                selectedPosition = position;
                new MaterialDialog.Builder(getActivity()).titleGravity(GravityEnum.START).title("确认要删除此就就诊卡嘛？").positiveText("确认")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // CancelRelation takes four positional params: the app id, an
                                // empty string, the card's related id, then 0.
                                List<Object> params = new ArrayList<>();
                                params.add(AppConstants.APP_ID);
                                params.add("");
                                params.add(cards.get(selectedPosition).getRelatedId());
                                params.add(0);

                                Map<String, Object> request = new HashMap<>();
                                request.put("method", "CancelRelation");
                                request.put("params", params);

                                AppRepositoryImpl.getInstance()
                                        .verifyAccount(request)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doFinally(() -> {
                                            dismissProgressDialog();
                                        })
                                        .subscribe(new Observer<Object>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                showDefaultProgressDialog();
                                            }

                                            @Override
                                            public void onNext(Object result) {
                                                handleVerifiedResult((VerifiedResultBean) result);

                                            }

                                            void handleVerifiedResult(VerifiedResultBean result) {
                                                if (result.getResult().equals("1")) {
                                                    showSimpleMessageDialog("就诊卡删除成功");
                                                    // On success the entry is removed locally instead of
                                                    // reloading, and notifyDataSetChanged redraws the
                                                    // whole list.
                                                    cards.remove(selectedPosition);
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    showSimpleMessageDialog("就诊卡删除失败");
                                                }
                                                // The swiped row's menu is closed after success and
                                                // after failure; onError and the cancel button close
                                                // it too.
                                                rlList.closeMenu();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Log.e("VisitPersonListFragment", "onError(VisitPersonListFragment.java:210)" + e.getMessage());
                                                ToastUtil.showShort(e.getMessage());
                                                rlList.closeMenu();

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        rlList.closeMenu();
                    }
                }).show();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // clear disposes the pending loads but keeps the composite usable, so loads started after
        // the view is recreated can still be added. dispose would instead make every later
        // addition be disposed at once.
        loadDisposables.clear();
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why pending loads are cleared before it.
        unbinder.unbind();
    }
}
