/*
 * Loads the entrance's page in a WebView and exposes the fragment itself to that page as android.
 * The page's call to selectProductType is posted to the view's thread and delivered to the
 * listener as a ProductType. Create the fragment with newInstance, because initViews requires the
 * entrance in its arguments.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.dialog.BaseBottomSheetViewDialogFragment
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean

/**
 * Bottom sheet showing the pay page of an advert entrance; the page reports the product type the
 * user picks through its "android" object.
 */
class PayWebBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment() {
    private var productTypeListener: ProductTypeListener? = null

    fun setProductTypeListener(listener: ProductTypeListener) {
        productTypeListener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_pay_web_horizontal

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews(view: View) {
        // Throws if the fragment was created without newInstance or the argument is missing.
        val bean = requireArguments().getParcelable<PayEntranceAppBean>(KEY_ENTRANCE)!!
        view.findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            // Each @JavascriptInterface method on this fragment becomes callable from the page;
            // here that is selectProductType.
            addJavascriptInterface(this@PayWebBottomSheetDialogFragment, "android")
            loadUrl(bean.url)
        }
    }

    @JavascriptInterface
    fun selectProductType(type: Int) {
        // JavaScript calls arrive off the main thread, so delivery is posted. If the view is
        // already gone, the call is dropped.
        view?.post { productTypeListener?.onProductTypeSelected(ProductType(type)) }
    }

    companion object {
        const val TAG = "PayWebBottomSheetDialogFragment"
        private const val KEY_ENTRANCE = "pay_entrance"

        fun newInstance(payEntranceAppBean: PayEntranceAppBean) = PayWebBottomSheetDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_ENTRANCE, payEntranceAppBean) }
        }
    }
}
