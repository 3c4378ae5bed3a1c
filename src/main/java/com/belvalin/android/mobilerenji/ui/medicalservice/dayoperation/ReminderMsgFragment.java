/*
 * Lists reminder messages of one business type for the logged-in user. loadData requests the first
 * page of ten items with the app and login identifiers, hands the items to the base list through
 * setData on success, and otherwise shows a no-data or error view. convert binds each item's text
 * and a shortened time into a row whose detail link is hidden and whose content block is not
 * clickable. OperationMsgFragment creates it through newInstance when a row is tapped.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.dayoperation;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.MessageDetail;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseListFragment;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReminderMsgFragment extends BaseListFragment<MessageDetail.ItemsBean> {

    public static ReminderMsgFragment newInstance() {
        // The arguments bundle is attached but stays empty, because nothing is read from it.
        Bundle args = new Bundle();

        ReminderMsgFragment fragment = new ReminderMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A public no-argument constructor lets the framework re-create the fragment when it restores
     * state.
     */
    public ReminderMsgFragment() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.jyfw_rjss);
    }

    @Override
    public List<RecyclerView.ItemDecoration> getItemDecorations() {
        return null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_message;
    }

    @Override
    public List<View> getFooterViews(LayoutInflater inflater, ViewGroup parent) {
        List<View> footerViews = new ArrayList<>();
        footerViews.add(inflater.inflate(R.layout.message_footer_view, parent, false));
        return footerViews;
    }

    @Override
    public void convert(ViewHolder holder, final MessageDetail.ItemsBean data, int position) {
        holder.setText(R.id.tv_message_content, data.getMsg())
                .setVisible(R.id.rl_click_for_detail, false)
                .setText(R.id.message_create_time, data.getCreateTime().length() >= 16 ? data.getCreateTime().substring(0, 16) : data.getCreateTime());
        LinearLayout l = (LinearLayout) holder.getView(R.id.ll_message_detail_content);
        // These are set on every bind, so each row, including a recycled one, ends up with a
        // non-clickable block and the same background.
        l.setClickable(false);
        l.setBackgroundResource(R.drawable.message_white_bg_with_corner);

    }

    @Override
    public void loadData() {
        showDefaultProgressDialog();
        HttpResquest<Map<String, String>> resquest = new HttpResquest<>();
        Map<String, String> params = new HashMap<>();
        Map<String, String>[] maps = new Map[1];
        params.put("AppId", AppConstants.APP_ID);
        params.put("Origin", AppApplication.getInstance().getLoginInfo().getOrigin() + "");
        params.put("AppUId", AppApplication.getInstance().getLoginInfo().getAppUId());
        // The business type is a fixed literal, so this fragment only ever lists that one type.
        params.put("BusinessType", "温馨提醒");
        // Only the first page of ten is requested, and nothing here asks for later pages.
        params.put("CurrentPage", "1");
        params.put("PageSize", "10");
        maps[0] = params;
        resquest.setMethod("GetMyOneTypeTplMsgDetail");
        resquest.setParams(maps);
        Logger.debug("requestjson", new Gson().toJson(resquest));
        addSubscription(ApiClient.getInstance().getMyOneTypeTplMsgDetail(AppApplication.getInstance().getToken(), resquest)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<MessageDetail>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        showErrorView2(getRecyclerView());
                    }

                    @Override
                    public void onNext(HttpResponse<MessageDetail> response) {
                        dismissProgressDialog();
                        Logger.debug("MsgList", response.getCode());
                        if (response.getCode().equals("0")) {
                            // A successful code with a null result would throw here, before the
                            // items are checked.
                            List<MessageDetail.ItemsBean> messageDetails = response.getResult().getItems();
                            if (messageDetails != null && messageDetails.size() > 0) {
                                setData(messageDetails);
                                hideStatusViews();
                            } else {
                                // Unlike OperationMsgFragment, setData is not called on an empty
                                // result, so the list data stays as it was.
                                showNoDataView2(getRecyclerView());
                            }
                        } else {
                            showErrorView2(getRecyclerView());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
