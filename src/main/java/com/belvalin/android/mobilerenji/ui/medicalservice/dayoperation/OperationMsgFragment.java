/*
 * Shows grouped day-surgery messages in a list. loadData posts a request that carries app and
 * login identifiers, and the response either goes to the base list through setData or becomes an
 * error or no-data view. convert binds each row with the message type, date, coloured body and an
 * unread dot. Tapping any row asks the host activity to switch to the reminder fragment, using
 * this class's simple name as the tag. Pull-to-refresh is turned off once the view exists.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.dayoperation;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EntityOperationMsg;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseListFragment;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationMsgFragment extends BaseListFragment<EntityOperationMsg> {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With refresh disabled, the list changes only through loadData.
        setRefreshEnabled(false);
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
        return R.layout.item_mymessage_groupby;
    }

    @Override
    public List<View> getFooterViews(LayoutInflater inflater,
                                     ViewGroup parent) {
        // A single footer view is added below the list.
        List<View> footerViews = new ArrayList<View>();
        footerViews.add(inflater.inflate(R.layout.message_footer_view, parent,
                false));
        return footerViews;
    }

    @Override
    public void convert(ViewHolder holder, final EntityOperationMsg data,
                        int position) {
        // The create time is cut to its first ten characters, so a shorter value throws
        // StringIndexOutOfBoundsException. ReminderMsgFragment checks the length first.
        holder.setText(R.id.my_message_type, data.getBusinessType())
                .setText(R.id.my_message_time, data.getCreateTime().substring(0, 10))
                .setText(R.id.my_message_content,
                        formatMessage(data.getMsg()))
                .setOnClickListener(R.id.rl_msg_item, new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // Every row opens the same reminder fragment; the tapped item's data is
                        // not passed on.
                        activityCallback
                                .switchFragmentByTag(
                                        OperationMsgFragment.class
                                                .getSimpleName(),
                                        ReminderMsgFragment.newInstance());
                        Logger.debug("message", "intent");
                    }
                });
        holder.setImageResource(R.id.my_message_type_img, R.drawable.my_message_icon02);
        // Resource 0 clears the image, so a recycled row never keeps a dot left over from an
        // earlier item.
        if (data.getUnReadCount() != 0) {
            holder.setImageResource(R.id.my_message_unread, R.drawable.red_dot);
        } else {
            holder.setImageResource(R.id.my_message_unread, 0);
        }
    }

    @Override
    public void loadData() {
        showDefaultProgressDialog();
        HttpResquest<Map<String, String>> resquest = new HttpResquest<>();
        Map<String, String> params = new HashMap<>();
        // The request takes an array of parameter maps, so the single map is wrapped in an array
        // of one.
        Map<String, String>[] maps = new Map[1];
        params.put("AppId", AppConstants.APP_ID);
        // Concatenating with an empty string turns the origin into a String for the map.
        params.put("Origin", AppApplication.getInstance().getLoginInfo().getOrigin() + "");
        params.put("AppUId", AppApplication.getInstance().getLoginInfo().getAppUId());
        maps[0] = params;
        resquest.setMethod("GetOperationMsgGroupBy");
        resquest.setParams(maps);
        Logger.debug("requestjson", new Gson().toJson(resquest));
        // The request runs on the io scheduler, and the callbacks run on the main thread because
        // they change views.
        addSubscription(ApiClient.getInstance().getOperationMsgGroupBy(AppApplication.getInstance().getToken(), resquest)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<List<EntityOperationMsg>>>() {

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure closes the progress dialog and replaces the
                        // list with the error view.
                        e.printStackTrace();
                        dismissProgressDialog();
                        showErrorView2(getRecyclerView());
                    }

                    @Override
                    public void onNext(HttpResponse<List<EntityOperationMsg>> response) {
                        dismissProgressDialog();
                        Logger.debug("MsgList", response.getCode());
                        // Only code "0" counts as success, and every other code shows the error
                        // view. A null code would throw here.
                        if (response.getCode().equals("0")) {
                            List<EntityOperationMsg> messageDetails = response
                                    .getResult();
                            if (messageDetails != null
                                    && messageDetails.size() > 0) {
                                setData(messageDetails);
                                hideStatusViews();
                            } else {
                                // setData still receives the empty or null result before the
                                // no-data view is shown.
                                setData(messageDetails);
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

    // Colours the text after the full-width colon of each line; a last line without one is coloured whole.
    private SpannableStringBuilder formatMessage(String content) {
        // Empty or null content yields an empty builder, so the row shows no text.
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        if (TextUtils.isEmpty(content)) {
            return builder;
        }

        // For "Time：9:00\nNote", the first line colours "9:00" and the second line, which has no
        // colon but is last, is coloured whole. Each line gets "\n" appended, so the result always
        // ends with a newline. split drops trailing empty strings, so "a：b\n" yields one line.
        String[] lines = content.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            SpannableString temp = new SpannableString(line + "\n");
            // Only the first full-width colon is matched, and a half-width colon is ignored.
            int end = line.indexOf("：");
            if (end != -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#193375"));
                // The span stops at line.length(), so the appended newline is never coloured. A
                // colon at the end of the line gives an empty span.
                temp.setSpan(span, end + 1, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (i == lines.length - 1) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#193375"));
                temp.setSpan(span, 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(temp);
        }
        return builder;
    }

}
