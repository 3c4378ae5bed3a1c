/*
 * Lets the user apply for an electronic visit card for the person bean passed in the arguments.
 * Tapping the get-code label first checks the phone format, then asks the repository to send an
 * SMS code. A "1" reply starts a 60-second countdown that keeps the label disabled, while any
 * other reply or an error re-enables it. The confirm button builds a request map from the bean,
 * the typed phone and the code, passes three fields through RsaUtil.encrypt2 and submits it,
 * showing a progress dialog meanwhile and going back on success. The SMS request and the countdown
 * are tied to ON_DESTROY through the lifecycle provider.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonsInfoBean;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PhoneUtils;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApplicationEleCardFragment extends SwipeBackFragment {

	@BindView(R.id.tv_phone_num)
	TextView tvPhoneNum;
	@BindView(R.id.et_phone_number)
	EditText etPhoneNumber;
	@BindView(R.id.tv_get_verification_code)
	TextView tvGetVerificationCode;
	@BindView(R.id.tv_verification_code_label)
	TextView tvVerificationCodeLabel;
	@BindView(R.id.et_verification_code)
	EditText etVerificationCode;
	@BindView(R.id.btn_sure)
	Button btnSure;

	VisitPersonsInfoBean.VisitPersonInfoBean visitPersonInfo;

	/**
	 * Built at construction from this fragment's lifecycle; bindUntilEvent(ON_DESTROY) disposes
	 * the SMS request and the countdown when the fragment is destroyed, so their callbacks stop
	 * touching the views.
	 */
	LifecycleProvider<Lifecycle.Event> lifecycleProvider = com.trello.lifecycle2.android.lifecycle.AndroidLifecycle.createLifecycleProvider(this);

	private AppRepository cardRepository = AppRepositoryImpl.getInstance();

	public ApplicationEleCardFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Left null when no arguments were set; submitApplication reads from it without a
			// check, so the fragment must be given the "infoBean" argument before the user can
			// submit.
			visitPersonInfo = bundle.getParcelable("infoBean");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_application_electronic_card, container, false);
		ButterKnife.bind(this, view);
		setupTitleBar(view, "申请电子卡");
		return attachContent(view);
	}

	private void requestVerificationCode() {
		Logger.debug("attemptGetVeriCode");
		String phoneNumber = etPhoneNumber.getText().toString();
		// An invalid number stops here with a dialog, and the label stays clickable because it has
		// not been dimmed yet.
		if (!PhoneUtils.validatePhone(phoneNumber)) {
			showMessageDialog(null, "手机号码不正确");
			return;
		}
		sendVerificationCode(phoneNumber);
	}

	private void sendVerificationCode(String phoneNumber) {
		// Temporary label, dimmed and disabled. handleError or a refused code restores it; on
		// success, the countdown replaces it.
		tvGetVerificationCode.setText("正在获取……");
		tvGetVerificationCode.setAlpha(0.5f);
		tvGetVerificationCode.setClickable(false);
		cardRepository.sendSmsCode("ElectronicCard", phoneNumber)
				.compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ResultObserver<DtoPhoneSmsCodeResult>() {
					@Override
					public void handleResult(DtoPhoneSmsCodeResult result) {
						String code = result.getCode();
						String msg = result.getMsg();
						// Only code "1" starts the countdown; any other code toasts the server
						// message and restores the label.
						if ("1".equals(code)) {
							initSwipeLayout();
						} else {
							ToastUtil.showShort(msg);
							tvGetVerificationCode.setAlpha(1f);
							tvGetVerificationCode.setClickable(true);
							tvGetVerificationCode.setText(getString(R.string.get_verification_code));
						}
					}

					@Override
					public void handleError(String message, int code) {
						ToastUtil.showShort(message);
						tvGetVerificationCode.setAlpha(1f);
						tvGetVerificationCode.setClickable(true);
						tvGetVerificationCode.setText(getString(R.string.get_verification_code));
					}
				});
	}

	// Counts down 60 seconds before the code can be requested again
	public void initSwipeLayout() {
		// interval emits 0, 1, 2 and so on one second apart, starting at once; takeUntil passes
		// the item that meets its test and then completes. The label therefore reads 60s, 59s and
		// so on down to 0s over 61 ticks; tick 15, for example, shows 45s, and completion after
		// tick 60 restores it.
		Observable.interval(0L, 1L, TimeUnit.SECONDS)
				  .takeUntil(aLong -> 60 - aLong == 0)
				  .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
				  .observeOn(AndroidSchedulers.mainThread())
				  .subscribe(new Observer<Long>() {
					  @Override
					  public void onNext(Long aLong) {
						  updateCountdown(aLong);
					  }

					  // This runs on subscription, before the first tick, and re-applies the
					  // dimmed, unclickable state for the whole countdown.
					  @Override
					  public void onSubscribe(Disposable d) {
						  tvGetVerificationCode.setAlpha(0.5f);
						  tvGetVerificationCode.setClickable(false);
					  }

					  public void updateCountdown(Long aLong) {
						  long l = 60 - aLong;
						  tvGetVerificationCode.setText(l + "s后可重发");
					  }

					  @Override
					  public void onError(Throwable e) {
					  }

					  @Override
					  public void onComplete() {
						  // getString needs the fragment attached to a context; when it is
						  // detached, the label is left as it is.
						  if (getContext() == null)
							  return;

						  tvGetVerificationCode.setAlpha(1.0f);
						  tvGetVerificationCode.setClickable(true);
						  tvGetVerificationCode.setText(getString(R.string.get_verification_code));
					  }
				  });
	}

	@Override
	public void onPause() {
		KeyboardUtils.hideKeyboard(etVerificationCode, getContext());
		super.onPause();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			KeyboardUtils.hideKeyboard(etVerificationCode, getContext());
		}
	}

	/**
	 * 申请电子就诊卡
	 */
	private void submitApplication() {
		// The request has the shape {"method": "ApplicationElectronic", "params": [APP_ID, phone,
		// field map]}; the phone goes once in plain text in the list and again through encrypt2
		// inside the map.
		Map<String, Object> firstStep = new HashMap<String, Object>();
		List<Object> firstStepParams = new ArrayList<Object>();

		firstStepParams.add(AppConstants.APP_ID);

		String phone = etPhoneNumber.getText().toString();
		firstStepParams.add(phone);

		Map<String, String> secondParams = new HashMap<String, String>();

		// Map keys are sent exactly as written, so keep their spelling. The visit person's
		// birthday and ID number are plain text, as the list shows them; Birthday goes out as is.
		secondParams.put("Brithday", visitPersonInfo.getBirthday());
		// Gender, ID type and Origin are turned into text with String.valueOf before being put
		// into the string map.
		secondParams.put("Gender", String.valueOf(visitPersonInfo.getGender()));
		secondParams.put("IDType", String.valueOf(visitPersonInfo.getIDCardType()));
		Logger.error("ApplicationEleCardFragment", "applicationElectronic(ApplicationEleCardFragment.java:203)");
		// The ID number is sent through encrypt2.
		secondParams.put("IdentificationNumber", RsaUtil.encrypt2(visitPersonInfo.getIDCard()));
		secondParams.put("Origin", String.valueOf(visitPersonInfo.getOrigin()));
		// The code and phone are read from the fields at submit time, so any edits made after
		// requesting the code are what get sent.
		secondParams.put("PhoneCode", RsaUtil.encrypt2(etVerificationCode.getText().toString()));
		secondParams.put("PhoneNumer", RsaUtil.encrypt2(etPhoneNumber.getText().toString()));

		firstStepParams.add(secondParams);

		firstStep.put("method", "ApplicationElectronic");
		firstStep.put("params", firstStepParams);

		Logger.error("ApplicationEleCardFragment", "applicationElectronic(ApplicationEleCardFragment.java:214)" + new Gson().toJson(firstStep));

		// doFinally runs after success, error or disposal, so the dialog opened in onSubscribeHook
		// is dismissed however the call ends.
		AppRepositoryImpl.getInstance().cancelOrder(firstStep)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> dismissProgressDialog())
				.subscribe(new ResultObserver<Boolean>(){

					@Override
					public void onSubscribeHook(Disposable disposable) {
						showDefaultProgressDialog();
					}

					@Override
					public void handleResult(Boolean result) {
						ToastUtil.showShort("申请电子就怎卡成功");
						goBack();
					}

					@Override
					public void handleError(String message, int code) {
						// Error code 2 gets a dialog the user must dismiss; any other code only
						// toasts the message.
						if (code == 2) {
							showSimpleMessageDialog(message);
						} else {
							ToastUtil.showShort(message);
						}
					}
				});
	}

	@OnClick({R.id.tv_get_verification_code, R.id.btn_sure})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_get_verification_code:
				requestVerificationCode();
				break;
			case R.id.btn_sure:
				submitApplication();
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
