/*
 * Routes the app's payment dialogs and reports what happens in them to a caller-supplied
 * PayEventListener. Each entry point first stores its dialog id in PayState, then shows an advert
 * dialog of one of two kinds and maps that dialog's callbacks onto the listener. From the advert
 * dialog, a pay action opens a CloudPayDialog popup, a web request opens a bottom-sheet fragment,
 * and a product choice opens PayDialog.showPay. PayDialog's success, cancel and error results go
 * out as PayEvent values on the shared AppViewModel's live data, and each result closes the advert
 * dialog. The common flow and the first-charge flow differ only in the dialog type, the popup
 * callback class and the dismiss call used.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.utils.Constants
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.WechatAliPayOrderBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.BusMutableLiveData
import com.dravovel.mobileirdc.event.PayEvent
import com.dravovel.mobileirdc.ui.dialog.CloudPayDialog
import com.dravovel.mobileirdc.ui.dialog.PayDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomSheetDialogFragment
import com.dravovel.mobileirdc.ui.dialog.ProductType
import com.dravovel.mobileirdc.ui.dialog.ProductTypeListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Has no instance state; all behaviour sits in the nested PayState object and the companion
 * object, so callers never need an instance.
 */
class PayDialogHelper {

    /**
     * Holds a process-wide singleton view of one persisted integer, so every flow in this file and
     * any other reader share the same last-written dialog id.
     */
    object PayState {
        /**
         * Each getStateN accessor returns the constant whose value equals N, for example
         * getState20 returns 20, which lets callers compare against payState without access to the
         * private fields.
         */
        fun getState20(): Int {
            return STATE_20
        }

        fun getState19(): Int {
            return STATE_19
        }

        fun getState18(): Int {
            return STATE_18
        }

        fun getState17(): Int {
            return STATE_17
        }

        fun getState16(): Int {
            return STATE_16
        }

        fun getState15(): Int {
            return STATE_15
        }

        fun getState14(): Int {
            return STATE_14
        }

        fun getState13(): Int {
            return STATE_13
        }

        fun getState12(): Int {
            return STATE_12
        }

        fun getState11(): Int {
            return STATE_11
        }

        fun getState10(): Int {
            return STATE_10
        }

        fun getState9(): Int {
            return STATE_9
        }

        fun getState8(): Int {
            return STATE_8
        }

        fun getState7(): Int {
            return STATE_7
        }

        fun getState6(): Int {
            return STATE_6
        }

        fun getState5(): Int {
            return STATE_5
        }

        fun getState4(): Int {
            return STATE_4
        }

        fun getState3(): Int {
            return STATE_3
        }

        fun getState2(): Int {
            return STATE_2
        }

        fun getState1(): Int {
            return STATE_1
        }

        // Persisted in shared preferences under "paystate", defaults to STATE_1
        var payState: Int
            get() {
                // Reads through to SPStaticUtils on every access, so the value survives process
                // restarts; a fresh install with no stored key reads as 1.
                return SPStaticUtils.getInt("paystate", STATE_1)
            }
            set(paystate) {
                // Overwrites without checking the range, so any Int, including ones outside 1 to
                // 20 such as a status code passed on by onPayAction, is stored as-is.
                SPStaticUtils.put("paystate", paystate)
            }

        /**
         * Twenty private constants whose values match their suffixes; only the getters above
         * expose them outside this object.
         */
        private val STATE_1 = 1
        private val STATE_2 = 2
        private val STATE_3 = 3
        private val STATE_4 = 4
        private val STATE_5 = 5
        private val STATE_6 = 6
        private val STATE_7 = 7
        private val STATE_8 = 8
        private val STATE_9 = 9
        private val STATE_10 = 10
        private val STATE_11 = 11
        private val STATE_12 = 12
        private val STATE_13 = 13
        private val STATE_14 = 14
        private val STATE_15 = 15
        private val STATE_16 = 16
        private val STATE_17 = 17
        private val STATE_18 = 18
        private val STATE_19 = 19
        private val STATE_20 = 20
    }

