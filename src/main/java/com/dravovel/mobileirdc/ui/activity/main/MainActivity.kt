package com.dravovel.mobileirdc.ui.activity.main

import android.content.Intent
import android.os.Bundle
import app.eventbus.EventBusManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.dialog.queue.AppUpdateNewDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.CloudGameReconnectDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.CommonDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.SignDialogAction
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.ActivityMainBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment1

/**
 * The main screen: a bar of three tabs over the page of the chosen one. Each page is made on its
 * first visit and kept while another is shown; the first tab shows at start; the "my" tab is the user centre.
 */
class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>() {

    /** 0: no reconnect asked here; 1: asked for the session's room; 2: asked again for its dispatch centre. */
    private var reconnectStep = 0

    private val tabs by lazy { listOf(mBinding.tvTab1, mBinding.tvTab2, mBinding.tvTabMy) }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                logViewModel.sendMainBottomClickLog(index)
                selectTab(index)
            }
        }
        selectTab(0)
    }

    /**
     * The start-up dialog chain: the update on offer, the game session to reconnect to, the
     * sign-in, then the first-install advert (dialog 10); each shows once the one before it has gone.
     * Choosing to reconnect opens the play screen instead.
     * The signed-in user's info is fetched too (kept for the "my" tab).
     */
    override fun createObservers() {
        val appViewModel = App.instance.getAppViewModel()
        mViewModel.apkUpdate.observe(this) { mViewModel.checkCloudGameReconnect(Config.getCachedUserId()) }
        mViewModel.reconnectState.observe(this) { appViewModel.requestSignData() }
        appViewModel.signDataLivedata.observe(this) { signData ->
            if (signData == null) return@observe
            val steps = listOfNotNull(mViewModel.apkUpdate.value?.let { AppUpdateNewDialogAction(this, it) },
                mViewModel.reconnectState.value?.let { CloudGameReconnectDialogAction(this, appViewModel, logViewModel, it, mViewModel) },
                SignDialogAction(this, signData, this, appViewModel),
                CommonDialogAction(this, this, 10, appViewModel, logViewModel))
            steps.zipWithNext { step, next -> step.setNextAction(next) }
            steps.first().start()
        }
        // Reconnecting writes the session's room, asked again its dispatch centre; then the play screen opens.
        EventBusManager.observeFlag(this, "reconnect_enter_game") {
            reconnectStep = 1
            appViewModel.reconnectServerGame()
        }
        appViewModel.getBooleanValue().observe(this) { written ->
            if (!written || reconnectStep == 0) return@observe
            if (reconnectStep == 1 && AppDatabase.getInstance().sessionDao().querySession()?.dispatchData == null) {
                reconnectStep = 2
                appViewModel.reconnectServerGame()
            } else {
                reconnectStep = 0
                startActivity(Intent(this, MobileirdcActivity::class.java))
            }
        }
        mViewModel.checkApkUpdate()
        appViewModel.refreshUserInfo()
        appViewModel.requestFeedBackList(1)
    }

    fun selectTab1() = selectTab(0)

    fun selectTab2() = selectTab(1)

    fun selectMyTab() = selectTab(2)

    private fun selectTab(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val page = supportFragmentManager.findFragmentByTag("tab$index")
        if (page == null) {
            val tab = if (index == 2) UserCenterFragment1() else MainTabFragment.newInstance(tabs[index].text.toString())
            transaction.add(R.id.fl_container, tab, "tab$index")
        } else {
            transaction.show(page)
        }
        transaction.commitNow()
    }
}
