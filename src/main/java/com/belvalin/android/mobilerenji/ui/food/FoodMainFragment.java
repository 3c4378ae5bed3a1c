/*
 * Drives the food-service home screen, which shows a list of articles and, depending on whether a
 * patient is bound to the current user, either a bind prompt or the patient's name, orders name
 * and masked ID. State flows through FoodViewModel. The user's unionId triggers a lookup of the
 * stored food user, whose decrypted ID becomes patientId; an empty or non-empty patientId sets
 * bound; and bound true triggers the patient-orders request that fills the header. Binding by
 * scanned QR code and unbinding both end by writing patientId, so each re-enters the same chain.
 * The four entry buttons open sub-pages only once a patient is bound.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoAddFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoMisPatientOrders;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.food.block.ArticleAdapter;
import com.belvalin.android.mobilerenji.ui.food.block.BindFoodUserDialog;
import com.belvalin.android.mobilerenji.util.PasswordUtils;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

public class FoodMainFragment extends SwipeBackFragment {
    public static final String TAG = "FoodMainFragment";

    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.btnOld)
    ImageView btnOldMode;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.btnUnbind)
    TextView btnUnbind;
    @BindView(R.id.tvOrdersName)
    TextView tvOrdersName;
    @BindView(R.id.keyIdCard)
    TextView keyIdCard;
    @BindView(R.id.valueIdCard)
    TextView valueIdCard;
    @BindView(R.id.tvUnbound)
    TextView tvUnbound;
    @BindView(R.id.btnBind)
    TextView btnBind;

    @BindView(R.id.btnToOrder)
    LinearLayout btnToOrder;
    @BindView(R.id.btnMyOrder)
    LinearLayout btnMyOrder;
    @BindView(R.id.btnQueryCost)
    LinearLayout btnQueryCost;
    @BindView(R.id.btnPersonal)
    LinearLayout btnPersonal;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Repository instance for every network and local call here, including the per-patient
     * agreement flag checked before ordering.
     */
    AppRepository foodRepository = AppRepositoryImpl.getInstance();
    RxPermissions rxPermissions;
    /**
     * Each request composes bindUntilEvent(ON_DESTROY) from this provider, so its subscription is
     * disposed when the fragment is destroyed and its callbacks stop.
     */
    LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    ArticleAdapter foodAdapter;
    FoodViewModel viewModel;
    /**
     * Holds the id of the patient found by bindPatient between its flatMap step and handleResult,
     * where it is written to the view model; it is set before addFoodUser runs.
     */
    private String patientId = null;
    /**
     * Mirror of the view model's bound flag for onViewClicked; it starts true, so an entry tap
     * before the first bound emission leads to the bind options.
     */
    private boolean unbound = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PersonalInfoFragment reads unionId and ordersName from the FoodViewModel it gets the
        // same way, and only this fragment writes them.
        viewModel = ViewModels.get(getContext(), FoodViewModel.class);
        rxPermissions = new RxPermissions(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_food_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.applyStatusBarPadding(topBar);
        setupTitleBar(topBar, "临床营养");
        // Unboxes the current oldMode value, which onViewCreated seeds before any click can
        // arrive, and passes its negation to toggleOldMode.
        btnOldMode.setOnClickListener((View v) -> toggleOldMode(!viewModel.getOldMode().getValue()));
        btnBind.setOnClickListener(v -> showBindOptions());
        btnUnbind.setOnClickListener(v -> confirmUnbind());

        foodAdapter = new ArticleAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(foodAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The article list loads independently of the bind chain set up below.
        loadFoodList();
        // Observers are registered before the seed values at the end of this method, so each
        // seeded value runs through them: unionId starts loadFoodUser, whose result writes
        // patientId.
        viewModel.getUnionId().observe(this, unionId -> loadFoodUser(unionId));
        // Maps patientId to bound: null or empty means unbound, anything else means bound;
        // loadFoodUser's error path and unbindPatient both write an empty string to reach the
        // unbound state.
        viewModel.getPatientId().observe(this, pId -> {
            if (TextUtils.isEmpty(pId)) {
                viewModel.getBound().setValue(false);
            } else {
                viewModel.getBound().setValue(true);
            }
        });
        // Every emission, including a repeated true, refreshes visibility, updates the unbound
        // mirror and, when bound, refetches the orders for the current patientId.
        viewModel.getBound().observe(this, bound -> {
            updateBindState(bound);
            unbound = !bound;
            if (bound) {
                loadPatientOrders();
            }
        });
        viewModel.getOldMode().observe(this, offOldMode -> btnOldMode.setImageResource(offOldMode ? R.mipmap.btn_old_mode : R.mipmap.btn_normal_mode));

        // Starting with bound false shows the unbound layout while the food-user lookup is in
        // flight.
        viewModel.getBound().setValue(false);
        viewModel.getUnionId().setValue(foodRepository.getUserInfo().getAppUId());
        // oldMode is seeded true when the activity's scaledDensity equals the application's, and
        // false when it differs, for example after the 1.1 factor was applied.
        viewModel.getOldMode().setValue(isDefaultFontScale());
    }

    /**
     * Bound shows the name, unbind button, orders name and ID-card pair and hides the unbound text
     * and bind button; unbound is the exact opposite.
     */
    private void updateBindState(boolean bound) {
        tvUnbound.setVisibility(bound ? View.GONE : View.VISIBLE);
        btnBind.setVisibility(bound ? View.GONE : View.VISIBLE);
        tvName.setVisibility(bound ? View.VISIBLE : View.GONE);
        btnUnbind.setVisibility(bound ? View.VISIBLE : View.GONE);
        tvOrdersName.setVisibility(bound ? View.VISIBLE : View.GONE);
        keyIdCard.setVisibility(bound ? View.VISIBLE : View.GONE);
        valueIdCard.setVisibility(bound ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the header from a patient-orders result; masking the ID can throw, and any exception
     * leaves the ID field blank instead of failing the callback.
     */
    private void bindPatientInfo(DtoMisPatientOrders patient) {
        tvName.setText(patient.getPatientName());
        tvOrdersName.setText(patient.getOrdersName());
        try {
            valueIdCard.setText(PasswordUtils.maskIdCard(patient.getPatientId()));
        } catch (Exception e) {
            valueIdCard.setText("");
        }
    }

    /**
     * Compares the activity's scaledDensity, which applyFontScale may have changed, with the one
     * from the application's resources.
     */
    private boolean isDefaultFontScale() {
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        DisplayMetrics defaultMetrics = AppApplication.getInstance().getResources().getDisplayMetrics();
        return metrics.scaledDensity == defaultMetrics.scaledDensity;
    }

    /**
     * offOldMode true restores the application's scaledDensity and false applies 1.1 times it, so
     * a default of 3.0 becomes 3.3. Either way applyFontScale recreates the activity, and the new
     * flag is also stored in oldMode.
     */
    private void toggleOldMode(boolean offOldMode) {
        DisplayMetrics defaultMetrics = AppApplication.getInstance().getResources().getDisplayMetrics();
        float scaleDensity = defaultMetrics.scaledDensity;
        if (offOldMode) {
            applyFontScale(scaleDensity);
        } else {
            applyFontScale(scaleDensity * 1.1f);
        }
        viewModel.getOldMode().setValue(offOldMode);
    }

    /**
     * Writes scaledDensity straight into the activity's DisplayMetrics and recreates the activity
     * so text is laid out again with it; failures, such as a missing activity, are only printed.
     */
    private void applyFontScale(float scaleDensity) {
        try {
            getActivity().getResources().getDisplayMetrics().scaledDensity = scaleDensity;
            getActivity().recreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both dialog choices lead to binding: one scans a QR code, the other opens
     * SubmitToBindFragment.
     */
    private void showBindOptions() {
        new BindFoodUserDialog(getContext(),
                v -> scanQrCode(),
                v -> openSubmitToBind()
        ).show(getView());
    }

    private void openSubmitToBind() {
        SubmitToBindFragment submitPatientInfoFragment = new SubmitToBindFragment();
        fragmentHost.addFragment(TAG, submitPatientInfoFragment);
    }

    /**
     * RxPermissions emits true only when both the camera and the storage permission are granted;
     * the scanner is then started with request code 111, which onActivityResult matches.
     */
    private void scanQrCode() {
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(getContext(), ScannerActivity.class), 111);
                    } else {
                        new AlertDialog.Builder(getContext())
                                .setTitle("请允许手机权限")
                                .setMessage("为了使用摄像头，请准予我们使用此项权限。请在“权限”中开启相机权限。")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("带我去设置", (DialogInterface dialog, int which) -> {
                                    // Opens this app's system settings page so the user can grant
                                    // the permission there; the try keeps a missing settings
                                    // screen from crashing the dialog.
                                    try {
                                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        localIntent.setData(Uri.parse("package:" + AppApplication.getInstance().getPackageName()));
                                        startActivity(localIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                })
                                .show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 111 with a non-null intent proceeds; the
        // scanned text comes from the result extra and goes to bindPatient.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            if (data != null) {
                String qrCear = data.getStringExtra("result");
                bindPatient(qrCear);
            }
        }
    }

    /**
     * The prompt names the patient currently shown in tvName; only confirming acts, while cancel
     * and close do nothing.
     */
    private void confirmUnbind() {
        showMessageDialog("解绑提示", String.format("您要解除对 %s 住院信息的绑定吗？", tvName.getText()))
                .setListener(new MessageDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        unbindPatient();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onClose() {

                    }
                });
    }

    /**
     * Calls hasRecord with the unionId. A true result clears patientId to an empty string, which
     * flips bound to false through the observer chain and hides the patient header; false or an
     * error only shows a toast.
     */
    private void unbindPatient() {
        foodRepository
                .hasRecord(viewModel.getUnionId().getValue())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(success -> {
                    if (success) {
                        viewModel.getPatientId().setValue("");
                    } else {
                        ToastUtil.showShort("解绑失败，请重试！");
                    }
                }, error -> {
                    ToastUtil.showShort(error.getMessage());
                });
    }

    /**
     * Fetches page 1 with 12 articles for a fixed identifier into the adapter; errors are only
     * printed, leaving the list as it was.
     */
    private void loadFoodList() {
        foodRepository
                .getPortalArticles("a34978b2-f1b6-43ad-bc5b-905499c248a0", 1, 12)
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        list -> {
                            foodAdapter.setData(list);
                        },
                        Throwable::printStackTrace
                );
    }

    /**
     * Binding takes two steps: the scanned code looks up the patient's orders, then flatMap
     * registers a food user for this unionId with that patient's name, the patient id as
     * identification card, and type 1. Only when addFoodUser succeeds does handleResult write
     * patientId, which drives bound to true and reloads the orders for display; errors show a
     * message dialog.
     */
    private void bindPatient(String qrCode) {
        foodRepository
                .getPatientOrders(qrCode)
                .flatMap(patient -> {
                    // 提交绑定
                    patientId = patient.getPatientId();
                    DtoAddFoodUser requestBody = new DtoAddFoodUser();
                    requestBody.setAppId(AppConstants.APP_ID);
                    requestBody.setName(patient.getPatientName());
                    requestBody.setIdentificationCard(patient.getPatientId());
                    requestBody.setUnionid(viewModel.getUnionId().getValue());
                    requestBody.setType(1);
                    return foodRepository.addFoodUser(requestBody);
                })
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(() -> dismissProgressDialog())
                .subscribe(new ResultObserver<Object>() {
                    // The progress dialog shown here is dismissed by doFinally whether the stream
                    // succeeds, fails or is disposed; the other requests in this class follow the
                    // same pattern.
                    @Override
                    public void onSubscribeHook(io.reactivex.disposables.Disposable d) {
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(Object result) {
                        // Guards the view model against receiving null through this path.
                        if (patientId != null) {
                            viewModel.getPatientId().setValue(patientId);
                        }
                    }

                    @Override
                    public void handleError(String message, int code) {
                        showSimpleMessageDialog(message);
                    }
                });
    }

    /**
     * Fetches the stored food user for the unionId and stores its identification card, decrypted
     * by RsaUtil, as patientId, so an existing binding sets bound true. Any error writes an empty
     * patientId, which shows the unbound state, and toasts the message.
     */
    private void loadFoodUser(String unionId) {
        foodRepository
                .getFoodUser(unionId)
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
                        viewModel.getPatientId().setValue(RsaUtil.decrypt(foodUser.getIdentificationCard()));
                    }

                    @Override
                    public void handleError(String message, int code) {
                        viewModel.getPatientId().setValue("");
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Runs each time bound becomes true, using the patientId currently in the view model. It
     * publishes ordersName, which PersonalInfoFragment shows, and diabetic, which is true when the
     * orders name contains the marker string, then fills the header.
     */
    private void loadPatientOrders() {
        foodRepository
                .getPatientOrders(viewModel.getPatientId().getValue())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(() -> dismissProgressDialog())
                .subscribe(new ResultObserver<DtoMisPatientOrders>() {
                    @Override
                    public void onSubscribeHook(io.reactivex.disposables.Disposable d) {
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(DtoMisPatientOrders patient) {
                        String ordersName = patient.getOrdersName();
                        viewModel.getOrdersName().setValue(ordersName);
                        viewModel.getDiabetic().setValue(ordersName.contains("忌糖"));
                        bindPatientInfo(patient);
                    }

                    @Override
                    public void handleError(String message, int code) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.btnToOrder, R.id.btnMyOrder, R.id.btnQueryCost, R.id.btnPersonal})
    public void onViewClicked(View view) {
        // Until a patient is bound, every entry leads to binding first.
        if (unbound) {
            showBindOptions();
        } else {
            switch (view.getId()) {
                case R.id.btnMyOrder:
                    fragmentHost.addFragment(TAG, new MyOrderFragment());
                    break;
                case R.id.btnPersonal:
                    fragmentHost.addFragment(TAG, new PersonalInfoFragment());
                    break;
                case R.id.btnQueryCost:
                    fragmentHost.addFragment(TAG, new FeeQueryFragment());
                    break;
                case R.id.btnToOrder:
                    // Ordering first requires the agreement: isFoodAgree is checked per patientId,
                    // and without a stored agreement the dialog is shown before the meal-time page
                    // opens.
                    if (foodRepository.isFoodAgree(viewModel.getPatientId().getValue())) {
                        openOrderPage();
                    } else {
                        showOrderAgreement();
                    }
                    break;
            }
        }
    }

    private void openOrderPage() {
        fragmentHost.addFragment(TAG, new MealTimeFragment());
    }

    /**
     * Both actions open the order page, but only the first stores the agreement for this
     * patientId, so after the second the dialog appears again on the next order tap.
     */
    private void showOrderAgreement() {
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage(Html.fromHtml(getContext().getResources().getString(R.string.food_order_agreement)))
                .addAction("不再提示", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        foodRepository.setFoodAgree(viewModel.getPatientId().getValue(), true);
                        openOrderPage();
                        dialog.dismiss();
                    }
                })
                .addAction("我知道了", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        openOrderPage();
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }
}
