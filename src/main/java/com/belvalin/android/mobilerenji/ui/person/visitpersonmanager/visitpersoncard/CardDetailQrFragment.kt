package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.Unbinder

import com.belvalin.android.mobilerenji.AppApplication
import com.belvalin.android.mobilerenji.AppConstants
import com.belvalin.android.mobilerenji.R
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl
import com.belvalin.android.mobilerenji.data.entity.ElectronicCardQRCodeInfoBeanNew
import com.belvalin.android.mobilerenji.rx.ResultObserver
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment
import com.belvalin.android.mobilerenji.util.DensityUtil
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder
import com.belvalin.android.mobilerenji.util.QrCodeGenerator

class CardDetailQrFragment : SwipeBackFragment() {

    companion object {

        //cardNum 卡号
        @JvmStatic
        fun newInstance(cardNum: String?, isApply: Int): CardDetailQrFragment {
            // The card number and apply flag travel in the fragment arguments, so they survive the
            // fragment being recreated; onCreate reads them back into cardNum and isApply.
            val fragment = CardDetailQrFragment()
            val bundle = Bundle()
            bundle.putString("cardNum", cardNum)
            bundle.putInt("isApply", isApply)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView, which relies on onCreateView having run
     * first.
     */
    private var unbinder: Unbinder? = null

    /**
     * Each of these getters looks the view up again on every access and throws if the fragment has
     * no view, either before onCreateView or after onDestroyView.
     */
    private val tv_card_num get() = view!!.findViewById<TextView>(R.id.tv_card_num)
    private val tv_refresh_qr get() = view!!.findViewById<TextView>(R.id.tv_refresh_qr)
    private val tv_change get() = view!!.findViewById<TextView>(R.id.tv_change)
    private val iv_qr get() = view!!.findViewById<ImageView>(R.id.iv_qr)
    private val cl_head get() = view!!.findViewById<View>(R.id.cl_head)


    /**
     * loadQrCode compares this flag with 1, and any other value, including null, counts as not
     * applying.
     */
    var isApply: Int? = null
        private set


    /**
     * This is the code returned by the server, which the flip shows when flipCount is even.
     */
    var qrCode: String? = null

    /**
     * After a successful load this holds the card number, which the flip shows when flipCount is
     * odd.
     */
    var qrContent: String? = null
    private var qrBitmap: Bitmap? = null

    var cardNum: String? = null
        private set

    private var animatorSet: AnimatorSet? = null
    private var qrDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * The parity of flipCount picks which QR code the flip shows. A load sets it to 1, and each
     * flip start adds one, so the first flip gives 2 and shows qrCode, and the second gives 3 and
     * shows qrContent.
     */
    var flipCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (null != bundle) {
            //卡号
            cardNum = bundle.getString("cardNum")
            // getInt returns 0 when the key is absent, so once arguments exist isApply is never
            // null.
            isApply = bundle.getInt("isApply")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_card_detail_qr, container, false)
        setupTitleBar(view, "")
        unbinder = ButterKnife.bind(this, view)
        return view
    }


    /**
     * initViews runs on every start, not once. Returning to the fragment reattaches the click
     * listener and requests the QR code again.
     */
    override fun onStart() {
        super.onStart()
        initViews()
    }

    private fun initViews() {
        // Concatenating with a string turns a null cardNum into the text "null" rather than
        // throwing.
        tv_card_num.text = "" + cardNum
        tv_refresh_qr.text = Html.fromHtml("")

        tv_change.setOnClickListener(View.OnClickListener {
            flip()
        })

        loadQrCode()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the request stops a late result from reaching handleResult, which would touch
        // views that no longer exist.
        qrDisposable?.dispose()
        unbinder!!.unbind()
    }

    private fun loadQrCode() {

        // Outside an application, show the card number's QR code and hide the switch button
        fun showCardNumQrIfNotApplying() {
            // The card-number QR code shows at once, before and independent of the server request
            // below.
            if (1 != isApply) {
                showQrCode(cardNum)
                tv_change.visibility = View.GONE
                tv_change.text = ""
                return
            }
        }
        showCardNumQrIfNotApplying()


        val mapParam = HashMap<String, Any>()
        mapParam["AppId"] = AppConstants.APP_ID
        mapParam[""] = AppApplication.getInstance().userInfo.appUId
        mapParam["CardNum"] = cardNum + ""
        val postParams = HashMap<String, Any>()
        postParams["method"] = "GetElectronicCardQRCodeImg"


        // The encrypted user parameters go under "params" next to the plain method name, which
        // together form the request body.
        val params1 = EncryptedRequestBuilder.getInstance().buildEncryptedRequest(mapParam)
        postParams["params"] = params1


        // The network call runs on the io scheduler, and its results are handled on the main
        // thread. doFinally closes the progress dialog after success, error or disposal.
        AppRepositoryImpl.getInstance().getQrCodeInfo(postParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(io.reactivex.functions.Action {
                    dismissProgressDialog()
                })
                .subscribe(object : ResultObserver<ElectronicCardQRCodeInfoBeanNew>() {
                    // The disposable is kept so that onDestroyView can cancel the request, and the
                    // progress dialog opens as the subscription starts.
                    override fun onSubscribeHook(d: io.reactivex.disposables.Disposable) {
                        super.onSubscribeHook(d)
                        qrDisposable = d
                        showDefaultProgressDialog()
                    }

                    override fun handleError(msg: String, errorCode: Int) {
                        showSimpleMessageDialog(msg)
                    }

                    // A null bean leaves qrCode unchanged, but flipCount is still reset to 1.
                    override fun handleResult(bean: ElectronicCardQRCodeInfoBeanNew?) {
                        if (bean != null) {
                            qrCode = bean.qrCode
                            qrContent = cardNum
                            showQrCode(qrContent)
                        }
                        tv_change.text = ""
                        flipCount = 1
                    }
                })
    }

    private fun showQrCode(content: String?) {
        // The bitmap is a square of 200dp on each side, converted to pixels for the activity's
        // screen density.
        qrBitmap = QrCodeGenerator.createQrCode(
                content,
                DensityUtil.dpToPx(activity, 200f),
                DensityUtil.dpToPx(activity, 200f)
        )
        iv_qr.setImageBitmap(qrBitmap)
    }


    private fun flip() {
        // Each click inflates a new AnimatorSet with its own listener, so the listener below
        // applies only to this one flip.
        animatorSet = AnimatorInflater.loadAnimator(activity, R.animator.ratate180) as AnimatorSet
        val scale = 16000f
        // The camera distance scales with screen density. At density 2 it becomes 32000, which
        // keeps the rotated header from looking stretched during the 3D turn.
        cl_head!!.cameraDistance = scale * cl_head!!.resources.displayMetrics.density
        animatorSet!!.setTarget(cl_head)
        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The header is blanked to a white image while it rotates. The count moves here,
                // at the start, so onAnimationEnd sees the new parity.
                flipCount++
                tv_change.text = ""
                tv_card_num.text = ""
                iv_qr.setImageResource(R.color.white_background)
            }

            override fun onAnimationEnd(animation: Animator) {
                if (flipCount % 2 == 0) {
                    tv_change.text = ""
                    tv_card_num.text = "" + cardNum
                    showQrCode(qrCode)
                } else {
                    tv_change.text = ""
                    tv_card_num.text = "" + cardNum
                    showQrCode(qrContent)
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet!!.start()
    }
}
