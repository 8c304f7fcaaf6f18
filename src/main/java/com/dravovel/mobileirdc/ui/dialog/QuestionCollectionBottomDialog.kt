/*
 * Bottom sheet that shows a bundled QR code image and lets the user save it to the device gallery.
 * initPopupContent calls initViews, which binds the two image views, loads the qr_code mipmap
 * through Glide into qrCodeView, and wires debounced taps: tapping the code runs saveQrCode and
 * tapping the close icon dismisses. saveQrCode snapshots what qrCodeView currently draws, inserts
 * it into MediaStore and reports the result in a toast. createDialog builds and shows the sheet in
 * one call.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation

class QuestionCollectionBottomDialog(context: Context) : BottomPopupView(context) {

    /**
     * Assigned in initViews before the Glide load starts, so the load callback and the tap handler
     * can read it.
     */
    private lateinit var qrCodeView: ImageView
    private lateinit var closeButton: ImageView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_group
    }

    override fun initPopupContent() {
        super.initPopupContent()
        initViews()
    }

    private fun initViews() {
        qrCodeView = findViewById(R.id.qr_code)
        closeButton = findViewById(R.id.close)
        Glide.with(context)
            .load(R.mipmap.qr_code)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    qrCodeView.setImageDrawable(resource)
                }

                // Nothing is removed from qrCodeView here, so the drawable set in onResourceReady
                // stays on screen.
                override fun onLoadCleared(errorDrawable: Drawable?) {

                }

            })
        // Single debouncing drops rapid repeat taps on this view, so a quick double tap does not
        // insert the image twice.
        ClickUtils.applySingleDebouncing(qrCodeView) {
            saveQrCode()
        }
        ClickUtils.applySingleDebouncing(closeButton) {
            dismiss()
        }
    }

    private fun saveQrCode() {
        // Captures the view's current drawing rather than the mipmap file, so the saved image is
        // whatever qrCodeView shows at tap time.
        val qrCodeBitmap = ImageUtils.view2Bitmap(qrCodeView)
        qrCodeBitmap?.apply {
            val path = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                this,
                "demo_weixin_qr_cod",
                context.getString(R.string.app_title) + "微信二维码"
            )
            // insertImage returns the new image's URI string, or null when the insert fails;
            // isEmpty treats null and empty alike as failure, and the sheet then stays open.
            if (!TextUtils.isEmpty(path)) {
                ToastUtils.showShort("二维码保存成功")
                dismiss()
            } else {
                ToastUtils.showShort("二维码保存异常，请手动截图")
            }
        } ?: ToastUtils.showShort("二维码保存异常，请手动截图")

    }

    companion object {
        const val QR_CODE_URL =
            "https://dl.vendor.example/Android/img/%E4%BA%8C%E7%BB%B4%E7%A0%81.png"

        /**
         * Outside taps and dragging cannot close this sheet, leaving the close icon or a
         * successful save to dismiss it.
         */
        fun createDialog(context: Context): QuestionCollectionBottomDialog {
            // The cast only holds if show() returns the instance given to asCustom, otherwise
            // it throws ClassCastException.
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(QuestionCollectionBottomDialog(context))
                .show() as QuestionCollectionBottomDialog
        }
    }
}
