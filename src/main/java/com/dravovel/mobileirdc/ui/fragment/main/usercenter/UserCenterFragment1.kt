/*
 * Builds the user center tab: it styles the cards, fills the stat fields with zero placeholders,
 * and wires clicks to other screens or web pages. Data comes from UserCenterViewModel through a
 * Flow for user info and LiveData for menu items, card count, play stats, recent games and sign-in
 * state; each observer writes straight into the binding. The task center red dot lives in
 * shareViewModel and is applied in two places: when a new menu list arrives, and when the red dot
 * state changes. onResume reloads the view model data at most once every 30 seconds. The task
 * center's result comes back through activityResultLauncher to onFragmentResult, which may switch
 * tabs on MainActivity.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.toast.Toaster
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentUserCenter1Binding
import com.dravovel.mobileirdc.ui.activity.DevelopActivity
import com.dravovel.mobileirdc.ui.activity.GameAccountActivity
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.MessageNotifyActivity
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.ui.activity.archive.ArchiveModActivity
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.TaskCenterActivity
import com.dravovel.mobileirdc.ui.adapter.UserCenterMoreServerAdapter
import com.dravovel.mobileirdc.ui.adapter.UserCenterOftenPlayAdapter
import com.dravovel.mobileirdc.ui.dialog.TeenagersDialog
import com.dravovel.mobileirdc.ui.fragment.main.webgame.WebGameActivity
import com.dravovel.mobileirdc.ui.view.MoreServerGridSpacingItemDecoration
import com.dravovel.mobileirdc.ui.view.UserCenterGameOftenItemDecoration
import com.timmy.customlayout.gradient_left_right
import com.timmy.customlayout.gradient_type_linear
import com.timmy.customlayout.shape_rectangle

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

import kotlin.math.roundToInt

class UserCenterFragment1 : BaseFragment<UserCenterViewModel, FragmentUserCenter1Binding>() {

    /**
     * Scoped to the host activity, so this fragment shares one instance with the activity and its
     * other fragments, such as the one that publishes tabTitle.
     */
    private val mainViewModelLazy by activityViewModels<MainActivityViewModel>()

    private lateinit var oftenPlayAdapter: UserCenterOftenPlayAdapter

    private lateinit var moreServerAdapter: UserCenterMoreServerAdapter

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started; openTaskCenter hands this launcher to TaskCenterActivity.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onFragmentResult(it) // 将 result 直接传递给处理函数
    }

    /**
     * Zero means onResume has not run yet; after that it holds the wall-clock millis of the last
     * refresh, or of the first resume.
     */
    private var lastRefreshTime: Long = 0

    private val mainViewModel: MainActivityViewModel
        get() = mainViewModelLazy

    override fun layoutId(): Int = R.layout.fragment_user_center_1

    /**
     * Both RecyclerViews are set up first, so their adapters exist before createObserver's
     * observers call setList on them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initGameOftenRecyclerView()
        initMoreServerViewInfo()

        // The one condensed asset font is shared by all six stat numbers.
        val font = Typeface.createFromAsset(mActivity.assets, "font/barlow_condensed.ttf")
        mDatabind.tvPlayTime.typeface = font
        mDatabind.tvAlreadyPlayGameCount.typeface = font
        mDatabind.tvGameValue.typeface = font
        mDatabind.tvGameAccountCount.typeface = font
        mDatabind.tvGameFileCount.typeface = font
        mDatabind.tvRemainingTime.typeface = font
        // Placeholders shown until the playGameInfo and userInfoFlow observers overwrite them.
        mDatabind.tvPlayTime.text = TextHelper.format(TextHelper.clampNumber(0))
        mDatabind.tvAlreadyPlayGameCount.text = TextHelper.format(TextHelper.clampNumber(0))
        mDatabind.tvGameValue.text = TextHelper.format("¥0")
        mDatabind.tvGameFileCount.text = TextHelper.format(TextHelper.clampNumber(0))
        mDatabind.tvGameAccountCount.text = TextHelper.format(TextHelper.clampNumber(0))
        mDatabind.tvRemainingTime.text = TextHelper.format("<1h")

        applyWhiteCardBackground(mDatabind.layoutGameCareer)
        applyWhiteCardBackground(mDatabind.layoutMoreServe)
        val securityGradient = GradientDrawable()
        securityGradient.shape = shape_rectangle
        securityGradient.setColor(ContextCompat.getColor(mActivity, R.color.white))
        securityGradient.cornerRadius = AutoSizeUtils.dp2px(mActivity, 12f).toFloat()
        mDatabind.layoutGameCareer.background = securityGradient

        Glide.with(this)
            .load(R.mipmap.img_user_center_assets_bg)
            .apply(
                com.bumptech.glide.request.RequestOptions.bitmapTransform(
                    RoundedCorners(AutoSizeUtils.dp2px(mActivity, 12f))
                )
            )
            .into(mDatabind.layoutAssets)

        mDatabind.layoutItemCardCount.setOnClickListener {
            onShopCardClick(it)
        }

        // A 3dp-radius strip that fades left to right behind the item card count.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = shape_rectangle
        gradientDrawable.cornerRadius = AutoSizeUtils.dp2px(mActivity, 3f).toFloat()
        gradientDrawable.gradientType = gradient_type_linear
        gradientDrawable.orientation = gradient_left_right

        // Both stops use the same RGB; only alpha differs, from opaque FF to fully transparent 00,
        // so the colour fades out toward the right.
        gradientDrawable.colors = listOf("#FF4D5B6B", "#004D5B6B").map { Color.parseColor(it) }.toIntArray()

        mDatabind.layoutItemCardCount.background = gradientDrawable

        applyRoundedBackground(mDatabind.layoutRemainingTime)
        applyRoundedBackground(mDatabind.layoutGameAccount)
        applyRoundedBackground(mDatabind.layoutGameFile)

        applyTopRoundedBackground(mDatabind.remainingTimeLock)
        applyTopRoundedBackground(mDatabind.gameFileLock)
        applyTopRoundedBackground(mDatabind.gameAccountLock)

        mDatabind.buttonPay.setOnClickListener {
            onRechargeClick(it)
        }

        mDatabind.rlMessageRight.setOnClickListener {
            onMessageClick(it)
        }

        mDatabind.layoutGameFile.setOnClickListener {
            onArchiveClick(it)
        }

        mDatabind.layoutGameAccount.setOnClickListener {
            onGameAccountClick(it)
        }

        // INVISIBLE rather than GONE keeps the card's space in the layout while hiding it.
        if (AppConfig.isHideItemCard) {
            mDatabind.layoutItemCardCount.visibility = View.INVISIBLE
        }
    }

    override fun createObserver() {
        // launchWhenResumed suspends collection while the fragment is not resumed. It is scoped to
        // the view lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenResumed {
            mViewModel.userInfoFlow.collect {
                bindUserInfo(it)
            }
        }
        // The red point is applied to the new list before setList, so a freshly delivered list
        // already shows the current task center state; later state changes go through the
        // showRedPointState observer.
        mViewModel.menuItems.observe(viewLifecycleOwner) { moreServerInfoList ->
            val index = moreServerInfoList.indexOfFirst { it.tag == MoreServerInfoTag.TASK_CENTER }
            if (index != -1) {
                val taskCenterItem = moreServerInfoList[index]
                // A null LiveData value counts as no red point.
                val isVisible = shareViewModel.showRedPointState.value ?: false
                taskCenterItem.setRedPointState(isVisible)
            }
            moreServerAdapter.setList(moreServerInfoList)
        }
        mViewModel.cardCount.observe(viewLifecycleOwner) { cardCount ->
            mDatabind.tvItemCardCount.text = "道具卡x$cardCount"
        }
        mViewModel.playGameInfo.observe(viewLifecycleOwner) { info ->
            var hours = (info.playGameTime / 60.0f).roundToInt()
            hours = TextHelper.clampNumber(hours)
            mDatabind.tvPlayTime.text = TextHelper.format("${hours}h")
            mDatabind.tvAlreadyPlayGameCount.text = TextHelper.format(TextHelper.clampNumber(info.playNum))
            // The file count shown is saves plus archive mods.
            mDatabind.tvGameFileCount.text =
                TextHelper.format(TextHelper.clampNumber(info.saveNum + info.archiveModCount))
            // Whole amounts go through clampNumber, fractional ones get two decimals: 30.0 shows
            // "¥30", 12.5 shows "¥12.50". Any exception while converting falls back to 0, so the
            // field shows "¥0".
            val gameValueNum = runCatching {
                val value = TextHelper.normalizeFloat(info.buyGameMoney.toFloat())
                if (value % 1 > 0) String.format("%.2f", value) else TextHelper.clampNumber(value.toInt())
            }.getOrDefault(0)
            mDatabind.tvGameValue.text = TextHelper.format("¥$gameValueNum")

            // The account count adds the number of rows in the local assistant table to the
            // server's buyGameNum, and the table is re-read on each playGameInfo emission.
            val assistantList = AppDatabase.getInstance().assistantDao().getAll()
            mDatabind.tvGameAccountCount.text =
                TextHelper.format(TextHelper.clampNumber(info.buyGameNum + assistantList.size))
        }

        // Only the first three records are shown; toMutableList copies them out of the subList
        // view before handing them to the adapter.
        mViewModel.gameOftenList.observe(viewLifecycleOwner) { spareadRecordList ->
            if (spareadRecordList.size > 3) {
                oftenPlayAdapter.setList(spareadRecordList.subList(0, 3).toMutableList())
            } else {
                oftenPlayAdapter.setList(spareadRecordList.toMutableList())
            }
        }

        mViewModel.signed.observe(viewLifecycleOwner) {
            // The dialog needs an attached fragment; an emission after detach is dropped.
            if (!isAdded) return@observe
            // A null payload fails this check too, so it falls through to the tomorrow-reward
            // dialog, just as any non-zero signed value does.
            if (it?.signed == 0) {
                NotSignedTodayDialog.show(mActivity)
            } else {
                TomorrowRewardTipsDialog().show(
                    requireActivity().supportFragmentManager,
                    "TomorrowRewardTipsDialog"
                )
            }
        }
        // 切换到“我的”标签
        mainViewModel.tabTitle.observe(viewLifecycleOwner) {
            // The title is compared with the literal "我的". Light status bar mode is set here
            // because this tab has a light status bar.
            if (it == "我的") {
                mActivity.let { activity ->
                    (activity as? MainActivity)?.selectMyTab()
                }
                BarUtils.setStatusBarLightMode(mActivity.window, true)
            }
        }
        shareViewModel.showRedPointState.observe(viewLifecycleOwner) { showRedPointState ->
            if (!::moreServerAdapter.isInitialized) return@observe
            // 根据 showRedPointState 更新红点状态并通知适配器刷新
            val index = moreServerAdapter.data
                .indexOfFirst { it.tag == MoreServerInfoTag.TASK_CENTER }
            if (index != -1) {
                val taskCenterItem = moreServerAdapter.data[index]
                taskCenterItem.setRedPointState(showRedPointState)
                // Passing a payload lets the adapter rebind only the changed part of the item
                // instead of the whole row.
                moreServerAdapter.notifyItemChanged(index, "payload")
            }
        }
    }

    private fun initGameOftenRecyclerView() {
        oftenPlayAdapter = UserCenterOftenPlayAdapter(arrayListOf())
        // Recent game taps first check the teenager mode flag. While it is set, no game opens, and
        // confirming the dialog goes to TeenagersActivity.
        oftenPlayAdapter.setOnItemClickListener { _, _, position ->
            if (SPStaticUtils.getBoolean("teenagers_state")) {
                TeenagersDialog.show(requireContext(), object : TeenagersDialog.Callback {
                    override fun onConfirm() {
                        TeenagersActivity.LAUNCHER.startActivity(requireContext())
                    }
                })
                return@setOnItemClickListener
            }
            // Guards against a tap after detach, so the requireContext calls below cannot throw.
            context ?: return@setOnItemClickListener
            val item = oftenPlayAdapter.data[position]
            // The game's infoId and vpnSwitch must be non-null; the !! operators throw otherwise.
            GameDetailActivity.LAUNCHER.launch(
                requireContext(),
                item.game?.infoId!!,
                item.game!!.vpnSwitch!!,
                1,
                0,
                3
            )
        }
        mDatabind.recyclerViewGameCareer.apply {
            addItemDecoration((UserCenterGameOftenItemDecoration(mActivity)))
            setHasFixedSize(true)
            layoutManager = GameOftenLayoutManager(mActivity)
            adapter = oftenPlayAdapter
        }
    }

    private fun initMoreServerViewInfo() {
        // The listener reads moreServerAdapter only when tapped, by which time the apply result
        // has been assigned to the field.
        moreServerAdapter = UserCenterMoreServerAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = moreServerAdapter.data[position]
                onMoreServerItemClick(item.tag)
            }
        }
        mDatabind.recyclerViewMoreServer.apply {
            setHasFixedSize(true)
            addItemDecoration(MoreServerGridSpacingItemDecoration(mActivity))
            layoutManager = MoreServerLayoutManager(mActivity)
            adapter = moreServerAdapter
        }
    }

    private fun onArchiveClick(view: View) {
        ArchiveModActivity.start(requireContext())
    }

    private fun onGameAccountClick(view: View) {
        GameAccountActivity.start(requireContext())
    }

    private fun openRechargeWeb() {
        // The recharge page opens only when a local user record exists; otherwise a toast shows
        // and nothing opens.
        if (AppDatabase.getInstance().userDao().getUserInfo() != null) {
            BannerWebViewActivity.start(mActivity, ApiConstants.webPayUrlForDuration())
        } else {
            Toaster.show("当前无用户数据")
        }
    }

    private fun openMessageNotify() {
        // Uses the request-code API with code 100, not activityResultLauncher, so this result
        // never reaches onFragmentResult.
        startActivityForResult(Intent(requireContext(), MessageNotifyActivity::class.java), 100)
    }

    private fun openTaskCenter() {
        TaskCenterActivity.start(requireContext(), activityResultLauncher)
    }

    private fun onMessageClick(view: View) {
        openMessageNotify()
    }

    private fun onRechargeClick(view: View) {
        openRechargeWeb()
    }

    /**
     * 导航到WebGameActivity
     */
    private fun navigateToWebGame() {
        WebGameActivity.start(requireContext())
    }

    /**
     * 导航到第一个Tab
     */
    private fun navigateToMainTab1() {
        (activity as? MainActivity)?.selectTab1()
    }

    /**
     * 导航到第二个Tab
     */
    private fun navigateToMainTab2() {
        (activity as? MainActivity)?.selectTab2()
    }

    private fun onFragmentResult(result: ActivityResult) {
        // Only result code 666 is handled. The "info" extra must be JSON with a string "cmd"; a
        // missing extra, bad JSON or a missing key makes runCatching yield null, and the method
        // returns.
        if (result.resultCode != 666) {
            return
        }
        val data = result.data
        val json = data?.getStringExtra("info") ?: ""
        val cmd = runCatching {
            JSONObject(json).getString("cmd")
        }.getOrNull()
        if (cmd.isNullOrEmpty()) {
            return
        }
        // e.g. {"cmd":"2"} opens WebGameActivity after 200 ms; "1" and "3" select MainActivity
        // tabs; any other value is ignored. Handler() binds to the calling thread's looper, which
        // for result callbacks is the main thread.
        when (cmd) {
            "1" -> Handler().postDelayed({
                navigateToMainTab1()
            }, 200)

            "2" -> Handler().postDelayed({
                navigateToWebGame()
            }, 200)

            "3" -> Handler().postDelayed({
                navigateToMainTab2()
            }, 200)
        }
    }

    override fun onResume() {
        super.onResume()
        // 距上次刷新超过30秒时重新加载数据
        if (lastRefreshTime != 0L) {
            if (System.currentTimeMillis() - lastRefreshTime >= 30 * 1000) {
                mViewModel.loadGameOftenList()
                mViewModel.loadUserCenterInfo()
                shareViewModel.refreshRedPoint()
                lastRefreshTime = System.currentTimeMillis()
            }
        } else {
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    /**
     * Paying users see no lock tags or overlays and get the "续费" button; all others see all six
     * views and "解锁".
     */
    private fun updateLockVisibility(isPayUser: Boolean) {
        val visibility = if (isPayUser) View.GONE else View.VISIBLE
        mDatabind.gameAccountTag.visibility = visibility
        mDatabind.remainingTimeTag.visibility = visibility
        mDatabind.gameFileTag.visibility = visibility

        mDatabind.remainingTimeLock.visibility = visibility
        mDatabind.gameFileLock.visibility = visibility
        mDatabind.gameAccountLock.visibility = visibility

        mDatabind.buttonPay.text = if (isPayUser) "续费" else "解锁"
    }

    private fun bindUserInfo(record: UserInfoData) {
        mDatabind.tvNickName.text = record.nickName
        // Keeps characters 0–2 and 7–10 and masks the middle four: "12345678901" becomes
        // "123****8901". The phone string needs at least 11 characters, or substring throws.
        mDatabind.tvUserName.text = "${record.phone.substring(0, 3)}****${record.phone.substring(7, 11)}"
        Glide.with(this)
            .load(record.headImg)
            .error(R.mipmap.img_user_avatar)
            .into(mDatabind.ivUserAvatar)

        // Unread counts above 99 are capped at "99+"; zero or negative hides the badge.
        if (record.noReadMsgCount > 0) {
            mDatabind.layoutFloatTimeout.visibility = View.VISIBLE
            if (record.noReadMsgCount > 99) {
                mDatabind.tvFloatTimeout.text = "99+"
            } else {
                mDatabind.tvFloatTimeout.text = record.noReadMsgCount.toString()
            }
        } else {
            mDatabind.layoutFloatTimeout.visibility = View.GONE
        }

        updateLockVisibility(record.isPayUser)
        // The product is treated as seconds, since it is multiplied by 1000 into millis before
        // TimeUtils.toHours. Zero returns early with "0h" and never calls TimeUtils.
        val remainingTimeNum = record.userRemainingCoin * 12
        if (remainingTimeNum == 0) {
            mDatabind.tvRemainingTime.text = TextHelper.format("0h")
            return
        }
        val remainingTime = TimeUtils.toHours(remainingTimeNum * 1000L, 0)
        // Hour values below 1 show "<1h", above 99999 show ">99999h", and anything else shows the
        // number with an "h" suffix.
        if (remainingTime < 1) {
            mDatabind.tvRemainingTime.text = TextHelper.format("<1h")
        } else if (remainingTime > 99999) {
            mDatabind.tvRemainingTime.text = TextHelper.format(">99999h")
        } else {
            mDatabind.tvRemainingTime.text = TextHelper.format("${remainingTime}h")
        }
    }

    private fun onShopCardClick(view: View) {
        BannerWebViewActivity.start(mActivity, ApiConstants.webBaseUrl + "/h5Android/index.html#/shopCard")
    }

    /**
     * Styles one sign-in row. Types 1 and 3 set the left label; any other type leaves its text
     * unchanged.
     */
    private fun bindSignInButton(
        todaySignInDay: Int,
        leftView: TextView,
        rightView: TextView,
        type: Int,
        serialNumber: Int,
        signed: Boolean
    ) {
        when (type) {
            1 -> leftView.text = "时长卡"
            3 -> leftView.text = "秒进卡"

        }
        // Only the row whose serialNumber equals today's day, and only while not yet signed, gets
        // the white text, selected image and a filled "签到" button.
        if (todaySignInDay == serialNumber && !signed) {
            leftView.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            leftView.setBackgroundResource(R.mipmap.img_user_center_sign_in_select)
            rightView.text = "签到"
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = shape_rectangle
            gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.color_586675))
            gradientDrawable.cornerRadius = AutoSizeUtils.dp2px(mActivity, 8f).toFloat()
            rightView.background = gradientDrawable
            rightView.setTextColor(ContextCompat.getColor(mActivity, R.color.white))

        } else {
            leftView.setBackgroundResource(R.mipmap.img_user_center_sign_in_normal)
            leftView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_45_white))

            rightView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_45_white))
            rightView.background = null
            // Dimmed rows get "已签" only when todaySignInDay is below serialNumber; other rows keep
            // their current right-hand text.
            if (todaySignInDay < serialNumber) {
                rightView.text = "已签"
            }
        }
    }

    private fun applyRoundedBackground(view: View) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = shape_rectangle
        gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.color_8_white))
        gradientDrawable.cornerRadius = AutoSizeUtils.dp2px(mActivity, 8f).toFloat()
        view.background = gradientDrawable
    }

    /**
     * cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
     * this rounds only the top-left (6dp) and bottom-right (8dp) corners.
     */
    private fun applyTopRoundedBackground(view: View) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = shape_rectangle
        gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.color_343f4a))
        // These two radii take the nullable context property, while the colour above uses
        // mActivity.
        val topRadius = AutoSizeUtils.dp2px(context, 6f).toFloat()
        val bottomRadius = AutoSizeUtils.dp2px(context, 8f).toFloat()
        gradientDrawable.cornerRadii = floatArrayOf(
            topRadius, topRadius,
            0f, 0f,
            bottomRadius, bottomRadius,
            0f, 0f
        )
        view.background = gradientDrawable
    }

    private fun applyWhiteCardBackground(view: View) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = shape_rectangle
        gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.white))
        gradientDrawable.cornerRadius = AutoSizeUtils.dp2px(mActivity, 12f).toFloat()
        view.background = gradientDrawable
    }

    /**
     * Maps a menu tag to its screen. The else branch covers any tag not listed and does nothing.
     */
    private fun onMoreServerItemClick(tag: MoreServerInfoTag) {
        when (tag) {
            MoreServerInfoTag.REDEMPTION -> {
                RedemptionCodeActivity.start(mActivity)
            }

            MoreServerInfoTag.DEVELOP -> {
                DevelopActivity.start(mActivity)
            }

            MoreServerInfoTag.TASK_CENTER -> {
                openTaskCenter()
            }

            MoreServerInfoTag.SYSTEM_SETTING -> {
                SystemSettingActivity.start(mActivity)
            }

            MoreServerInfoTag.SERVICE -> {

                // With no local user record, userType defaults to 1. Type 2 opens the help center,
                // type 3 opens the web service page, and type 1 or any other value does nothing.
                val record = AppDatabase.getInstance().userDao().getUserInfo()
                val userType = record?.userType ?: 1
                when (userType) {
                    2 -> {
                        HelpCenterActivity1.start(requireContext())
                    }

                    3 -> {
                        BannerWebViewActivity.start(mActivity, ApiConstants.weixinService)
                    }
                }

            }

            else -> {

            }

        }
    }
}