    /**
     * As a named companion object its members are called straight on the class, for example
     * PayDialogHelper.showAdvertCommonDialog, and the object can also be passed around as a value.
     */
    companion object PayDialogLauncher {
        // The launcher under the names the queue actions call it by.
        val launcher get() = this

        /**
         * Thin alias that forwards every argument unchanged to the common advert flow.
         */
        fun showCommonDialog(
            context: Context, dialogId: Int, shareViewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner, callback: PayEventListener,
        ) = showAdvertCommonDialog(context, dialogId, shareViewModel, viewLifecycleOwner, callback)

        /**
         * Forwards to the first-charge flow, not the common one, even though its parameters match
         * showCommonDialog exactly.
         */
        fun showCommonDialogAlt(
            context: Context, dialogId: Int, shareViewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner, callback: PayEventListener,
        ) = showAdvertFirstChargeDialog(context, dialogId, shareViewModel, viewLifecycleOwner, callback)

        /**
         * Entry point for the common advert flow; the listener passed here receives every event
         * raised by the dialog and by any popup or pay sheet opened from it.
         */
        fun showAdvertCommonDialog(
            context: Context,
            dialogId: Int,
            shareViewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            callback: PayEventListener,
        ) {
            // Written before the dialog appears, so code running while the dialog is built already
            // sees this id as the current pay state.
            PayState.payState = dialogId
            AdvertCommonDialog.show(
                context,
                dialogId,
                shareViewModel,
                viewLifecycleOwner,
                object : AdvertCommonDialog.AdvertCommonCallback {
                    override fun cancel() {
                        // Reports code 2 under this dialog's id before onCancel, so a listener
                        // that acts on onCancel has already seen the pay event.
                        callback.onPayEvent(dialogId, 2)
                        callback.onCancel()
                    }

                    override fun onPayAction(
                        status: Int,
                        dialog: AdvertCommonDialog,
                        connectId: String
                    ) {
                        // After code 2 is reported, the status from the dialog becomes the popup's
                        // dialogId, which buildCommonPopup then stores as the pay state. For
                        // example, with dialogId 5 and status 12, the listener gets onPayEvent(5,
                        // 2) and payState moves from 5 to 12.
                        callback.onPayEvent(dialogId, 2)
                        buildCommonPopup(
                            context,
                            status,
                            dialog,
                            shareViewModel,
                            viewLifecycleOwner,
                            callback
                        )
                    }

                    override fun onPayWebRequested(
                        payEntranceAppBean: PayEntranceAppBean,
                        dialog: AdvertCommonDialog
                    ) {
                        // The advert dialog is passed along so the web sheet can close it once a
                        // product type is chosen there.
                        showPayWebSheetFromAd(context, payEntranceAppBean, dialog, callback)
                    }

                    override fun onProductSelected(
                        productData: PaySetMealBean,
                        dialog: AdvertCommonDialog,
                        connectId: String
                    ) {
                        // Code 2 goes out before the pay sheet opens, so the listener hears about
                        // the choice even if the payment never completes.
                        callback.onPayEvent(dialogId, 2)
                        launchCommonPay(
                            context,
                            productData,
                            dialog,
                            connectId,
                            shareViewModel,
                            viewLifecycleOwner,
                            callback
                        )
                    }

                    override fun onAdShow(dialogCommonBean: PayEntranceAppBean) {
                        // Logs an ad impression with type 1, keyed by the bean's position and id,
                        // and only then tells the listener about the show.
                        callback.sendLog(
                            "ad_show", 1, hashMapOf(
                                "position_id" to dialogCommonBean.position,
                                "ad_id" to dialogCommonBean.id
                            )
                        )
                        callback.onAdShow()
                    }

                    override fun onAdClick(bean: PayEntranceAppBean?) {
                        // A null bean still produces a log entry: position_id falls back to the
                        // dialog id and ad_id to 0. For example, dialogId 3 with a null bean logs
                        // position_id 3 and ad_id 0.
                        callback.sendLog(
                            "ad_click", 2, hashMapOf(
                                "position_id" to (bean?.position ?: dialogId),
                                "ad_id" to (bean?.id ?: 0)
                            )
                        )
                        callback.onAdClick()
                    }

                    override fun onDismiss() {
                        // Closing the dialog is reported on its own; it does not raise a pay
                        // event.
                        callback.onDialogClose()
                    }

                    override fun onPayStatus(status: Int) {
                        // Passes the dialog's own status through unchanged under this dialog's id,
                        // unlike the handlers above, which always send 2.
                        callback.onPayEvent(dialogId, status)
                    }
                })
        }

        /**
         * Precondition: context must be an AppCompatActivity, because the cast below needs its
         * supportFragmentManager; any other Context throws ClassCastException.
         */
        fun showPayWebSheetFromAd(
            context: Context,
            payEntranceAppBean: PayEntranceAppBean,
            dialog: AdvertCommonDialog,
            callback: PayEventListener,
        ) {
            val fragment = PayWebBottomSheetDialogFragment.newInstance(payEntranceAppBean)
            // Any product type chosen in the sheet triggers three steps: onProductSelected, then
            // onAdClick, then closing the advert dialog through dismissDialog.
            fragment.setProductTypeListener(object : ProductTypeListener() {
                override fun onProductTypeSelected(productType: ProductType) {
                    callback.onProductSelected()
                    callback.onAdClick()
                    dialog.dismissDialog()
                }
            })
            // Shown with the fragment's own TAG, so it can be looked up by that tag in the
            // activity's fragment manager.
            fragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                PayWebBottomSheetDialogFragment.TAG
            )
        }

