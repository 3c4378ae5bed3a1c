/*
 * Lets the user view and edit the birth, current and native places and the hukou text tied to the
 * medical card chosen in the card selector. Choosing a card runs loadAddress, which first makes
 * sure district data is available, then fetches that card's address, keeps the raw result in
 * loadedAddress and fills the three place pickers and the text fields. Each place picker opens a
 * DistrictPickerDialog that writes the choice back into that same picker. saveAddress starts its
 * request from whatever loadedAddress holds and overlays the current form values.
 */
package com.belvalin.android.mobilerenji.ui.person.portal;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoGetAddressResult;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveAddress;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.VoEditAddress;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.widget.CardItemForSelect;

/**
 * The same path string is used by start(), so both must stay equal.
 */
@Route(path = "/person/portal")
public class AddressActivity extends BaseSwipeBackActivity {

    @BindView(R.id.selectCard)
    SelectMedicalCardBlock selectMedicalCardBlock;
    @BindView(R.id.btnNativePlace)
    CardItemForSelect btnNativePlace;
    @BindView(R.id.hukou)
    TextView hukou;
    @BindView(R.id.btnBirthPlace)
    CardItemForSelect btnBirthPlace;
    @BindView(R.id.btnCurrentPlace)
    CardItemForSelect btnCurrentPlace;
    @BindView(R.id.etBirthDetail)
    AppCompatEditText etBirthDetail;
    @BindView(R.id.etCurrentDetail)
    AppCompatEditText etCurrentDetail;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Handed to EmptyViewHelper; each view it reports gets a click that reruns loadAddress, which
     * acts as the retry action from the error state.
     */
    OnItemViewCreatedListener retryClickBinder = new OnItemViewCreatedListener() {
        @Override
        public void onViewCreated(View view) {
            view.setOnClickListener(view2 -> loadAddress());
        }
    };

    AppRepository addressRepository = AppRepositoryImpl.getInstance();
    EmptyViewHelper stateManager;
    /**
     * Used with bindUntilEvent so both the load and save subscriptions are disposed when the
     * activity reaches ON_DESTROY.
     */
    LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * Last address result from the server, set inside loadAddress and used as the base of the save
     * request.
     */
    DtoGetAddressResult loadedAddress;


    public static void start() {
        ARouter.getInstance().build("/person/portal").navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_edit_address);
        ButterKnife.bind(this);

        // The title is cleared so the toolbar shows no text of its own; the visible heading is
        // tvTitle.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        tvTitle.setText("信息维护");
        // Each dialog starts from the picker's current place and receives the picker as the target
        // for the final choice, so the three pickers keep separate values.
        btnBirthPlace.setOnClickListener(v -> new DistrictPickerDialog(AddressActivity.this, btnBirthPlace.getPlace(), btnBirthPlace).show(btnBirthPlace));
        btnCurrentPlace.setOnClickListener(v -> new DistrictPickerDialog(AddressActivity.this, btnCurrentPlace.getPlace(), btnCurrentPlace).show(btnCurrentPlace));
        btnNativePlace.setOnClickListener(v -> new DistrictPickerDialog(AddressActivity.this, btnNativePlace.getPlace(), btnNativePlace).show(btnNativePlace));

        btnSave.setOnClickListener(v -> saveAddress());
        // onCreate never calls loadAddress directly; loading starts only from the card-selected
        // callback or from the retry view.
        selectMedicalCardBlock.bind(this, addressRepository);
        selectMedicalCardBlock.setOnMedicalCardSelectedListener(new SelectMedicalCardBlock.OnMedicalCardSelectedListener() {
            @Override
            public void onCardSelected(EntityAppUserInfo2 selected) {
                loadAddress();
            }
        });

