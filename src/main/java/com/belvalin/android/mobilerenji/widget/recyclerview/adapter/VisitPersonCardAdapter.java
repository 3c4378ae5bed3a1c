/*
 * Binds card entries into item_visit_person_card_list rows. Each row shows the card number passed
 * through PasswordUtils.mask, the patient name, and a kind label. The label is the fixed text 电子卡
 * when isApply is 1 and the card type name otherwise. Two click targets, the info area and the
 * delete icon, carry the row position in their tags and report to separate optional listeners.
 * Every bind and every info click is also logged through Logger.
 */
package com.belvalin.android.mobilerenji.widget.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PasswordUtils;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonCardInfoBean;

import java.util.List;

public class VisitPersonCardAdapter extends BaseItemAdapter<VisitPersonCardInfoBean.CardInfoBean> {

    /**
     * Stored but not read in the shown code.
     */
    private Context context3;

    public VisitPersonCardAdapter(Context context, List<VisitPersonCardInfoBean.CardInfoBean> visitPersonsCardInfoBean) {
        super(context, visitPersonsCardInfoBean, R.layout.item_visit_person_card_list);
        this.context3 = context;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, VisitPersonCardInfoBean.CardInfoBean cardInfoBean, int position) {
        // Runs on every bind and writes the entry's full toString to the log.
        Logger.error("VisitPersonCardAdapter", "onBindData(VisitPersonCardAdapter.java:34)" + cardInfoBean.toString());
        View clCardInfo = holder.getView(R.id.cl_info);
        View ivDelete = holder.getView(R.id.iv_delete);
        ivDelete.setTag(position);
        // Attached only once per view; the tag set just above is what changes between binds.
        if (!ivDelete.hasOnClickListeners()) {
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onClick4(v, (int) v.getTag());
                    }
                }
            });
        }
        //设置点击监听事件
        clCardInfo.setTag(position);
        // Rebuilt on every bind; the position still comes from the tag when the click happens.
        clCardInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoListener != null) {
                    infoListener.onClick5(v, (int) v.getTag());
                }
                // Logged on every info click, whether or not a listener is set.
                Logger.error("VisitPersonInfoAdapter", "onClick(VisitPersonInfoAdapter.java:47)" + "viewCardInfo");
            }
        });

        TextView tvIdCard = (TextView) holder.getView(R.id.tvIdCard);
        tvIdCard.setText(PasswordUtils.mask(cardInfoBean.getCardNum()));
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        tvName.setText(cardInfoBean.getPatientName());
        // Both branches write tvKind, so a recycled row never keeps the previous row's label.
        if (cardInfoBean.getIsApply() == 1) {
            TextView tvKind = (TextView) holder.getView(R.id.tvKind);
            tvKind.setText("电子卡");
        } else {
            TextView tvKind = (TextView) holder.getView(R.id.tvKind);
            tvKind.setText(cardInfoBean.getCardTypeName());
        }
    }


    /**
     * Optional; when null, info clicks only log.
     */
    private OnCardInfoClickListener infoListener;

    public void setInfoClickListener(OnCardInfoClickListener listener) {
        this.infoListener = listener;
    }

    public interface OnCardInfoClickListener {
        void onClick5(View v, int position);
    }

    //以下方法用于监听卡删除按钮
    private OnCardDeleteClickListener deleteListener;

    public void setDeleteClickListener(OnCardDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public interface OnCardDeleteClickListener {
        void onClick4(View v, int position);
    }
}
