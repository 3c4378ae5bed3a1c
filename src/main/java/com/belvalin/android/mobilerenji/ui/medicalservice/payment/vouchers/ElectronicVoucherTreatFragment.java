/*
 * Shows a treatment voucher: it loads the voucher record for a patient, card and visit, fills the
 * labels and a line-item list, then requests the electronic invoice value and shows it as a QR
 * code and a tappable link. The four ids arrive in the arguments bundle written by newInstance and
 * read in onCreate, which runs before onStart starts the loads. The record load uses RxJava 2 and
 * is kept in a CompositeDisposable, while the invoice call uses RxJava 1 and is kept in a single
 * Subscription. onDestroyView unbinds the views and then releases both.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.belvalin.android.mobilerenji.data.entity.DtoElectronicVouchersTreatEntity;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.SaveLifeRequest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter.VoucherTreatAdapter;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.QrCodeGenerator;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import rx.Observer;
import rx.Subscription;

import java.util.List;

/**
 * @Description:诊疗凭证
 */
public class ElectronicVoucherTreatFragment extends SwipeBackFragment {
    /**
     * Each view field below is assigned by the binding class when onCreateView calls
     * ButterKnife.bind, and is set back to null by unbind in onDestroyView, so these fields may
     * only be touched while the view exists.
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
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eletronic_vouchers_treat, container, false);
        // The Unbinder is kept so onDestroyView can clear the view fields; calling unbind a second
        // time throws.
        unbinder = ButterKnife.bind(this, view);
        setupTitleBar(view, "电子凭证");
        return view;
    }

    Unbinder unbinder;
    private String patientId;
    private String cardNum;
    private String attendId;
    /**
     * Used only in the invoice request built by loadQrCode, not in the voucher query.
     */
    private String relatedId;
    /**
     * Holds the RxJava 1 invoice request; each loadQrCode call overwrites it with the newest one.
     */
    private Subscription subscription;