        /**
         * Opens the payment sheet for one set meal and turns each of its outcomes into a PayEvent
         * on the shared view model; connectId is passed through to PayDialog untouched.
         */
        private fun launchCommonPay(
            context: Context,
            setMeal: PaySetMealBean,
            dialog: AdvertCommonDialog,
            connectId: String,
            model: AppViewModel,
            owner: LifecycleOwner,
            callback: PayEventListener,
        ) {
            PayDialog.showPay(
                context, setMeal, model, owner,
                object : PayDialog.PayCallback {
                    override fun onPaySuccess(
                        paymentOrderId: String,
                        setMeal: PaySetMealBean?,
                        orderBean: WechatAliPayOrderBean
                    ) {
                        // On success the advert dialog is closed before the event is posted, and
                        // the listener is not called directly; observers of appViewModel learn of
                        // success only through the event.
                        dialog.dismissDialog()
                        // postValue may be called from any thread and delivers on the main thread;
                        // several posts made before delivery collapse into the last one, which is
                        // LiveData's usual behaviour.
                        model.appViewModel.postValue(
                            BusMutableLiveData(
                                PayEvent(
                                    Constants.PAY_SUCCESS_STATUS,
                                    paymentOrderId,
                                    setMeal,
                                    orderBean
                                )
                            )
                        )
                    }

                    override fun onPayCancel(
                        paymentOrderId: String,
                        setMeal: PaySetMealBean?,
                        orderBean: WechatAliPayOrderBean
                    ) {
                        // Unlike success, a cancel posts the event first and then also reports to
                        // the listener before the dialog closes.
                        model.appViewModel.postValue(
                            BusMutableLiveData(
                                PayEvent(
                                    Constants.PAY_CANCEL_STATUS,
                                    paymentOrderId,
                                    setMeal,
                                    orderBean
                                )
                            )
                        )
                        // The pay event here is keyed by the set meal's id, not by the advert
                        // dialog id, so listeners see the product rather than the dialog on
                        // cancel.
                        callback.onPayEvent(setMeal!!.id, 2)
                        dialog.dismissDialog()
                    }

                    override fun onPayError(
                        paymentOrderId: String,
                        setMeal: PaySetMealBean?,
                        orderBean: WechatAliPayOrderBean,
                        errorCode: Int
                    ) {
                        // The error event carries errorCode as an extra argument; the listener
                        // gets no direct call on error.
                        model.appViewModel.postValue(
                            BusMutableLiveData(
                                PayEvent(
                                    Constants.PAY_ERROR_STATUS,
                                    paymentOrderId,
                                    setMeal,
                                    orderBean,
                                    errorCode
                                )
                            )
                        )
                        dialog.dismissDialog()
                    }
                }, connectId,
            )
        }

