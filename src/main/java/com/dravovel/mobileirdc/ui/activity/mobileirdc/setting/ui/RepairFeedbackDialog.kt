/*
 * Shows a feedback dialog that loads a remote QR code image into an ImageView with Glide and lets
 * the user save it to the device's image gallery. Clicks on the close and save buttons go through
 * ClickUtils global debouncing, so rapid repeated taps are dropped. Saving renders the ImageView
 * itself into a bitmap, so it captures whatever the view shows at that moment, whether or not the
 * download has finished.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogGameStartedFeedbackBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class RepairFeedbackDialog : BaseVmDialog<LogViewModel, DialogGameStartedFeedbackBinding>() {

    companion object {
        const val QR_CODE_URL = "https://dl.vendor.example/Android/img/lQDP.jpg"
    }

    override fun getBackgroundColor() = R.color.transparent

    override fun initView() {
        ClickUtils.applyGlobalDebouncing(mDatabind.ivClose) { view: View? ->
            onCloseClick(view!!)
        }

        // 加载图片
        Glide.with(mDatabind.ivQrCode).load(QR_CODE_URL)
            .into(object : CustomTarget<Drawable>() {
                // The drawable is set by hand here because a CustomTarget does not display
                // anything on its own.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    mDatabind.ivQrCode.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        ClickUtils.applyGlobalDebouncing(mDatabind.btnSave) { view: View? ->
            saveQrCode(view!!)
        }
    }

    private fun saveQrCode(view: View) {
        // A null bitmap means nothing could be drawn from the view. It gets the same failure toast
        // as a failed gallery insert.
        val bitmap = ImageUtils.view2Bitmap(mDatabind.ivQrCode)
        if (bitmap != null) {
            // insertImage returns the new image's content URI as a string, or null when the insert
            // fails, and the emptiness check below treats that as failure. The title and
            // description become the gallery entry's metadata.
            val url = MediaStore.Images.Media.insertImage(
                context?.contentResolver,
                bitmap,
                "demo_weixin_qr_code",
                getString(R.string.app_title) + "微信二维码"
            )
            if (!TextUtils.isEmpty(url)) {
                ToastUtils.showShort("二维码保存成功")
                // The dialog closes only after a successful save; after either failure branch it
                // stays open.
                this.dismiss()
            } else {
                ToastUtils.showShort("二维码保存异常，请手动截图")
            }
        } else {
            ToastUtils.showShort("二维码保存异常，请手动截图")
        }
    }

    override fun getLayoutId() = R.layout.dialog_game_started_feedback

    override fun initData() {

    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

}
