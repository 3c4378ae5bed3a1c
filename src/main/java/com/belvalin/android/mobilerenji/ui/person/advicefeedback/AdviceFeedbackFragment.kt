/*
 * Collects a feedback message and a contact text and sends them as a SaveEvaluationList call
 * through the app repository. onCreateView inflates the layout and passes it through the base
 * fragment's title bar and content helpers. onViewCreated turns off swipe-back and wires the
 * submit button to submitFeedback. submitFeedback reads both fields, checks the message locally,
 * then runs the request on the IO scheduler and handles the outcome on the main thread, with a
 * progress dialog shown on subscribe and closed in doFinally.
 */
package com.belvalin.android.mobilerenji.ui.person.advicefeedback

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.belvalin.android.mobilerenji.R
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl
import com.belvalin.android.mobilerenji.rx.ResultObserver
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment
import com.belvalin.android.mobilerenji.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AdviceFeedbackFragment : SwipeBackFragment() {
    /**
     * Throws if called before onCreateView or after the view is destroyed; every field lookup in
     * this class goes through it.
     */
    private fun requireView(): View = view!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val b = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragement_feedback_advice, container, false)
        setupTitleBar(root, getString(R.string.advice_feedback))
        return attachContent(root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setGestureEnabled(false)
        requireView().findViewById<Button>(R.id.btnSummit).setOnClickListener {
            submitFeedback()
        }
    }

    private fun submitFeedback() {
        // Both fields are read once, at click time, so the check and the request both use the same
        // snapshot of the text.
        val etContent = requireView().findViewById<EditText>(R.id.etContent)
        val content = etContent.text.toString()
        val etContactWay = requireView().findViewById<EditText>(R.id.etContactWay)
        val contactWay = etContactWay.text.toString()

        // Shows a toast and returns false when the content is not acceptable
        fun validate(): Boolean {
            // Emptiness is checked first so it gets its own message; a 9-character message fails
            // the second branch and a 10-character one passes. The contact text is not checked at
            // all.
            when {
                TextUtils.isEmpty(content) -> {
                    ToastUtil.showShort("留言内容不能为空")
                    return false
                }
                content.length < 10 -> {
                    ToastUtil.showShort("留言内容不能小于十个字")
                    return false
                }
            }
            return true
        }

        if (!validate()) return

        // The request body is a map holding the method name and a positional list: a literal "[]"
        // string, then the message, then the contact text, which may be empty.
        val params = HashMap<String, Any>()
        val map = ArrayList<Any>()
        map.add("[]")
        map.add(content)
        map.add(contactWay)
        params["method"] = "SaveEvaluationList"
        params["params"] = map
        // The call runs on the IO scheduler and reports on the main thread, so the toasts and
        // finish below run on the UI thread.
        AppRepositoryImpl.getInstance().getPayUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success or error, so the dialog opened in
                    // onSubscribeHook is closed either way.
                    dismissProgressDialog()
                }
                .subscribe(object : ResultObserver<String>() {
                    override fun onSubscribeHook(d: Disposable) {
                        super.onSubscribeHook(d)
                        showDefaultProgressDialog()
                    }

                    override fun handleError(msg: String, errCode: Int) {
                        ToastUtil.showShort(msg)
                    }

                    // On success the host activity is closed first and the returned string is then
                    // shown; if the fragment is detached, activity is null and only the toast
                    // appears.
                    override fun handleResult(data: String) {
                        activity?.finish()
                        ToastUtil.showShort(data)
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    companion object

}