        /**
         * Entry point for the first-charge flow; it mirrors showAdvertCommonDialog step for step,
         * but uses AdvertFirstChargeDialog and its callback type.
         */
        fun showAdvertFirstChargeDialog(
            context: Context,
            dialogId: Int,
            shareViewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            callback: PayEventListener,
        ) {
            // Stores the dialog id as the pay state before showing, in the same way as the common
            // flow.
            PayState.payState = dialogId
            AdvertFirstChargeDialog.show(
                context,
                dialogId,
                shareViewModel,
                viewLifecycleOwner,
                object : AdvertFirstChargeDialog.AdvertFirstChargeCallback {
                    override fun cancel() {
                        callback.onPayEvent(dialogId, 2)
                        callback.onCancel()
                    }

                    override fun onPayAction(
                        status: Int,
                        dialog: AdvertFirstChargeDialog,
                        connectId: String
                    ) {
                        callback.onPayEvent(dialogId, 2)
                        // The status becomes the new popup's dialogId and pay state, just as in
                        // the common flow, but the popup is wired to FirstChargePopupCallback.
                        buildFirstChargePopup(
                            context,
                            status,
                            dialog,
                            shareViewModel,
                            viewLifecycleOwner,
                            callback
                        )
                    }

                    override fun onPayWebRequested(
                        payEntranceAppBean: PayEntranceAppBean,
                        dialog: Dialog
                    ) {
                        // This callback hands over a plain Dialog rather than the typed dialog, so
                        // the sheet used here closes it with dismiss().
                        showPayWebSheet(context, payEntranceAppBean, dialog, callback)
                    }

                    override fun onProductSelected(
                        productData: PaySetMealBean,
                        dialog: AdvertFirstChargeDialog,
                        connectId: String
                    ) {
                        // Same order as the common flow: code 2 under this dialog's id, then the
                        // pay sheet.
                        callback.onPayEvent(dialogId, 2)
                        launchFirstChargePay(
                            context,
                            productData,
                            dialog,
                            connectId,
                            shareViewModel,
                            viewLifecycleOwner,
                            callback
                        )
                    }

                    override fun onAdShow(dialogCommonBean: PayEntranceAppBean) {
                        // Same ad_show log with type 1 as the common flow, so both flows report
                        // impressions in one format.
                        callback.sendLog(
                            "ad_show", 1, hashMapOf(
                                "position_id" to dialogCommonBean.position,
                                "ad_id" to dialogCommonBean.id
                            )
                        )
                        callback.onAdShow()
                    }

                    override fun onAdClick(bean: PayEntranceAppBean?) {
                        // A null bean falls back to the dialog id and ad id 0, as in the common
                        // flow.
                        callback.sendLog(
                            "ad_click", 2, hashMapOf(
                                "position_id" to (bean?.position ?: dialogId),
                                "ad_id" to (bean?.id ?: 0)
                            )
                        )
                        callback.onAdClick()
                    }

                    override fun onDismiss() {
                        callback.onDialogClose()
                    }

                    override fun onPayStatus(status: Int) {
                        callback.onPayEvent(dialogId, status)
                    }
                })
        }

