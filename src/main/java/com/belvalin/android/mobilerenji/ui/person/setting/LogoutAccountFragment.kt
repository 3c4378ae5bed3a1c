/*
 * Lets a user delete their account after confirming it with an SMS code. Tapping the code link
 * sends the encrypted phone number to GetPhoneSmsCode. Tapping submit sends the phone, code, app
 * id, device id and two fixed flags, each encrypted with RsaUtil.encrypt2, as a
 * DeleteAppUserAndRelated call. Both requests run on the IO scheduler, report on the main thread,
 * and on subscribe show a progress dialog and start a 60-second countdown that dims and disables
 * the code link. A successful deletion clears the stored login token and user info, turns off
 * analytics tracking and finishes the activity.
 */
package com.belvalin.android.mobilerenji.ui.person.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.belvalin.android.mobilerenji.AppApplication
import com.belvalin.android.mobilerenji.AppConstants
import com.belvalin.android.mobilerenji.R
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl
import com.belvalin.android.mobilerenji.data.entity.ResultBean2
import com.belvalin.android.mobilerenji.data.entity.SmsCodeResultBean
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker
import com.belvalin.android.mobilerenji.rx.ResultObserver
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment
import com.belvalin.android.mobilerenji.util.DeviceUtil
import com.belvalin.android.mobilerenji.util.RsaUtil
import com.belvalin.android.mobilerenji.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LogoutAccountFragment : SwipeBackFragment() {
    /**
     * Throws when the view is not present, so callers must run only while the view exists.
     */
    private fun requireView(): View = view!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val b = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_logout_account, container, false)
        setupTitleBar(root, "")
        return attachContent(root)
    }

    override fun onStart() {
        super.onStart()
        // Listeners are bound each time the fragment starts; setOnClickListener replaces the
        // earlier listener, so repeated starts do not stack handlers.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        requireView().findViewById<TextView>(R.id.tvGetCode).setOnClickListener { requestSmsCode() }
        requireView().findViewById<Button>(R.id.btnSummit).setOnClickListener { logout() }
    }
    private fun logout() {
        val etPhoneNum = requireView().findViewById<EditText>(R.id.etPhoneNum)
        val phoneNum = etPhoneNum.text.toString()
        // Only emptiness is checked for the phone number and the code; no format or length check
        // is made before sending.
        when {
            TextUtils.isEmpty(phoneNum) -> {
                ToastUtil.showShort("手机号码不能为空")
                return
            }
        }
        val etCode = requireView().findViewById<EditText>(R.id.etCode)
        val code = etCode.text.toString()
        when {
            TextUtils.isEmpty(code) -> {
                ToastUtil.showShort("验证码不能为空")
                return
            }
        }


        val params = HashMap<String, Any>()
        // Every value, including the fixed osType "2" and typeLogin "0", is encrypted before it
        // goes into the map.
        params["AppId"] = RsaUtil.encrypt2(AppConstants.APP_ID)
        params["phone"] = RsaUtil.encrypt2(phoneNum)
        params["smscode"] = RsaUtil.encrypt2(code)
        params["osType"] = RsaUtil.encrypt2("2")
        params["typeLogin"] = RsaUtil.encrypt2("0")
        params["deviceId"] = RsaUtil.encrypt2(DeviceUtil.getDeviceId(activity))
        // The encrypted field map becomes the single element of the params list inside the
        // method/params request map.
        val list = ArrayList<Any>()
        list.add(params)
        val address = HashMap<String, Any>()
        address["method"] = "DeleteAppUserAndRelated"
        address["params"] = list
        AppRepositoryImpl.getInstance().queryRecords(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    dismissProgressDialog()
                }
                .subscribe(object : ResultObserver<ResultBean2>() {
                    // Subscribing both shows the progress dialog and restarts the code-link
                    // countdown.
                    override fun onSubscribeHook(d: Disposable) {
                        super.onSubscribeHook(d)
                        showDefaultProgressDialog()
                        startCountdown()
                    }

                    override fun handleError(msg: String, errCode: Int) {
                        ToastUtil.showShort(msg)
                    }

                    override fun handleResult(data: ResultBean2?) {
                        // A null body or a false result counts as failure and leaves the stored
                        // session untouched.
                        if (data != null && data.result) {
                            ToastUtil.showShort("")

                            // The token and user info are cleared before the activity finishes.
                            // Analytics is switched off through the application context, so that
                            // call does not need this fragment's context.
                            AppApplication.getInstance().setLoginTokenEntity(null)
                            AppApplication.getInstance().setUserInfo(null)
                            AnalyticsTracker.setEnabled(AppApplication.getInstance().applicationContext, false)
                            finishActivity()
                        } else {
                            ToastUtil.showShort("")
                        }
                    }
                })
    }
    private fun requestSmsCode() {
        val etPhoneNum = requireView().findViewById<EditText>(R.id.etPhoneNum)
        val phoneNum = etPhoneNum.text.toString()


        // Here AppId goes in as plain text while BusinessId and PhoneNum are encrypted, unlike the
        // deletion request, where every field is encrypted.
        val params = HashMap<String, Any>()
        val appId = AppConstants.APP_ID
        params["AppId"] = appId
        val businessId = RsaUtil.encrypt2("DeleteAppUserAndRelated")
        params["BusinessId"] = businessId
        // An empty phone number skips the request and shows a toast instead; whitespace-only input
        // passes this check and is sent.
        if (phoneNum != ""){
            val mobile = RsaUtil.encrypt2(phoneNum)
            params["PhoneNum"] = mobile

            val list = ArrayList<Any>()
            list.add(params)
            val map = HashMap<String, Any>()
            map["method"] = "GetPhoneSmsCode"
            map["params"] = list

            AppRepositoryImpl.getInstance().sendSmsVerification(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        dismissProgressDialog()
                    }
                    .subscribe(object : ResultObserver<SmsCodeResultBean>() {
                        override fun onSubscribeHook(d: Disposable) {
                            super.onSubscribeHook(d)
                            showDefaultProgressDialog()
                            startCountdown()
                        }

                        override fun handleError(msg: String, errCode: Int) {
                            ToastUtil.showShort(msg)
                        }

                        override fun handleResult(data: SmsCodeResultBean?) {
                            // Only a code of "1" shows the server message; any other code, or a
                            // null body, produces no toast.
                            if (data?.code == "1"){
                                ToastUtil.showShort(data.msg)
                            }

                        }
                    })
        }else{
            ToastUtil.showShort("手机号不能为空")
        }

    }
    /**
     * interval(0, 1 s) emits 0, 1, 2 and so on, starting at once. takeUntil passes through the
     * value for which 60 - t is 0 and then completes, so the link shows 60 down to 0 over 61 ticks
     * before onComplete runs.
     */
    fun startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeUntil(Predicate<Long> { aLong -> 60 - aLong == 0.toLong() })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        // The view may already be gone when the countdown ends
                        if (view == null) return

                        // Restores full opacity and clickability so another code can be requested
                        // once the countdown ends.
                        requireView().findViewById<TextView>(R.id.tvGetCode).alpha = 1f
                        requireView().findViewById<TextView>(R.id.tvGetCode).isClickable = true
                        requireView().findViewById<TextView>(R.id.tvGetCode).text = ""
                    }

                    // onSubscribe runs before the first tick and uses requireView, so
                    // startCountdown must be called while the view exists; the link is dimmed to
                    // half opacity and made unclickable at once.
                    override fun onSubscribe(d: Disposable) {
                        requireView().findViewById<TextView>(R.id.tvGetCode).alpha = 0.5f
                        requireView().findViewById<TextView>(R.id.tvGetCode).isClickable = false
                    }

                    override fun onNext(t: Long) {
                        // Each tick first checks the nullable view property, so ticks that arrive
                        // after the view is destroyed are dropped instead of throwing.
                        if (view?.findViewById<TextView>(R.id.tvGetCode) != null) {
                            requireView().findViewById<TextView>(R.id.tvGetCode).text = "${60 - t}" + ""
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    companion object {
        @JvmStatic
        fun newInstance() = LogoutAccountFragment().apply {
            arguments = Bundle().apply { }
        }
    }

}
