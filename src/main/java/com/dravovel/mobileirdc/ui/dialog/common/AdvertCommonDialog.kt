/*
 * Puts a pay-entrance advert in a center popup. Opening subscribes to the app view model's shared
 * entrance data and asks for position dialogId; the answer fills the picture, and a tap is routed
 * through showEntrance to the callback. The subscription lasts from initPopupContent until
 * onDismiss, and closing by the close button, by dismissDialog or by an empty answer always ends
 * in callback.onDismiss. The companion's showEntrance is also the routing that
 * AdvertFirstChargeDialog uses.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The advert of pay entrance position dialogId. Tapping it leads by the entrance's pay kind: 1 the
 * web pay sheet, 2 the product whose id the entrance carries, any other the set meals of that kind.
 * No entrance for the position closes the dialog.
 */
@SuppressLint("ViewConstructor")
class AdvertCommonDialog(
    context: Context,
    private val dialogId: Int,
    private val viewModel: AppViewModel,
    private val owner: LifecycleOwner,
    private val callback: AdvertCommonCallback
) : CenterPopupView(context) {

    interface AdvertCommonCallback {
        fun cancel()
        fun onPayAction(status: Int, dialog: AdvertCommonDialog, connectId: String)
        fun onPayWebRequested(payEntranceAppBean: PayEntranceAppBean, dialog: AdvertCommonDialog)
        fun onProductSelected(productData: PaySetMealBean, dialog: AdvertCommonDialog, connectId: String)
        fun onAdShow(dialogCommonBean: PayEntranceAppBean)
        fun onAdClick(bean: PayEntranceAppBean?)
        fun onDismiss()
        fun onPayStatus(status: Int)
    }

    /** False while observe() hands the shared entrance's old value, an earlier position's answer. */
    private var fetched = false

    /**
     * Acts only on answers that arrive after the request; a null answer means there is no entrance
     * at this position, so the dialog closes without calling onAdShow.
     */
    private val entranceObserver = Observer<PayEntranceAppBean?> { bean ->
        if (!fetched) return@Observer
        if (bean == null) {
            dismiss()
            return@Observer
        }
        // The product and pay-action routes pass an empty connectId.
        showEntrance(findViewById(R.id.iv_advert), bean, { callback.onAdClick(bean) }, { callback.onPayWebRequested(bean, this) },
            { callback.onProductSelected(it, this, "") }, { callback.onPayAction(it, this, "") })
        callback.onAdShow(bean)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_advert_common

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback.cancel()
            dismiss()
        }
        // The order matters: observing first lets a stale value be dropped while fetched is still
        // false, and setting fetched before the request means the real answer is never skipped.
        viewModel.getPayEntranceLiveData().observe(owner, entranceObserver)
        fetched = true
        viewModel.getPublicAdvertisingData(0, dialogId)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Unsubscribes so that entrances fetched later for other positions no longer reach this
        // dialog.
        viewModel.getPayEntranceLiveData().removeObserver(entranceObserver)
        callback.onDismiss()
    }

    /**
     * Lets pay callbacks close the dialog from outside.
     */
    fun dismissDialog() = dismiss()

    companion object {
        const val PAY_KIND_WEB = 1
        const val PAY_KIND_PRODUCT = 2

        /**
         * Shows the entrance's picture in advert and leads a tap on it by the entrance's pay kind;
         * both advert dialogs use it.
         */
        fun showEntrance(
            advert: ImageView, bean: PayEntranceAppBean, onAdClick: () -> Unit, onPayWeb: () -> Unit,
            onProduct: (PaySetMealBean) -> Unit, onPayKind: (Int) -> Unit
        ) {
            Glide.with(advert.context).load(bean.url).into(advert)
            advert.setOnClickListener {
                // Example: payKind 1 calls only onPayWeb, without onAdClick; payKind 2 reports the
                // click and builds a set meal from the entrance's id, productName and
                // productPrice; payKind 3 reports the click and hands 3 to onPayKind.
                when (bean.payKind) {
                    PAY_KIND_WEB -> onPayWeb()
                    PAY_KIND_PRODUCT -> {
                        onAdClick()
                        onProduct(PaySetMealBean(bean.id, bean.productName, bean.productPrice))
                    }
                    else -> {
                        onAdClick()
                        onPayKind(bean.payKind)
                    }
                }
            }
        }

        // Touching outside and pressing back are both turned off, so only the close button, an
        // empty entrance or dismissDialog can close it.
        fun show(
            context: Context, dialogId: Int, viewModel: AppViewModel, owner: LifecycleOwner,
            callback: AdvertCommonCallback
        ): AdvertCommonDialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(AdvertCommonDialog(context, dialogId, viewModel, owner, callback))
            .show() as AdvertCommonDialog
    }
}