    /**
     * Collects the RxJava 2 voucher loads; clear in onDestroyView disposes them but leaves the
     * container usable, so the next onStart can add to it again.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * The keys written here must match the ones read in onCreate; relatedId is stored under
     * "RelatedId", while the other ids use upper-case keys.
     */
    public static ElectronicVoucherTreatFragment newInstance(String patientId, String cardNum, String attendId, String relatedId) {
        ElectronicVoucherTreatFragment fragment = new ElectronicVoucherTreatFragment();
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
        // Without arguments, all four ids stay null and are passed on as null to the repository
        // and encryption calls.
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
        // Runs on every start, so coming back to this screen fetches the voucher again and
        // rewrites the displayed values.
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        // The progress dialog opens when the subscription begins, and doFinally closes it after
        // success, error or disposal. On error, showContent reveals the layout with whatever it
        // already holds, and the message is logged and toasted.
        Disposable subscription = AppRepositoryImpl.getInstance().getTreatVoucher(patientId, cardNum, attendId)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposable -> {
                    showDefaultProgressDialog();
                })
                .doFinally(this::dismissProgressDialog)
                .subscribe(treatEntity -> {
                            showVoucher(treatEntity);
                        }, (Throwable e1) -> {
                            showContent();
                            Logger.error(className, "onError:" + e1.getMessage());
                            ToastUtil.showShort(e1.getMessage());
                        }
                );
        subscriptions.add(subscription);
    }

    @SuppressLint("SetTextI18n")
    private void showVoucher(DtoElectronicVouchersTreatEntity.ResultBean treatEntity) {
        // A null record shows the loading-error state and sends no invoice request.
        if (treatEntity != null) {
            showContent();
            tvJzyqStr.setText(treatEntity.getHosAreaName());
            tvNameStr.setText(treatEntity.getPatientName());
            String cardNumStr = treatEntity.getCardNum();
            tvCardStr.setText(cardNumStr);
            tvMzhStr.setText(treatEntity.getPatientId());
            String patientType = treatEntity.getPatientType();
            tvPatientTypeStr.setText(patientType);
            tvFeeStr.setText(treatEntity.getTotal() + "元");
            // The insurance-paid amount is written only when the patient type text contains "医保";
            // otherwise this view is left untouched.
            if (!TextUtils.isEmpty(treatEntity.getPatientType()) && treatEntity.getPatientType().contains("医保")) {
                tvYbPayNumStr.setText(treatEntity.getMedicalPrice() + "元");
            }
            // For example, a pay price of 12.5 with pay method X gives "12.5元(X)".
            tvPayNumStr.setText(treatEntity.getPayPrice() + "元" + "(" + treatEntity.getPayMethod() + ")");
            tvSheruStr.setText(treatEntity.getRoundingAmount() + "元");
            tvPayTimeStr.setText(treatEntity.getPayTime());
            showDetails(treatEntity.getDetailData());
            //加载二维码
            loadQrCode(treatEntity);
        } else {
            showLoadingError();
        }
    }

    private void showDetails(List<DtoElectronicVouchersTreatEntity.ResultBean.DetailDataBean> details) {
        // A null or empty list leaves the RecyclerView without an adapter, so no rows are shown.
        if (details != null && details.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(null));
            VoucherTreatAdapter adapter = new VoucherTreatAdapter(getContext(), details);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Builds a GetElectronicInvoiceInfo request in which the related id, document number and
     * patient id each pass through RsaUtil.encrypt2, while the pay time goes as plain text. The
     * request is sent with the session token, or with an empty token when none is set.
     */
    private void loadQrCode(DtoElectronicVouchersTreatEntity.ResultBean treatEntity) {
        String token = "";
        if (!TextUtils.isEmpty(AppApplication.getInstance().getToken())) {
            token = AppApplication.getInstance().getToken();
        }
        HttpResquest<Object> resquest = new HttpResquest<Object>();
        resquest.setMethod("GetElectronicInvoiceInfo");
        SaveLifeRequest saveLifeRequest = new SaveLifeRequest();
        saveLifeRequest.AppId = AppConstants.APP_ID;
        saveLifeRequest.RelatedId = RsaUtil.encrypt2(relatedId);
        saveLifeRequest.DocumentNo = RsaUtil.encrypt2(treatEntity.getDocumentNo());
        // Type is fixed to "1", just as in the registration fragment.
        saveLifeRequest.Type = "1";
        saveLifeRequest.TypeNo = RsaUtil.encrypt2(patientId);
        saveLifeRequest.PayTime = treatEntity.getPayTime();
        saveLifeRequest.IsFormal = "";
        resquest.setParams(new Object[]{saveLifeRequest});

        // The request runs on the io scheduler and the result is delivered on the main thread,
        // which the view updates in onNext need.
        subscription = ApiClient.getInstance().getElectronicInvoiceInfo(token, resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(className, "onError:" + e.getMessage());
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {

                        String result = response.getResult();
                        Logger.debug("useradd", "response:二维码 " + new Gson().toJson(response));
                        // An empty result leaves both the link text and the QR image unset.
                        if (!TextUtils.isEmpty(result)) {
                            SpannableString spannableString = new SpannableString("扫描二维码或点击此处查看电子票据，此二维码是您获取医疗电子票据的重要凭证");
                            // Offsets 6 to 10 cover the four characters 点击此处 in the message, so
                            // only that phrase is italic and tappable.
                            int start = 6;
                            int end = 10;
                            StyleSpan spanItalic = new StyleSpan(Typeface.ITALIC);
                            spannableString.setSpan(spanItalic, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // Opens the web page fragment with the same result string that
                                    // the QR code encodes.
                                    activityCallback.switchFragment(ElectronicVoucherTreatFragment.this, WebPageFragment.newInstance(result, "电子票据"));
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Without LinkMovementMethod, the ClickableSpan would not receive
                            // taps.
                            tvEnter.setMovementMethod(LinkMovementMethod.getInstance());
                            tvEnter.setText(spannableString);

                            // Draws a 480 by 480 pixel bitmap; if null is returned, the image view
                            // keeps what it had.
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
        // Clearing the disposables and unsubscribing stop later callbacks, which would otherwise
        // write to view fields that unbind has just set to null.
        unbinder.unbind();
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

    }
}
