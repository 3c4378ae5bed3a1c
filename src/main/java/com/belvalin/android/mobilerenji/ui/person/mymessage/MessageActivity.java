/*
 * Shows the user's messages grouped by business type, one row per type with its date, highlighted
 * text and an unread dot. loadData sends GetMyTplMsgGroupBy with the app id and the current user's
 * origin and id. Back on the main thread it feeds the list to setData and picks the content, empty
 * or error view. convert binds each Message and opens MessageDetailActivity with the message text,
 * create time and business type as extras. The detail screen reads those same keys, so they must
 * match.
 */
package com.belvalin.android.mobilerenji.ui.person.mymessage;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.Message;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseListActivity;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.Observer;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/message")
public class MessageActivity extends BaseListActivity<Message> {
    /**
     * Navigates through ARouter to the path declared on this class, so the two strings must stay
     * equal.
     */
    public static void openMessageCenter() {
        ARouter.getInstance().build("/message/message").navigation();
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
    public String getTitleText() {
        return getString(R.string.my_message);
    }

    @Override
    public void convert(ViewHolder holder, final Message message, int position) {
        holder
                .setText(R.id.my_message_type, message.getBusinessType())
                .setText(R.id.my_message_time, message.getCreateTime().substring(0, 10))
                .setText(R.id.my_message_content, highlightContent(message.getMsg()))
                .setOnClickListener(R.id.rl_msg_item, new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        Intent mIntent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                        Bundle extras = new Bundle();
                        // MessageDetailActivity reads these three keys back in loadData and
                        // gotoDetailPage2, so renaming any of them breaks that screen.
                        extras.putString("msg", message.getMsg());
                        extras.putString("CreateTime", message.getCreateTime());
                        extras.putString("BusinessType", message.getBusinessType());
                        mIntent.putExtras(extras);
                        Logger.error("MessageActivity", "onSingleClick(MessageActivity.java:81)" + message.getBusinessType());
                        startActivity(mIntent);
                    }
                });
        // Business types that contain a fixed marker word get the second icon; all others get the
        // first.
        if (!message.getBusinessType().contains("提醒")) {
            holder.setImageResource(R.id.my_message_type_img, R.drawable.my_message_icon01);
        } else {
            holder.setImageResource(R.id.my_message_type_img, R.drawable.my_message_icon02);
        }
        // A positive unread count shows the red dot, and zero or below hides it, so a reused row
        // does not keep a stale dot.
        if (message.getUnReadCount() > 0) {
            holder.setImageResource(R.id.my_message_unread, R.drawable.red_dot)
                    .setVisible(R.id.my_message_unread, true);
        } else if (message.getUnReadCount() <= 0) {
            holder.setVisible(R.id.my_message_unread, false);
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
        // Origin is turned into text by concatenating it with an empty string, since every map
        // value must be a String.
        args.put("Origin", AppApplication.getInstance().getUserInfo().getOrigin() + "");
        args.put("AppUId", AppApplication.getInstance().getUserInfo().getAppUId());
        params[0] = args;
        resquest.setMethod("GetMyTplMsgGroupBy");
        resquest.setParams(params);
        Logger.debug("requestjson", new Gson().toJson(resquest));
        Subscription subscription = ApiClient.getApi().getMyTplMsgGroupBy(AppApplication.getInstance().getAuthorization(),
                resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<List<Message>>>() {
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
                    public void onNext(HttpResponse<List<Message>> response) {
                        dismissProgressDialog();
                        if (response.getCode().equals("0")) {
                            List<Message> messages = response.getResult();
                            // A null or empty list is still passed to setData before the no-data
                            // view appears.
                            if (null == messages || messages.size() <= 0) {
                                setData(messages);
                                showNoDataView(getRecyclerView());
                                return;
                            } else {
                                setData(messages);
                                showContent();
                            }
                        } else {
                            // Any code other than "0" shows the error view, whatever result came
                            // with it.
                            showErrorView(getRecyclerView());
                        }
                    }
                });
        addSubscription(subscription);
    }


    //高亮每行冒号后的内容，没有冒号时高亮最后一行
    private SpannableStringBuilder highlightContent(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        // Null or empty content returns an empty builder, so split is never reached.
        if (TextUtils.isEmpty(content)) {
            return builder;
        }
        String[] strings = content.split("\n");
        for (int j = 0; j < strings.length; j++) {
            String anotherString = strings[j];
            SpannableString spanStr = new SpannableString(anotherString + "\n");
            int index = anotherString.indexOf("：");
            if (index != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#193375"));
                // The span ends at the line length rather than the SpannableString length, so the
                // added newline stays uncoloured; a colon at the very end gives an empty span.
                spanStr.setSpan(colorSpan, index + 1, anotherString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if (j == strings.length - 1) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#193375"));
                    spanStr.setSpan(colorSpan, 0, anotherString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            builder.append(spanStr);
        }
        return builder;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("onNewIntent");
    }

}
