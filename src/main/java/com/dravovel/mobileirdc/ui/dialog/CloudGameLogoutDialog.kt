/*
 * Shows a centered XPopup dialog with disconnect and reconnect buttons and, when the stored advert
 * picture has a URL, a clickable advert image. Each button click calls LogoutListener before
 * dismiss(). The advert is read from AppDatabase through a lazy value, and clicking it opens
 * BannerWebViewActivity with a BannerData built from that advert.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.lxj.xpopup.core.CenterPopupView

class CloudGameLogoutDialog(context: Context, private val cloudGameLogoutDialogListener: LogoutListener) : CenterPopupView(context) {
    private lateinit var disconnectButton: View
    /**
     * The database read happens once, on first access inside initPopupContent, and later reads of
     * advertPictureData reuse the cached value.
     */
    private val advertPictureLazy = lazy { AppDatabase.getInstance().advertPicture().advertPicture }
    private val advertPictureData get() = advertPictureLazy.value
    private lateinit var reconnectButton: View
    private lateinit var cdView: View
    private lateinit var activityButton: ImageView

    override fun initPopupContent() {
        super.initPopupContent()
        disconnectButton = findViewById(R.id.btn_disconnect_cloud_game)
        reconnectButton = findViewById(R.id.btn_reconnect_cloud_game)
        cdView = findViewById(R.id.iv_cd)
        activityButton = findViewById(R.id.btn_activity_cloud_game)

        // Disconnect reports 2 and reconnect reports -2, so the listener can tell them apart by
        // sign.
        disconnectButton.setOnClickListener {
            cloudGameLogoutDialogListener.onResult(2)
            dismiss()
        }
        reconnectButton.setOnClickListener {
            // logout() is called before onResult(-2), and both run before dismiss().
            cloudGameLogoutDialogListener.logout()
            cloudGameLogoutDialogListener.onResult(-2)
            dismiss()
        }

        // A missing advert or an empty picUrl hides the advert area and returns early, so
        // activityButton gets no click handler. A null picUrl on a non-null advert does not take
        // this branch.
        if (advertPictureData == null || advertPictureData?.picUrl?.isEmpty() == true) {
            cdView.visibility = View.GONE
            return
        }
        // The check above has ruled out null, and this local copy is the one the click handler
        // uses later.
        val data = advertPictureData!!
        Glide.with(context)
                .load(data.picUrl)
                .placeholder(ResourcesCompat.getDrawable(context.resources, R.drawable.bg_new_game_banner_big, context.theme))
                .into(activityButton)
        activityButton.setOnClickListener {
            Intent(context, BannerWebViewActivity::class.java).apply {
                putExtra("banner_data", buildBannerData(data))
            }.also { context.startActivity(it) }
            dismiss()
        }
    }

    /**
     * Only the first argument changes between calls: it is the current time in milliseconds as
     * text. The advert's id, linkUrl and name fill the next three slots, and fixed values fill the
     * rest.
     */
    private fun buildBannerData(advertData: AdvertPictureBean): BannerData =
            BannerData((System.currentTimeMillis()).toString(), advertData.id, advertData.linkUrl, advertData.name, "", 0, 1)

    override fun getImplLayoutId() = R.layout.dialog_cloud_game_get_off

    interface LogoutListener {
        fun onResult(result: Int)
        fun logout()
    }
}
