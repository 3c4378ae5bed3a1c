/*
 * Lets the user choose which of their medical cards to use for an appointment, and remembers the
 * choice through the repository's saved position. On resume it loads the user's cards and
 * reapplies the saved index. Tapping the row either sends a logged-out user to login, explains how
 * to add cards, or opens a picker. Each selection updates the label, saves the index, and notifies
 * the listener. bind must run before the first resume, because loading reads the repository.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.account.AccountActivity;
import com.belvalin.android.mobilerenji.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectMedicalCardBlock extends FrameLayout implements LifecycleObserver {

    private Context context;

    AppRepository repository;

    private TextView infoView;

    private ArrayList<EntityAppUserInfo2> cards;
    private com.bigkoo.pickerview.view.OptionsPickerView<EntityAppUserInfo2> cardPicker;
    private OnMedicalCardSelectedListener listener;
    /**
     * Starts at -1, meaning nothing has been selected yet. After that it holds the last index
     * applied here, which onResume compares with the stored position.
     */
    private int lastSelectedIndex = -1;
    private int selectedIndex;
    private String userId;
    /**
     * Distinguishes the first resume, which always loads, from later ones, which reload only on
     * change.
     */
    private boolean initialized = false;
    private CustomDialog dialog;
    private EntityAppUserInfo2 selectedCard;

    /**
     * Layout constructor. It sets up views only; bind must be called afterwards to attach a
     * repository and lifecycle.
     */
    public SelectMedicalCardBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        cards = new ArrayList<>();

        initViews();
    }

    /**
     * Builds the views and then binds in one step.
     */
    public SelectMedicalCardBlock(Context context, LifecycleOwner owner, AppRepository repository) {
        this(context, null);

        bind(owner, repository);
    }

    public void bind(LifecycleOwner owner, AppRepository repository) {
        this.repository = repository;
        owner.getLifecycle().addObserver(this);
    }

    private void initViews() {
        inflate(context, R.layout.block_select_medical_card, this);
        infoView = (TextView) findViewById(R.id.tv_info);

        findViewById(R.id.rl_card).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty userId means not logged in, so login opens instead. With no cards
                // loaded, a non-cancelable hint dialog points to patient management; otherwise the
                // picker opens.
                if (!TextUtils.isEmpty(userId)) {
                    if (cards == null || cards.size() == 0) {
                        // The dialog is stored in a field so the OK click lambda can dismiss it.
                        dialog = new CustomDialog.Builder(context).setStyle(R.style.customDialog)
                                .setWidth(600)
                                .setHeight(300)
                                .setCancelable(false)
                                .setContentView(R.layout.dialog_alert_confim)
                                .setText(R.id.title, "提示")
                                .setMessage(R.id.message, "请到《我的-就诊人管理》进行管理就诊人和就诊卡")
                                .setOnClickListener(R.id.tv_ok, v2 -> {
                                    dialog.dismiss();
                                })
                                .build();
                        dialog.show();
                    } else {
                        showCardPicker();
                    }
                } else {
                    AccountActivity.navigateToLogin();
                }
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // On later resumes, cards reload only when the stored position differs from the one
        // applied here. For example, another screen saving position 2 while this block shows 0
        // triggers a reload.
        if (!initialized) {
            initialized = true;
            loadCards();
        } else {
            if (lastSelectedIndex != repository.getLastPosition()) {
                loadCards();
            }
        }
    }

    public void loadCards() {
        // Cleared first, so getSelectedCard returns a blank card while loading or after a failure.
        selectedCard = null;
        userId = repository.getUserInfo().getAppUId();
        if (TextUtils.isEmpty(userId)) {
            infoView.setText("请先登录");
        } else {
            repository
                    .getAppUsers()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResultObserver<List<EntityAppUserInfo2>>() {
                        @Override
                        public void handleResult(List<EntityAppUserInfo2> result) {
                            // A successful load replaces the cards and reapplies the saved index.
                            cards.clear();
                            cards.addAll(result);
                            applySavedSelection();
                        }

                        @Override
                        public void handleError(String msg, int code) {
                            // On failure the card list is emptied and the error text is shown. No
                            // selection is made and the listener is not called.
                            cards.clear();
                            infoView.setText(msg);
                        }
                    });
        }
    }

    /**
     * A saved index past the end falls back to 0. For example, stored position 3 with two cards
     * selects card 0.
     */
    public void applySavedSelection() {
        int index = repository.getLastPosition();
        selectedIndex = index >= cards.size() ? 0 : index;
        setSelected(selectedIndex);
    }

    private void setSelected(int index) {
        // With no cards, only the hint is shown: selectedCard stays null, nothing is saved, and
        // the listener is not called.
        if (cards.size() == 0) {
            infoView.setText("请先绑定就诊卡");
        } else {
            selectedCard = cards.get(index);
            infoView.setText(selectedCard.getPickerViewText());
            // The chosen index is persisted and mirrored into lastSelectedIndex, so the next
            // onResume sees no change and skips reloading.
            repository.saveLastPosition(index);
            lastSelectedIndex = index;
            if (listener != null) {
                listener.onCardSelected(selectedCard);
            }
        }
    }

    public void setOnMedicalCardSelectedListener(OnMedicalCardSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Never returns null. With no selection it creates a blank card and caches it, so repeated
     * calls return that same placeholder until a real selection replaces it.
     */
    public EntityAppUserInfo2 getSelectedCard() {
        if (selectedCard == null) {
            selectedCard = new EntityAppUserInfo2();
        }
        return selectedCard;
    }

    /**
     * True only when the selected card, or the blank placeholder, has a non-empty ID card field.
     */
    public boolean hasIdCard() {
        return !TextUtils.isEmpty(getSelectedCard().getIDCard());
    }

    private void showCardPicker() {
        // The picker is built once with the cards and selectedIndex of that moment. Later taps
        // reuse it and pass the current cards and selection again.
        if (cardPicker == null) {
            cardPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only the first option column is used; its index maps directly into cards.
                    setSelected(options1);
                }
            })
                    .setTitleText("选择就诊卡")
                    .build();
            cardPicker.setPicker(cards);
            cardPicker.setSelectOptions(selectedIndex);
            cardPicker.show();
        } else {
            // A tap while the picker is open closes it instead of reopening it.
            if (cardPicker.isShowing()) {
                cardPicker.dismiss();
            } else {
                cardPicker.setPicker(cards);
                cardPicker.setSelectOptions(lastSelectedIndex);
                cardPicker.show();
            }
        }
    }

    /**
     * Receives the chosen card after each successful selection, including the automatic one after
     * loading.
     */
    public interface OnMedicalCardSelectedListener {
        void onCardSelected(EntityAppUserInfo2 card);
    }

}
