/*
 * Shows a popup during queuing with the user's place in the queue, a list of fast-queue cards and
 * an offer of a rewarded video advert. onCreate wires the card list and buttons, observes the view
 * model's card list and pay entrance when a lifecycle owner can be found for the context, and then
 * asks the view model to load the cards and the advert slot state. update may be called before the
 * popup exists; the last queue info is kept and drawn once onCreate runs. Leaving the queue logs
 * out of the socket and dismisses the popup, and each dismissal clears the advert's per-queue
 * state.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.event.QueueViewModel
import com.dravovel.mobileirdc.ext.advertise.ADManager
import com.dravovel.mobileirdc.ext.advertise.AdKeys
import com.dravovel.mobileirdc.ext.advertise.SimpleAdListener
import com.dravovel.mobileirdc.ui.dialog.common.PlayAdvertDialog
import com.dravovel.mobileirdc.ui.dialog.common.PlayAdvertSuccessDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * The queue popup of the play screen: the place in the queue, the user's fast-queue cards, the
 * queue's advert (a rewarded video), cancel and close.
 */
@SuppressLint("ViewConstructor")
class QueueDialog(context: Context, val listener: Listener?) : CenterPopupView(context) {

    /**
     * Host callbacks; show hands the listener to the dismiss callback it installs.
     */
    interface Listener {
        fun onClose()
        fun onDismiss()
    }

    /** The fast-queue cards; selecting one uses it for this queue. */
    inner class CardAdapter : BaseQuickAdapter<UseCardData, BaseViewHolder>(R.layout.item_queue_card) {
        override fun convert(holder: BaseViewHolder, item: UseCardData) {
            // Each card shows only its valid time after a fixed label.
            holder.setText(R.id.tv_card_valid_time, "秒进卡 ${item.validTime}")
        }

        fun selectCard(card: UseCardData) {
            // Hands the card to the view model; this adapter tracks no selection of its own.
            queueViewModel.autoUseCard(card)
        }
    }

    private val queueViewModel: QueueViewModel by viewModels()
    val cardAdapter = CardAdapter()
    /**
     * Replaced at the same time as the adapter's list, so taps and cancelQueue index the same
     * data. Empty until the first card list arrives.
     */
    private var cards: List<UseCardData> = emptyList()
    /**
     * Holds the latest queue info so that an update arriving before onCreate is not lost.
     */
    private var queueInfo: QueueInfoEvent? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_queue
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv_queue_card).adapter = cardAdapter
        // The tapped position indexes cards, which has the same length as the adapter's list.
        cardAdapter.setOnItemClickListener { _, _, position -> cardAdapter.selectCard(cards[position]) }
        findViewById<View>(R.id.btn_cancel_queue).setOnClickListener { QueueDialogCancelAction(this)() }
        findViewById<View>(R.id.iv_close).setOnClickListener { QueueDialogCloseAction(this)() }
        // The observers are attached only when a lifecycle owner is found. Without one, the cards
        // and the advert never appear, although the loads below still run.
        QueueDialogLifecycleOwner(context)()?.let { owner ->
            queueViewModel.getUseCardList().observe(owner) {
                cards = it
                cardAdapter.setList(it)
            }
            // A null entrance shows nothing.
            queueViewModel.getPayEntranceApp().observe(owner) { bean -> bean?.let { showPlayAdvert(it) } }
        }
        // The loads are requested after the observers are attached, and their results arrive
        // through those observers.
        queueViewModel.getUserFastQueueItemCard()
        queueViewModel.getFastQueueAdvertisingSpaceState()
        // Draws any update that arrived before the views existed.
        queueInfo?.let { update(it) }
    }

    /** Shows the user's place in the queue. */
    fun update(queueInfo: QueueInfoEvent) {
        this.queueInfo = queueInfo
        // queueIndex is zero-based, so index 0 shows as place 1. The ?. call skips the text when
        // the view is not found.
        findViewById<TextView>(R.id.tv_queue_info)?.text = "当前排在 ${queueInfo.queueIndex + 1} 位"
    }

    /** With a fast-queue card the user is offered to use it instead; otherwise asked to confirm. */
    fun cancelQueue() {
        // With cards, the quit-or-stay dialog receives leaveQueue for quitting and an action that
        // uses a card instead.
        if (cards.isNotEmpty()) {
            QueueQuitStayDialog.show(context, ::leaveQueue, QueueDialogSelectCardAction(this, cards))
            return
        }
        // Without cards, only the cancel choice leaves the queue; keeping the queue or dismissing
        // the dialog does nothing.
        QueueCancelDialog.show(context, object : QueueCancelDialog.QueueCancelListener {
            override fun onKeepQueue() {}
            override fun onCancelQueue() = leaveQueue()
            override fun onDismiss() {}
        })
    }

    private fun leaveQueue() {
        // Logging out of the socket is what leaves the queue here; the popup closes afterwards.
        MobileirdcWebSocketManage.getInstance().mobileirdcLogout()
        dismiss()
    }

    /** The queue's advert, once a queue; its button plays a rewarded video. */
    private fun showPlayAdvert(bean: PayEntranceAppBean) {
        // A stored flag stops a second showing of the advert. onDismiss calls clearQueueState when
        // this popup closes.
        if (PlayAdvertDialog.getConfig().getBoolean(PlayAdvertDialog.CURRENT_QUEUE_IS_SHOW)) return
        PlayAdvertDialog.show(context, bean, object : PlayAdvertDialog.PlayAdvertListener {
            // Any pay kind starts the rewarded video, and closing the advert does nothing.
            override fun onPay(payKind: Int) = playRewardVideo()
            override fun onClose(closeType: Int) {}
        }, true)
    }

    private fun playRewardVideo() {
        // The ad slot id comes from a string resource.
        val adId = context.getString(R.string.QUEUE_REWARD_VIDEO_ID)
        ADManager.instance.loadAd(context, adId, AdKeys.slotTag, object : SimpleAdListener() {
            override fun onReward(reward: Boolean) {
                // The success dialog appears only when the reward is granted; every other ad event
                // below is ignored.
                if (reward) PlayAdvertSuccessDialog.show(context)
            }

            override fun onLoaded() {}
            override fun onShow() {}
            override fun onClose() {}
            override fun onComplete() {}
            override fun onSkipped() {}
            override fun onCached() {}
            override fun onVideoBarClick() {}
            override fun onError(code: Int, message: String) {}
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clears the advert's per-queue state every time this popup closes.
        PlayAdvertDialog.clearQueueState()
    }

    companion object {
        fun show(context: Context, listener: Listener?): QueueDialog {
            // Outside taps do not close the popup and no animation plays. The cast holds because
            // asCustom is given a QueueDialog.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .setPopupCallback(QueueDialogDismissCallback(listener))
                .asCustom(QueueDialog(context, listener))
                .show() as QueueDialog
        }
    }
}