        // The loading view stays up until loadAddress's result or error switches it.
        stateManager = EmptyViewHelper.attach(content, retryClickBinder);
        stateManager.showLoadingView();
    }

    private void loadAddress() {
        this.showDefaultProgressDialog();
        // A lookup by this fixed code is used as a probe that the district table is available; its
        // result value is discarded further down.
        addressRepository.getDistrictByCode("110000")
            .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Observable<Throwable> throwableFlowable) throws Exception {
                    // retryWhen resubscribes to the probe each time this inner stream emits.
                    // saveDistricts emitting after a successful fetch and save triggers that
                    // retry, while an error from getDistricts or saveDistricts ends the chain in
                    // handleError.
                    return throwableFlowable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Throwable throwable) throws Exception {
                            // Districts are not stored locally yet: fetch and save them, then retry
                            if (throwable instanceof IndexOutOfBoundsException) {
                                return addressRepository.getDistricts()
                                    .flatMap(districts -> {
                                        return addressRepository.saveDistricts(districts);
                                    });
                            }
                            // Any other error is passed through, which stops retrying and reaches
                            // handleError.
                            return Observable.error(throwable);
                        }
                    });
                }
            })
            .flatMap(district -> addressRepository.getAddress(selectMedicalCardBlock.getSelectedCard())
                    .map(dtoGetAddressResult -> {
                        // Stored before mapping so that fields the form does not edit carry over
                        // when saveAddress builds its request from it.
                        loadedAddress = dtoGetAddressResult;
                        return VoEditAddress.from(loadedAddress);
                    }))
            .compose(RxSchedulers.applySchedulers())
            .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(new ResultObserver<VoEditAddress>() {
                @Override
                public void handleResult(VoEditAddress address) {
                    // Both outcomes dismiss the progress dialog opened at the start of
                    // loadAddress.
                    dismissProgressDialog();
                    stateManager.showContentView();
                    btnBirthPlace.loadDistricts(address.birthPlace.getCodes());
                    btnCurrentPlace.loadDistricts(address.currentPlace.getCodes());
                    btnNativePlace.loadDistricts(address.nativePlace.getCodes());
                    hukou.setText(address.hukou);
                    etBirthDetail.setText(address.birthPlace.detail);
                    etCurrentDetail.setText(address.currentPlace.detail);
                }

                @Override
                public void handleError(String errorMessage, int errorCode) {
                    dismissProgressDialog();
                    // From this error view, the click set up by retryClickBinder reruns
                    // loadAddress.
                    stateManager.showErrorView();
                    ToastUtil.showShort(errorMessage);
                }
            });
    }

    /**
     * Validation covers only the current place code and its detail text; the birth and native
     * places may be empty.
     */
    private void saveAddress() {
        String currentAddress = etCurrentDetail.getText().toString();
        String currentPlaceCode = btnCurrentPlace.getPlace().flatCode();
        // Example: if a current place is picked but the detail field is blank, the message dialog
        // is shown and no request is sent.
        if (TextUtils.isEmpty(currentAddress) || TextUtils.isEmpty(currentPlaceCode)) {
            showMessageDialog("现住址及详细地址不可为空");
            return;
        }
        DtoSaveAddress dtoSaveAddress = DtoSaveAddress.from(loadedAddress);
        dtoSaveAddress.setAppId(AppConstants.clientId);
        // hukou is sent exactly as the text currently displayed.
        dtoSaveAddress.setRegistedplaceInfo(hukou.getText().toString());
        // The place code and the detail text are joined with no separator; for example, code "A"
        // and detail "B" are sent as "AB". The native place sends only its code.
        dtoSaveAddress.setBirthplaceInfo(btnBirthPlace.getPlace().flatCode() + etBirthDetail.getText());
        dtoSaveAddress.setAssressInfo(btnCurrentPlace.getPlace().flatCode() + etCurrentDetail.getText());
        dtoSaveAddress.setNativeplaceInfo(btnNativePlace.getPlace().flatCode());
        this.showDefaultProgressDialog();
        addressRepository.saveAddress(dtoSaveAddress)
                .compose(RxSchedulers.applySchedulers())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new ResultObserver<Boolean>() {

                    @Override
                    public void handleResult(Boolean result) {
                        dismissProgressDialog();
                        ToastUtil.showShort("保存成功");
                    }

                    @Override
                    public void handleError(String errorMessage, int errorCode) {
                        // On failure the form is left as it is, so the user can save again.
                        dismissProgressDialog();
                        ToastUtil.showShort(errorMessage);
                    }
                });
    }
}
