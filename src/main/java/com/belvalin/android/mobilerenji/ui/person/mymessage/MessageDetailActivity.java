/*
 * Lists the individual messages of one business type and, for rows with a link, sends the user to
 * the screen that type belongs to. The type arrives as the BusinessType extra set by
 * MessageActivity. loadData sends that type with the app and user ids to GetMyOneTypeTplMsgDetail
 * for the first page of ten, and the items in the response become the list. gotoDetailPage2
 * switches on the same extra to open an activity or show a toast. For bound cards it instead
 * launches the visit person manager with the shared verification bean.
 */
package com.belvalin.android.mobilerenji.ui.person.mymessage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.MessageDetail;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseListActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.DischargedActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.QueueActivity;
import com.belvalin.android.mobilerenji.ui.person.myappiontment.MyAppointmentActivity;
import com.belvalin.android.mobilerenji.ui.person.mygh.MyGHActivity;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.VisitPersonManageActivity;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import rx.Observer;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDetailActivity extends BaseListActivity<MessageDetail.ItemsBean> {


    @Override
    public List<RecyclerView.ItemDecoration> getItemDecorations() {
        return null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_message;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.my_message);
    }

    @Override
    public void convert(ViewHolder holder, final MessageDetail.ItemsBean message, int position) {
        holder
                .setText(R.id.tv_message_content, message.getMsg())
                .setText(R.id.message_create_time, message.getCreateTime());
        // The detail link appears only when msgUrl is non-null and non-empty; the else branch
        // hides it so a recycled row does not keep a link. The tap itself goes by business type,
        // not by the URL.
        if (message.getMsgUrl() != null && message.getMsgUrl().length() > 0) {
            holder.setVisible(R.id.rl_click_for_detail, true);
            holder.setOnClickListener(R.id.rl_click_for_detail, new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    gotoDetailPage2();
                }
            });
        } else {
            holder.setVisible(R.id.rl_click_for_detail, false);
        }
    }

    /**
     * The destination depends only on the activity's BusinessType extra, not on the tapped row, so
     * every linked row on this screen goes to the same place.
     */
    private void gotoDetailPage2() {
        String BusinessType = getIntent().getExtras().getString("BusinessType");
        Logger.error("MessageDetailActivity", "gotoDetailPage(MessageDetailActivity.java:77)" + "BusinessType" + BusinessType + "    msg " + getIntent().getExtras().getString("msg") + "     " + "CreateTime" + getIntent().getExtras().getString("CreateTime"));

        // A switch on a String compares with equals, so the type text must match a case label
        // exactly; unknown types fall to default and do nothing. Paired cases, such as a booking
        // and its cancellation, share one target.
        switch (BusinessType) {
            case "预约挂号成功":
                openActivity(MyAppointmentActivity.class);
                break;
            case "取消预约挂号成功":
                openActivity(MyAppointmentActivity.class);
                break;
            case "缴费成功通知":
                // Both payment-related types only show a short toast and open no screen.
                ToastUtil.showShort("缴费功能暂未开放");
                break;
            case "缴费提醒":
                ToastUtil.showShort("缴费功能暂未开放");
                break;
            case "挂号成功":
                openActivity(MyGHActivity.class);
                break;
            case "取消挂号成功":
                openActivity(MyGHActivity.class);
                break;
            case "绑卡成功":
                Logger.info(CheckVerifiedBean.getSingleton().toString());
                // The manager screen opens only when the shared bean has a non-empty account
                // mobile; otherwise the tap does nothing beyond the log.
                if (!TextUtils.isEmpty(CheckVerifiedBean.getSingleton().getAccountMobile())) {
                    VisitPersonManageActivity.launch(CheckVerifiedBean.getSingleton());
                }
                break;
            case "排队叫号提醒":
                openActivity(QueueActivity.class);
                break;
            case "出院提醒":
                openActivity(DischargedActivity.class);
                break;
            case "预约就诊提醒":
                // This type shows a fixed toast with instructions instead of opening a screen.
                ToastUtil.showShort("抗疫期间，请就诊当日在微信关注康华诊疗中心就医服务号，提前完成流行病学调查的填报并出示给工作人员，谢谢配合！");
                break;
            default:
                break;
        }
    }


    @Override
    public void loadData() {
        showLoading();
        HttpResquest<Map<String, String>> resquest = new HttpResquest<>();
        Map<String, String> args = new HashMap<>();
        // 接口参数以数组形式传递
        Map[] params = new Map[1];
        args.put("AppId", AppConstants.clientId);
        args.put("Origin", AppApplication.getInstance().getUserInfo().getOrigin() + "");
        args.put("AppUId", AppApplication.getInstance().getUserInfo().getAppUId());
        // Reads the same extra key that MessageActivity writes, so the activity must be started
        // with extras.
        args.put("BusinessType", getIntent().getExtras().getString("BusinessType"));
        // Only page 1, with up to 10 items, is requested; this screen fetches no further pages.
        args.put("CurrentPage", "1");
        args.put("PageSize", "10");
        params[0] = args;
        resquest.setMethod("GetMyOneTypeTplMsgDetail");
        resquest.setParams(params);
        Logger.debug("requestjson", new Gson().toJson(resquest));
        Subscription subscription = ApiClient.getApi().getMyOneTypeTplMsgDetail(AppApplication.getInstance().getAuthorization(),
                resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<MessageDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        dismissProgressDialog();
                        showErrorView(getRecyclerView());
                    }

                    @Override
                    public void onNext(HttpResponse<MessageDetail> response) {
                        dismissProgressDialog();
                        Logger.debug("MsgList", response.getCode());
                        if (response.getCode().equals("0")) {
                            MessageDetail message = response.getResult();
                            // The items sit inside the MessageDetail wrapper. A null or empty list
                            // is still passed to setData before the no-data view appears.
                            List<MessageDetail.ItemsBean> messages = message.getItems();
                            if (null == messages || messages.size() <= 0) {
                                setData(messages);
                                showNoDataView(getRecyclerView());
                            } else {
                                showContent();
                                setData(messages);
                            }
                        } else {
                            // Any code other than "0" shows the error view.
                            showErrorView(getRecyclerView());
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("onNewIntent");
    }

}
