/*
 * Abstract base for queue pages. It stacks a medical card selection block above a content frame in
 * a vertical layout. Subclasses supply the content layout through getContentLayoutId and load data
 * in onCardChanged, which runs after patientId has been updated from the newly picked card.
 * showContent fills the frame with the subclass layout plus empty and error views, which start out
 * hidden. Subclasses may set subscription, and it is cleared when the view is destroyed.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.base.TitleBarFragment;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;

import rx.subscriptions.CompositeSubscription;

public abstract class QueueBaseFragment extends TitleBarFragment {
    //基类容器
    private LinearLayout container;
    //选择卡片块
    private SelectMedicalCardBlock cardBlock;
    //选中的就诊卡
    private EntityAppUserInfo2 selectedCard;
    //要显示的主体内容
    private FrameLayout contentFrame;
    //空数据页面
    private View emptyView;
    //网络异常页面
    private View errorView;
    //当前选中的病人
    protected String patientId;
    /**
     * Set by subclasses. Its clear() is called in onDestroyView only when it is non-null.
     */
    protected CompositeSubscription subscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {

        container = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(getResources().getColor(R.color.gray_background));


        // The card block is created in code with this fragment and the shared repository, rather
        // than being inflated from a layout.
        cardBlock = new SelectMedicalCardBlock(getContext(), this, AppRepositoryImpl.getInstance());
        cardBlock.setOnMedicalCardSelectedListener(new SelectMedicalCardBlock.OnMedicalCardSelectedListener() {
            @Override
            public void onCardSelected(EntityAppUserInfo2 card) {
                // The card is read back from the block instead of from the callback argument.
                // patientId is set before onCardChanged, so subclasses see the new id there.
                selectedCard = cardBlock.getSelectedCard();
                patientId = selectedCard.getPatientId();
                onCardChanged();
            }
        });
        container.addView(cardBlock);


        contentFrame = new FrameLayout(getContext());
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(contentFrame, contentLayoutParams);

        // Runs during view creation, so getContentLayoutId must already be usable at this point.
        showContent(getContentLayoutId());
        return container;
    }

    /**
     * 显示页面的主体内容View
     * @param contentLayoutId
     */
    public void showContent(int contentLayoutId) {
        View inflate = LayoutInflater.from(getContext()).inflate(contentLayoutId, null);
        // Removes earlier children, so calling this again replaces the content instead of stacking
        // it.
        contentFrame.removeAllViews();
        contentFrame.addView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Inflated with the frame as parent but not attached, so they get frame layout params.
        // They are added after the content so that, in the FrameLayout, they draw on top of it.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_none_data, contentFrame,false);
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_network_error, contentFrame,false);
        contentFrame.addView(emptyView);
        contentFrame.addView(errorView);

        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Layout id inflated into the content frame when the view is created.
     */
    public abstract int getContentLayoutId();
    /**
     * Called on the main thread after each card pick, once patientId holds the picked card's
     * patient id.
     */
    public abstract void onCardChanged();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A subclass may leave subscription null, so it is only cleared when it has been set.
        if (subscription != null) {
            subscription.clear();
        }
    }

}
