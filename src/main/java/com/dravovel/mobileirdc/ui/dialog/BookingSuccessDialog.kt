/*
 * Shows a centered popup after a game booking succeeds. It fills a description with the game name
 * and asks AppViewModel for booking avatars and recommendations for gameId. It then observes both
 * results to fill up to two recommendation cards and a FlowImageView. onCreate must bind every
 * lateinit view before observeData runs, because the observers write to those views. Clicking a
 * card records the click and opens the game detail page.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.view.FlowImageView
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * desc   : 预约成功弹窗
 */
class BookingSuccessDialog : CenterPopupView {

    /**
     * Built with the single-argument constructor, these stay null, so every viewModel?. and
     * shareCallback?. call does nothing.
     */
    private var viewModel: AppViewModel? = null
    private var viewLifecycleOwner: LifecycleOwner? = null
    private var shareCallback: ShareCallback? = null
    /**
     * Stays -1 unless the full constructor sets it; both load requests in onCreate send this
     * value.
     */
    private var gameId = -1
    private var gameName = ""
    private lateinit var descriptionTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var bookingCard: View
    private var recommend: NewBookingRecommend? = null

    private lateinit var recommendLayout: View
    private lateinit var cardOne: View
    private lateinit var logoOne: ImageView
    private lateinit var nameOneTv: TextView
    private lateinit var cardTwo: View
    private lateinit var logoTwo: ImageView
    private lateinit var nameTwoTv: TextView
    private lateinit var flowImageView: FlowImageView



    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        gameId: Int,
        gameName: String,
        viewModel: AppViewModel,
        viewLifecycleOwner: LifecycleOwner,
        bookingShareCallback: ShareCallback
    ) : this(context) {

        this.viewModel = viewModel
        this.viewLifecycleOwner = viewLifecycleOwner
        this.shareCallback = bookingShareCallback
        this.gameId = gameId
        this.gameName = gameName
    }

    private fun observeData(){
        // Observers are bound to the activity's lifecycle, so the owner passed in must be an
        // AppCompatActivity; any other LifecycleOwner makes this cast throw ClassCastException.
        val activity = viewLifecycleOwner as AppCompatActivity
        viewModel?.newBookingRecommendEvent?.observe(activity){ newRecommend ->
            if (!newRecommend?.games.isNullOrEmpty()) {
                recommendLayout.visibility= View.VISIBLE
                recommend=newRecommend
                newRecommend?.games?.let { list->
                    list.firstOrNull()?.let {games->
                        cardOne.setOnClickListener{
                            viewModel?.trackGameClick(games.id,games.name)
                            navigateToGame(games)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        cardOne.visibility= View.VISIBLE
                        Glide.with(context).load(games.logo).into(logoOne)
                        nameOneTv.text=games.name
                    }
                    list.getOrNull(1)?.let {games->
                        cardTwo.visibility= View.VISIBLE
                        cardTwo.setOnClickListener {
                            viewModel?.trackGameClick(games.id,games.name)
                            navigateToGame(games)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        Glide.with(context).load(games.logo).into(logoTwo)
                        nameTwoTv.text=games.name
                    }
                }
            }else{
                recommendLayout.visibility= View.GONE
            }

        }

        // A null list is ignored. The 20 matches the count requested in onCreate.
        viewModel?.listEvent?.observe(activity) { list ->
            list?.let {
                flowImageView.setFlag(true)
                flowImageView.loadFlow(it,20,true)
            }
        }

    }
    /**
     * Opens the detail screen through the shared launcher, using the recommended game's id and
     * name.
     */
    private fun navigateToGame(games: NewBookingRecommend.Games) {
        GameDetailActivity.gameLauncher.launch(context,games.id,games.name)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // The layout from getImplLayoutId is inflated by super.onCreate, so these lookups must
        // come after it.
        descriptionTv = findViewById(R.id.dialog_success_des_tv)
        closeIv = findViewById(R.id.dialog_booking_close_iv)
        bookingCard = findViewById(R.id.dialog_success_booking_cd)

        recommendLayout=findViewById(R.id.dialog_new_booking_recommend_layout)
        cardOne=findViewById(R.id.dialog_new_booking_recommend_cv_one)
        logoOne=findViewById(R.id.dialog_new_booking_recommend_iv_one)
        nameOneTv=findViewById(R.id.dialog_new_booking_recommend_tv_one)
        cardTwo=findViewById(R.id.dialog_new_booking_recommend_cv_two)
        logoTwo=findViewById(R.id.dialog_new_booking_recommend_iv_two)
        nameTwoTv=findViewById(R.id.dialog_new_booking_recommend_tv_two)

        flowImageView=findViewById(R.id.dialog_success_flow_iv)

        closeIv.setOnClickListener {
            // Closes the popup, then reports the click to the analytics helper.
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        bookingCard.setOnClickListener {
            // The host handles sharing; this popup only forwards the tap.
            shareCallback?.onShare()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        descriptionTv.text = "你已获取1小时《${gameName}》专属游戏时长"
        // The loads are requested before the observers attach, and their results reach the views
        // through observeData.
        viewModel?.loadGameNewBookingAvatars(gameId,20)
        viewModel?.loadGameNewBookingRecommend(gameId)
        observeData()
    }

    override fun getImplLayoutId() = R.layout.dialog_booking_success


    /**
     * Implemented by the host that shows this popup, to react when the booking card is tapped.
     */
    interface ShareCallback {
        fun onShare()
    }
}
