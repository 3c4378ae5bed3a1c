/*
 * Binds visit-person entries into item_visit_person_list rows: ID card text, name, a sex value
 * derived from the ID card, and a verification badge. Each row has three click targets (the info
 * area, the visit-card area and the delete icon). Each target stores the row position in its own
 * tag and reports to its own listener, set through the matching setter. A target whose listener is
 * null does nothing when clicked, and listeners can be set before or after binding because each
 * one is read at click time.
 */
package com.belvalin.android.mobilerenji.widget.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.idcard.IdCardUtils;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonsInfoBean;

import java.util.List;

public class VisitPersonAdapter extends BaseItemAdapter<VisitPersonsInfoBean.VisitPersonInfoBean> {

    /**
     * Kept for loading the not-verified drawable in bindItem.
     */
    private Context context4;

    public VisitPersonAdapter(Context context, List<VisitPersonsInfoBean.VisitPersonInfoBean> visitPersonsInfoBean) {
        super(context, visitPersonsInfoBean, R.layout.item_visit_person_list);
        this.context4 = context;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, VisitPersonsInfoBean.VisitPersonInfoBean visitPersonInfoBean, int position) {
        //获取控件
        View clPersonInfo = holder.getView(R.id.cl_info);
        // cl_visit_card is a click target separate from cl_info and is reported through its own listener.
        View clVisitCard = holder.getView(R.id.cl_visit_card);
        View ivDelete = holder.getView(R.id.iv_delete);
        // Updated on every bind so a recycled delete icon reports its current row.
        ivDelete.setTag(position);
        // The delete handler reads position from the tag, so it is attached only once per view and
        // reused across rebinds.
        if (!ivDelete.hasOnClickListeners()) {
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onClick(v, (int) v.getTag());
                    }
                }
            });
        }
        clPersonInfo.setTag(position);
        // Unlike the delete icon, this handler and the visit-card one are rebuilt on every bind,
        // each replacing the previous one.
        clPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoListener != null) {
                    infoListener.onClick(v, (int) v.getTag());
                }
            }
        });
        // 就诊卡点击
        clVisitCard.setTag(position);
        clVisitCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visitCardListener != null) {
                    visitCardListener.onClick(v, (int) v.getTag());
                }
            }
        });

        //获取控件并加载数据
        TextView tvIdCard = (TextView) holder.getView(R.id.tvIdCard);
        tvIdCard.setText(visitPersonInfoBean.getIDCard());
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        tvName.setText(visitPersonInfoBean.getName());
        TextView tvSex = (TextView) holder.getView(R.id.tvSex);
        // Sex is not read from a field of its own; IdCardUtils derives it from the same ID card
        // string shown above.
        tvSex.setText(IdCardUtils.getSex(visitPersonInfoBean.getIDCard()));
        // A realStatus of 1 clears ivVerified's background (the layout gives it none), so a
        // recycled row does not keep it. Any other value swaps in the not-verified background.
        ImageView ivVerified = (ImageView) holder.getView(R.id.ivVerified);
        if (visitPersonInfoBean.getRealStatus() != 1) {
            ivVerified.setBackground(context4.getResources().getDrawable(R.drawable.ic_no_verified));
        } else {
            ivVerified.setBackground(null);
        }


    }

    /**
     * Optional; a null value makes visit-card clicks no-ops.
     */
    private OnVisitCardClickListener visitCardListener;

    public void setVisitCardClickListener(OnVisitCardClickListener visitCardListener) {
        this.visitCardListener = visitCardListener;
    }

    public interface OnVisitCardClickListener {
        void onClick(View v, int position);
    }

    /**
     * Optional; a null value makes info-area clicks no-ops.
     */
    private OnPersonInfoClickListener infoListener;

    public void setInfoClickListener(OnPersonInfoClickListener listener) {
        this.infoListener = listener;
    }

    public interface OnPersonInfoClickListener {
        void onClick(View v, int position);

    }

    /**
     * Optional; a null value makes delete clicks no-ops.
     */
    private OnPersonDeleteClickListener deleteListener;

    public void setDeleteClickListener(OnPersonDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public interface OnPersonDeleteClickListener {
        void onClick(View v, int position);
    }


}
