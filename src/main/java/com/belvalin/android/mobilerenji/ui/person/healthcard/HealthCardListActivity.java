/*
 * Lists the user's bound health cards, or lets another screen pick one of them. onCreate reads the
 * from_other_business extra, which sets the title and decides what a card tap does. loadCards then
 * fetches the list over the network and shows either a card list fragment or a no-card fragment.
 * The fragments call back through HealthCardListener. A RESULT_OK from a child screen reloads the
 * list with hasChange set. Pending requests live in one CompositeSubscription, which is cleared on
 * destroy.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EntityUserData;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.CustomDialog;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import java.util.List;

public class HealthCardListActivity extends BaseSwipeBackActivity implements HealthCardListener {
    /**
     * When true the screen acts as a picker: tapping a card returns it to the caller instead of
     * opening the edit screen.
     */
    private boolean fromOtherBusiness = false;
    /**
     * Non-null only while the list fragment is the one on screen; showNoBindingCard resets it so
     * the next non-empty load builds a new one.
     */
    private CardListFragment cardListFragment;
    /**
     * Collects every network subscription so onDestroy can cancel them together.
     */
    private CompositeSubscription disposables;
    /**
     * Kept in a field because the OK-button lambda reads the dialog, which only exists once
     * build() has returned.
     */
    private CustomDialog dialog;
    private Handler handler = new Handler() {

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_card);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        TextView tv_title = findViewById(R.id.tv_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromOtherBusiness = bundle.getBoolean("from_other_business", false);
        }
        if (fromOtherBusiness) {
            tv_title.setText(R.string.select_health_card);
        } else {
            tv_title.setText(R.string.health_card);
        }

        // Created before the first load, since loadCards adds its subscription to it.
        disposables = new CompositeSubscription();
        // The first load passes hasChange false; only reloads after a child screen returns
        // RESULT_OK pass true.
        loadCards(false);

    }

    /**
     * 加载就诊卡列表
     */
    private void loadCards(boolean hasChange) {
        // Asks the server for the bound list, passing the app code, the user's app id and "0" as
        // parameters and the token alongside. The loading indicator is hidden on error or on the
        // response.
        showLoading();
        HttpResquest<String> httpResquest = new HttpResquest<>();
        String[] param = new String[]{AppConstants.APP_CODE, AppApplication.getInstance().getUserInfo().getAppUId(), "0"};
        Logger.debug("userbind", AppApplication.getInstance().getToken());
        httpResquest.setMethod("GetUserBindList");
        httpResquest.setParams(param);
        Logger.debug("userbind", new Gson().toJson(httpResquest));

        // The request runs on the IO scheduler and results come back on the main thread, so the
        // toasts and fragment changes below happen on the UI thread.
        Subscription subscription = ApiClient.getInstance().getUserBindList(AppApplication.getInstance().getToken(), httpResquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<EntityUserData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing failure, prints the trace, shows the exception
                        // message and hides the loading indicator.
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtil.showShort(e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onNext(HttpResponse<EntityUserData> result) {
                        hideLoading();
                        Logger.debug("edircard", new Gson().toJson(result));
                        // An outer code other than "0" means the call itself failed; the
                        // envelope's error message is shown and the current fragment stays as it
                        // was.
                        if (!result.getCode().equals("0")) {
                            ToastUtil.showShort(result.getError().getMessage());
                        } else {
                            // Inner code 0 is treated as no bound cards and -1 shows a fixed
                            // toast; any other value reads the user data list, e.g. code 1 with
                            // two entries shows two cards.
                            if (result.getResult().getCode() == 0) {
                                showNoBindingCard(hasChange);
                            } else if (result.getResult().getCode() == -1) {
                                ToastUtil.showShort("登录已过期,请重新登录");
                            } else {
                                List<EntityUserData.UserDataBean> userDataBeanList = result.getResult().getUserData();
                                // A null or empty list falls back to the no-card fragment, as code
                                // 0 does.
                                if ((userDataBeanList == null) || (userDataBeanList.size() == 0)) {
                                    showNoBindingCard(hasChange);
                                } else {
                                    showCards(userDataBeanList, result.getResult().getMaxNum(), hasChange);
                                }
                            }
                        }
                    }
                });

        // Registered so onDestroy can unsubscribe it if the activity closes mid-request.
        disposables.add(subscription);
    }


    private void showCards(List<EntityUserData.UserDataBean> userDataBeanList, String maxNum, boolean hasChange) {
        // The list fragment is created when none is shown. Later loads update it in place rather
        // than replacing it.
        if (cardListFragment == null) {
            cardListFragment = CardListFragment.newInstance(userDataBeanList, fromOtherBusiness, hasChange);
            showFragment(cardListFragment);
        } else {
            cardListFragment.updateList(userDataBeanList, hasChange);
        }
    }


    private void showNoBindingCard(boolean hasChange) {
        // Dropped so a later non-empty load creates and shows a fresh list fragment instead of
        // updating one that is no longer displayed.
        cardListFragment = null;
        showFragment(NoBindingCardFragment.newInstance(hasChange));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes any request still in flight so its callbacks don't run against a destroyed
        // activity.
        disposables.clear();
    }

    @Override
    public void onCardSelected(int position, EntityUserData.UserDataBean card) {
        if (fromOtherBusiness) {//返回
            // Picker mode sends the tapped card back as a Parcelable under "one_Health_card_data"
            // with RESULT_OK, then closes this screen.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("one_Health_card_data", card);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            goBack();
        } else {
            // In normal mode, opens the edit screen for the card's related id with request code
            // 257; its RESULT_OK makes onActivityResult reload the list.
            Intent intent = new Intent(this, EditHealthCardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("relation_id", card.getRelatedId());
            intent.putExtras(bundle);
            openActivityForResult(intent, 257);
        }
    }

    @Override
    public void showBindingHint() {
        // Not cancelable, so only the OK button closes it; each call builds a new dialog and
        // replaces the field.
        dialog = new CustomDialog.Builder(this)
                .setTheme(R.style.customDialog)
                .setHeight(600)
                .setWidth(300)
                .setCancelable(false)
                .setContentView2(R.layout.dialog_alert_confim)
                .setText2(R.id.title, "提示")
                .setHtmlText(R.id.message, "请到《我的-就诊人管理》进行管理就诊人和就诊卡")
                .setClickListener(R.id.tv_ok, view -> {
                    dialog.dismiss();
                })
                .build();
        dialog.show();
    }

    @Override
    public void showQRCode(String cardid) {
        // ShowQRCodeActivity draws its QR code from the "key" extra.
        openActivityWithKey(cardid, ShowQRCodeActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Either request code with RESULT_OK reloads with hasChange true; cancelled results and
        // other request codes go to the base class.
        if ((requestCode == 256 || requestCode == 257) && resultCode == RESULT_OK) {
            loadCards(true);//刷新列表界面
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
