/*
 * Shows the bound user's profile: name, masked ID card, contact number and orders name. It fetches
 * the food user for the unionId that FoodMainFragment stored in FoodViewModel, decrypts and masks
 * the fields for display, and follows ordersName from the same view model instead of fetching
 * orders itself. Requests are disposed on destroy, and errors only show a toast.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoFoodUser;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.PasswordUtils;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.ViewModels;

public class PersonalInfoFragment extends SwipeBackFragment {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvOrdersName)
    TextView tvOrdersName;
    @BindView(R.id.topBar)
    View topBar;

    Unbinder unbinder;
    AppRepository foodRepository = AppRepositoryImpl.getInstance();
    /**
     * Disposes the profile request when the fragment reaches ON_DESTROY, so its callbacks stop.
     */
    LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    FoodViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // unionId and ordersName come only from FoodMainFragment's writes to FoodViewModel, so
        // this screen depends on getting that same instance here.
        viewModel = ViewModels.get(getContext(), FoodViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_food_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.applyStatusBarPadding(topBar);
        setupTitleBar(topBar,"个人资料");
        return attachContent(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request needs only the unionId already in the view model; ordersName is observed, so
        // the value last set by FoodMainFragment's loadPatientOrders fills the field and later
        // values update it.
        loadPersonalInfo();
        viewModel.getOrdersName().observe(this, ordersName -> tvOrdersName.setText(ordersName));
    }

    private void loadPersonalInfo() {
        foodRepository
                .getFoodUser(viewModel.getUnionId().getValue())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(() -> dismissProgressDialog())
                .subscribe(new ResultObserver<DtoFoodUser>() {
                    @Override
                    public void onSubscribeHook(io.reactivex.disposables.Disposable d) {
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(DtoFoodUser foodUser) {
                        // The name is masked as stored; the identification card and the phone
                        // number are decrypted by RsaUtil first, and only the ID card is masked
                        // before display.
                        tvName.setText(PasswordUtils.maskName(foodUser.getName()));
                        tvIdCard.setText(PasswordUtils.maskIdCard(RsaUtil.decrypt(foodUser.getIdentificationCard())));
                        tvContact.setText(RsaUtil.decrypt(foodUser.getPhoneNumber()));
                    }

                    @Override
                    public void handleError(String message, int code) {
                        // On failure the fields keep whatever the layout shows by default.
                        ToastUtil.showShort(message);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