        /**
         * Same as showPayWebSheetFromAd except that it accepts any Dialog and closes it with
         * dismiss(); the same AppCompatActivity precondition on context applies.
         */
        fun showPayWebSheet(
            context: Context,
            payEntranceAppBean: PayEntranceAppBean,
            dialog: Dialog,
            callback: PayEventListener,
        ) {
            val fragment = PayWebBottomSheetDialogFragment.newInstance(payEntranceAppBean)
            fragment.setProductTypeListener(object : ProductTypeListener() {
                // Fires onProductSelected, then onAdClick, then closes the dialog, in the same
                // order as the advert variant.
                override fun onProductTypeSelected(productType: ProductType) {
                    callback.onProductSelected()
                    callback.onAdClick()
                    dialog.dismiss()
                }
            })
            fragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                PayWebBottomSheetDialogFragment.TAG
            )
        }

        /**
         * Mirrors launchCommonPay but closes an AdvertFirstChargeDialog; the events it posts are
         * identical, so observers cannot tell the two flows apart from the event alone.
         */
        private fun launchFirstChargePay(
            context: Context,
            setMeal: PaySetMealBean,
            dialog: AdvertFirstChargeDialog,
            connectId: String,
            model: AppViewModel,
            owner: LifecycleOwner,
            callback: PayEventListener,
        ) {
            PayDialog.showPay(
                context, setMeal, model, owner,
                object : PayDialog.PayCallback {
                    override fun onPaySuccess(
                        paymentOrderId: String,
                        setMeal: PaySetMealBean?,
                        orderBean: WechatAliPayOrderBean
                    ) {
                        // Closes the dialog and then posts the success event, with no direct
                        // listener call.
                        dialog.dismissDialog()
                        model.appViewModel.postValue(
                            BusMutableLiveData(
                                PayEvent(
                                    Constants.PAY_SUCCESS_STATUS,
                                    paymentOrderId,
                                    setMeal,
                                    orderBean
                                )
                            )
                        )
                    }

                    override fun onPayCancel(
                        paymentOrderId: String,
                        setMeal: PaySetMealBean?,
                        orderBean: WechatAliPayOrderBean
                    ) {
                        model.appViewModel.postValue(
                            BusMutableLiveData(
                                PayEvent(
                                    Constants.PAY_CANCEL_STATUS,
                                    paymentOrderId,
                                    setMeal,
                                    orderBean
                                )
                            )
                        )
                        // Cancel is reported under the set meal's id with code 2, matching the
                        // common flow.
                        callback.onPayEvent(setMeal!!.id, 2)
                        dialog.dismissDialog()
                    }

                    override fun onPayError(
                        paymentOrderId: String,
                        setMeal: PaySetMealBean?,
                        orderBean: WechatAliPayOrderBean,
                        errorCode: Int
                    ) {
                        model.appViewModel.postValue(
                            BusMutableLiveData(
                                PayEvent(
                                    Constants.PAY_ERROR_STATUS,
                                    paymentOrderId,
                                    setMeal,
                                    orderBean,
                                    errorCode
                                )
                            )
                        )
                        // On error the dialog is closed after the error event has been posted.
                        dialog.dismissDialog()
                    }
                }, connectId,
            )
        }

        // Shows the cloud pay popup without shadow, back-press or outside-touch dismissal
        fun buildCommonPopup(
            context: Context,
            dialogId: Int,
            dialog: AdvertCommonDialog? = null,
            shareViewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            callback: PayEventListener,
        ): BasePopupView? {
            // Because this function stores its dialogId too, calling it directly, without an
            // advert dialog, still updates the persisted pay state.
            PayState.payState = dialogId
            // The popup is destroyed on dismiss and ignores outside touches and the back key, so
            // it closes only through its own controls, and each call builds a fresh
            // CloudPayDialog. dialog may be null when no advert dialog started the popup.
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(
                    CloudPayDialog(
                        context,
                        dialogId,
                        shareViewModel,
                        viewLifecycleOwner,
                        CommonPopupCallback(callback, dialog, shareViewModel)
                    )
                )
                .show()
        }

        /**
         * Same popup setup as buildCommonPopup, with FirstChargePopupCallback wired to an optional
         * AdvertFirstChargeDialog; it returns the shown popup view.
         */
        fun buildFirstChargePopup(
            context: Context,
            dialogId: Int,
            dialog: AdvertFirstChargeDialog? = null,
            shareViewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            callback: PayEventListener,
        ): BasePopupView? {
            PayState.payState = dialogId
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(
                    CloudPayDialog(
                        context,
                        dialogId,
                        shareViewModel,
                        viewLifecycleOwner,
                        FirstChargePopupCallback(callback, dialog, shareViewModel)
                    )
                )
                .show()
        }
    }

    /**
     * Every method is an empty open hook, so callers subclass it and override only the events they
     * need.
     */
    open class PayEventListener {
        /**
         * In this file only dialogType and code are passed; code 2 comes from cancel, pay action,
         * product choice and pay-sheet cancel, and onPayStatus passes the dialog's status. The
         * three pay fields default to null.
         */
        open fun onPayEvent(
            dialogType: Int,
            code: Int,
            payType: Int? = null,
            payCode: Int? = null,
            payErrorCode: Int? = null,
        ) {
        }

        /**
         * Callers in this file use type 1 for ad_show and type 2 for ad_click, with position_id
         * and ad_id in the map.
         */
        open fun sendLog(act: String, type: Int, hashMap: HashMap<String, Any> = hashMapOf()) {
        }

        open fun onDialogClose() {
        }

        open fun onAdShow() {
        }

        open fun onCancel() {
        }

        open fun onAdClick() {
        }

        /**
         * Called only from the web-sheet listeners, always just before onAdClick.
         */
        open fun onProductSelected() {
        }
    }
}
