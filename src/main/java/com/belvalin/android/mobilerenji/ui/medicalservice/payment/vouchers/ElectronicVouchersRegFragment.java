/*
 * Shows a registration voucher: it loads the patient's registration records for a card and visit,
 * shows the first record with its department, queue number, location and formatted visit time,
 * then requests the electronic invoice value and shows it as a QR code and a tappable link. The
 * ids arrive in the arguments bundle set by newInstance and are read in onCreate before onStart
 * triggers the load. The record load is an RxJava 2 disposable kept in a CompositeDisposable,
 * while the invoice call is an RxJava 1 Subscription. onDestroyView unbinds the views and then
 * releases both.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoElectronicVouchersRegEntity;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.SaveLifeRequest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.QrCodeGenerator;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import rx.Observer;
import rx.Subscription;

import java.util.List;

/**
 * @Description:挂号凭证
 */
public class ElectronicVouchersRegFragment extends SwipeBackFragment {

    /**
     * Each view field below is assigned when onCreateView calls ButterKnife.bind and is set to
     * null again in onDestroyView, so these fields are usable only while the view exists.
     */
    @BindView(R.id.tvJzyqStr)
    TextView tvJzyqStr;
    @BindView(R.id.tvNameStr)
    TextView tvNameStr;
    @BindView(R.id.tvCardStr)
    TextView tvCardStr;
    @BindView(R.id.tvMzhStr)
    TextView tvMzhStr;
    @BindView(R.id.tvPatientTypeStr)
    TextView tvPatientTypeStr;
    @BindView(R.id.tvYbPayNumStr)
    TextView tvYbPayNumStr;
    @BindView(R.id.tvFeeStr)
    TextView tvFeeStr;
    @BindView(R.id.tvPayNumStr)
    TextView tvPayNumStr;
    @BindView(R.id.tvSheruStr)
    TextView tvSheruStr;
    @BindView(R.id.tvPayTimeStr)
    TextView tvPayTimeStr;
    @BindView(R.id.tvGhTypeStr)
    TextView tvGhTypeStr;
    @BindView(R.id.tvGhkmStr)
    TextView tvGhkmStr;
    @BindView(R.id.tvJzhStr)
    TextView tvJzhStr;
    @BindView(R.id.tvJzLocationStr)
    TextView tvJzLocationStr;
    @BindView(R.id.tvJzTimeStr)
    TextView tvJzTimeStr;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eletronic_vouchers_reg, container, false);
        // The Unbinder is kept for onDestroyView; it must be unbound exactly once, because a
        // second unbind throws.
        unbinder = ButterKnife.bind(this, view);
        setupTitleBar(view, "电子凭证");
        return view;
    }

    Unbinder unbinder;
    private String patientId;
    private String cardNum;
    private String attendId;
    /**
     * Holds only the newest invoice request, since each loadQrCode call replaces it.
     */
    private Subscription subscription;

    /**
     * Used only in the invoice request, not in the registration query.
     */
    private String relatedId;

    /**
     * clear in onDestroyView disposes the pending loads but keeps the container usable for the
     * loads added by later onStart calls.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * These keys must match the ones read in onCreate; relatedId uses the mixed-case key
     * "RelatedId".
     */
    public static ElectronicVouchersRegFragment newInstance(String patientId, String cardNum, String attendId, String relatedId) {
        ElectronicVouchersRegFragment fragment = new ElectronicVouchersRegFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PATIENT_ID", patientId);
        bundle.putString("CARD_NUM", cardNum);
        bundle.putString("ATTEND_ID", attendId);

        bundle.putString("RelatedId", relatedId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, every id stays null and is passed as null to the repository and
        // encryption calls.
        if (bundle != null) {
            patientId = bundle.getString("PATIENT_ID");
            cardNum = bundle.getString("CARD_NUM");
            attendId = bundle.getString("ATTEND_ID");
            relatedId = bundle.getString("RelatedId");
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen reloads the records and rewrites the
        // labels.
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        // The progress dialog appears when the subscription starts, and doFinally hides it after
        // success, error or disposal. On error, the layout is shown as it is and the message is
        // toasted.
        Disposable regDisposable = AppRepositoryImpl.getInstance().getRegVouchers(patientId, cardNum, attendId)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposable -> {
                    showDefaultProgressDialog();
                })
                .doFinally(this::dismissProgressDialog)
                .subscribe(list -> {
                            showRegistration(list);
                        }, (Throwable e1) -> {
                            showContent();
                            Logger.error(className, "onError:" + e1.getMessage());
                            ToastUtil.showShort(e1.getMessage());
                        }
                );
        subscriptions.add(regDisposable);

    }

    @SuppressLint("SetTextI18n")
    private void showRegistration(List<DtoElectronicVouchersRegEntity.ResultBean> regEntityList) {
        // Only the first record is displayed. A null or empty list shows the loading-error state
        // and sends no invoice request.
        if (regEntityList != null && regEntityList.size() > 0) {
            showContent();
            DtoElectronicVouchersRegEntity.ResultBean registrationEntity = regEntityList.get(0);
            Logger.debug(className);
            tvJzyqStr.setText(registrationEntity.getHosAreaName());
            tvNameStr.setText(registrationEntity.getPatientName());
            String cardNumStr = registrationEntity.getCardNum();
            tvCardStr.setText(cardNumStr);
            tvMzhStr.setText(registrationEntity.getPatientId());
            String patientType = registrationEntity.getPatientType();
            tvPatientTypeStr.setText(patientType);
            tvFeeStr.setText(registrationEntity.getTotal() + "元");
            // The insurance-paid amount is filled only when the patient type contains "医保";
            // otherwise this view is left as it was.
            if (!TextUtils.isEmpty(registrationEntity.getPatientType()) && registrationEntity.getPatientType().contains("医保")) {
                tvYbPayNumStr.setText(registrationEntity.getMedicalPrice() + "元");
            }

            // For example, a pay price of 30 with pay method X gives "30元(X)".
            tvPayNumStr.setText(registrationEntity.getPayPrice() + "元" + "(" + registrationEntity.getPayMethod() + ")");
            tvSheruStr.setText(registrationEntity.getRoundingAmount() + "元");
            tvPayTimeStr.setText(registrationEntity.getPayTime());
            tvGhTypeStr.setText(registrationEntity.getRegisterType());
            tvGhkmStr.setText(registrationEntity.getRegDeptName());
            tvJzhStr.setText(registrationEntity.getRegSerialNumber());
            tvJzLocationStr.setText(registrationEntity.getLocation());
            // For example, regDate "12345678" with timeFlag "1" becomes "1234-56-78 下午".
            tvJzTimeStr.setText(formatRegDate(registrationEntity.getRegDate()) + " " + formatTimeFlag(registrationEntity.getTimeFlag()));

            //加载二维码
            loadQrCode(registrationEntity);
        } else {
            showLoadingError();
        }

    }

    /**
     * Inserts dashes into an eight-character value, so "12345678" becomes "1234-56-78"; the
     * characters are not checked to be digits. Null, empty or any other length is returned
     * unchanged.
     */
    private String formatRegDate(String regDate) {
        if (!TextUtils.isEmpty(regDate) && regDate.length() == 8) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(regDate.substring(0, 4));
            stringBuilder.append("-");
            stringBuilder.append(regDate.substring(4, 6));
            stringBuilder.append("-");
            stringBuilder.append(regDate.substring(6, 8));
            return stringBuilder.toString();
        } else {
            return regDate;
        }
    }

    /**
     * Maps "0", "1" and "2" to the morning, afternoon and evening labels. Any other value gives an
     * empty string, which leaves a trailing space after the date. timeFlag must not be null, since
     * a switch on a null String throws NullPointerException.
     */
    private String formatTimeFlag(String timeFlag) {
        String timeDesc = "";
        switch (timeFlag) {
            case "0":
                timeDesc = "上午";
                break;
            case "1":
                timeDesc = "下午";
                break;
            case "2":
                timeDesc = "晚上";
                break;
            default:
                break;
        }
        return timeDesc;
    }

    /**
     * Builds the GetElectronicInvoiceInfo request. The related id, document number and patient id
     * each pass through RsaUtil.encrypt2, while the pay time is sent as plain text. The request is
     * sent with the session token, or with an empty token when none is stored.
     */
    private void loadQrCode(DtoElectronicVouchersRegEntity.ResultBean registrationEntity) {
        String tokene = "";
        if (!TextUtils.isEmpty(AppApplication.getInstance().getToken())) {
            tokene = AppApplication.getInstance().getToken();
        }
        HttpResquest<Object> resquest = new HttpResquest<Object>();
        resquest.setMethod("GetElectronicInvoiceInfo");
        SaveLifeRequest saveLifeRequest = new SaveLifeRequest();
        saveLifeRequest.AppId = AppConstants.APP_ID;
        saveLifeRequest.RelatedId = RsaUtil.encrypt2(relatedId);
        saveLifeRequest.DocumentNo = RsaUtil.encrypt2(registrationEntity.getDocumentNo());
        // Type is fixed to "1", the same value the treatment fragment sends.
        saveLifeRequest.Type = "1";
        saveLifeRequest.TypeNo = RsaUtil.encrypt2(patientId);
        saveLifeRequest.PayTime = registrationEntity.getPayTime();
        saveLifeRequest.IsFormal = "";

        resquest.setParams(new Object[]{saveLifeRequest});

        // The call runs on the io scheduler, and onNext is delivered on the main thread so it can
        // update the views.
        subscription = ApiClient.getInstance().getElectronicInvoiceInfo(tokene, resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        String result = response.getResult();
                        Logger.debug("useradd", "response:二维码 " + new Gson().toJson(response));
                        // An empty result leaves the link text and the QR image unset.
                        if (!TextUtils.isEmpty(result)) {
                            SpannableString spannableString = new SpannableString("扫描二维码或点击此处查看电子票据，此二维码是您获取医疗电子票据的重要凭证");
                            // Characters 6 to 10 of the message are 点击此处, so only that phrase
                            // becomes italic and clickable.
                            int start = 6;
                            int end = 10;
                            StyleSpan spanItalic = new StyleSpan(Typeface.ITALIC);
                            spannableString.setSpan(spanItalic, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // The tapped link opens the web page fragment with the same
                                    // result string that the QR code encodes.
                                    activityCallback.switchFragment(ElectronicVouchersRegFragment.this, WebPageFragment.newInstance(result, "电子票据"));
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // LinkMovementMethod is what lets the ClickableSpan receive taps.
                            tvEnter.setMovementMethod(LinkMovementMethod.getInstance());
                            tvEnter.setText(spannableString);


                            // The QR bitmap is 480 by 480 pixels; a null bitmap leaves the
                            // previous image in place.
                            Bitmap bitmap = QrCodeGenerator.createQrCode(result, 480, 480);
                            if (bitmap != null)
                                ivQrCode.setImageBitmap(bitmap);
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing and unsubscribing afterwards stop any later callback from writing to the view
        // fields that unbind has just cleared.
        unbinder.unbind();
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
