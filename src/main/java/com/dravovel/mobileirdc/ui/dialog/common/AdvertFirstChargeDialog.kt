/*
 * Shows the same pay-entrance advert as AdvertCommonDialog, but in a plain platform Dialog with
 * its own layout. onCreate runs on the first show: it subscribes to the shared entrance data and
 * requests position dialogId. The dismiss listener unsubscribes and reports onDismiss. Taps are
 * routed by AdvertCommonDialog.showEntrance.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel

/**
 * The first-charge advert of pay entrance position dialogId, as a plain dialog; it leads on as
 * AdvertCommonDialog does, by the entrance's pay kind.
 */
class AdvertFirstChargeDialog(
    context: Context,
    private val dialogId: Int,
    private val viewModel: AppViewModel,
    private val owner: LifecycleOwner,
    private val callback: AdvertFirstChargeCallback
) : Dialog(context) {

    interface AdvertFirstChargeCallback {
        fun cancel()
        fun onPayAction(status: Int, dialog: AdvertFirstChargeDialog, connectId: String)
        fun onPayWebRequested(payEntranceAppBean: PayEntranceAppBean, dialog: Dialog)
        fun onProductSelected(productData: PaySetMealBean, dialog: AdvertFirstChargeDialog, connectId: String)
        fun onAdShow(dialogCommonBean: PayEntranceAppBean)
        fun onAdClick(bean: PayEntranceAppBean?)
        fun onDismiss()
        fun onPayStatus(status: Int)
    }

    /** False while observe() hands the shared entrance's old value, an earlier position's answer. */
    private var fetched = false

    /**
     * A null answer closes the dialog before anything is shown or reported.
     */
    private val entranceObserver = Observer<PayEntranceAppBean?> { bean ->
        if (!fetched) return@Observer
        if (bean == null) {
            dismiss()
            return@Observer
        }
        AdvertCommonDialog.showEntrance(findViewById(R.id.iv_advert), bean, { callback.onAdClick(bean) }, { callback.onPayWebRequested(bean, this) },
            { callback.onProductSelected(it, this, "") }, { callback.onPayAction(it, this, "") })
        callback.onAdShow(bean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_advert_first)
        // Back presses and outside touches cannot close it; the close button, an empty entrance
        // and dismissDialog still can.
        setCancelable(false)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback.cancel()
            dismiss()
        }
        // Set before subscribing, so every later dismissal, including one caused by an empty
        // answer, removes the observer.
        setOnDismissListener {
            viewModel.getPayEntranceLiveData().removeObserver(entranceObserver)
            callback.onDismiss()
        }
        // Uses the same order as AdvertCommonDialog: observe while fetched is false, then set it,
        // then request.
        viewModel.getPayEntranceLiveData().observe(owner, entranceObserver)
        fetched = true
        viewModel.getPublicAdvertisingData(0, dialogId)
    }

    /**
     * FirstChargePopupCallback calls this when a payment succeeds.
     */
    fun dismissDialog() = dismiss()

    companion object {
        // Constructs and shows in one step, so onCreate has already run by the time the dialog is
        // returned.
        fun show(
            context: Context, dialogId: Int, viewModel: AppViewModel, owner: LifecycleOwner,
            callback: AdvertFirstChargeCallback
        ): AdvertFirstChargeDialog =
            AdvertFirstChargeDialog(context, dialogId, viewModel, owner, callback).apply { show() }
    }
}
