/*
 * Shows the posts tied to one topic as a paged list, with a sort filter, a like button and a
 * participate button. The companion start puts the topic id, name and two count strings into the
 * intent; onInitView reads them, builds the list and the filter row, then requests page 1 and the
 * filter options. Requests go through the view model. The observers in createObservers apply the
 * results: the page field decides whether a result replaces or extends the list, and like results
 * update single rows in place. Choosing a filter, or getting RESULT_OK back, resets paging to page
 * 1.
 */
package com.dravovel.mobileirdc.ui.fragment.main.circle

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.ImageViewInfo
import com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData
import com.dravovel.mobileirdc.databinding.ActivityTopicRelatedContentBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ui.activity.PublishInvitationActivity
import com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity
import com.dravovel.mobileirdc.ui.adapter.TopicFilterAdapter
import com.dravovel.mobileirdc.ui.adapter.TopicRelatedContentListAdapter
import com.previewlibrary.GPreviewBuilder
import me.jessyan.autosize.utils.AutoSizeUtils

class TopicRelatedContentActivity :
    BaseActivity<GameCommentViewModel, ActivityTopicRelatedContentBinding>(),
    TopicRelatedContentListAdapter.OnContentClickListener {

    private var filterAdapter: TopicFilterAdapter? = null

    /**
     * 当前话题ID
     */
    private var topicId: Int = 0

    /**
     * Adapter for the topic's posts. Its data is replaced when page is 1 and appended to for later
     * pages.
     */
    private var evaluateAdapter: TopicRelatedContentListAdapter = TopicRelatedContentListAdapter()

    /**
     * 列表页码
     */
    private var page: Int = 1

    /**
     * 列表条数
     */
    private var pageSize: Int = 20

    /**
     * 为 true 时表示没有更多数据（返回条数不等于列表条数）
     */
    private var hasMoreData: Boolean = false

    /**
     * 当前筛选条件
     */
    private var currentFilter: Int = 1

    private var topicName = ""
    private var numberOfInteractions = ""
    private var participationInformation = ""

    /**
     * Only load-more is enabled, and it must be pulled by hand, so paging happens just through
     * onLoadMore. A fresh first page is requested only by the filter and by onActivityResult.
     */
    private fun setupList() {
        with(mBinding.refreshLayout) {
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setEnableAutoLoadMore(false)
            setOnLoadMoreListener {
                onLoadMore(it)
            }
        }

        with(mBinding.rvContent) {
            layoutManager = LinearLayoutManager(this@TopicRelatedContentActivity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds a 15dp gap under every row, converted to pixels for this screen.
                    outRect.bottom = AutoSizeUtils.dp2px(this@TopicRelatedContentActivity, 15f)
                }
            })
            adapter = evaluateAdapter
            //进入评价界面
            evaluateAdapter.setOnItemClickListener { adapter, _, position ->
                with(adapter.data[position] as GameEvaluateBean) {
                    // Opens the detail screen for the tapped post. It passes the post, its game id
                    // and name, an empty string, its topic name and 2, the same arguments used by
                    // the comment views and by openEvaluateDetail.
                    InvitationDetailActivity.start(
                        this@TopicRelatedContentActivity,
                        this,
                        this.game_id,
                        this.game_name,
                        "",
                        this.topicName,
                        2
                    )
                }
            }
            //评价点赞和评价跳转
            evaluateAdapter.setOnItemChildClickListener { adapter, view, position ->
                val bean: GameEvaluateBean = adapter.data[position] as GameEvaluateBean
                // Row clicks are routed by child view id: like, the three comment views, and the
                // video start button.
                when (view.id) {
                    R.id.iv_like -> {    //点赞
                        logViewModel.trackEvent("点赞")
                        logViewModel.trackLike(bean.game_id.toString(), bean.game_name, bean.topicName, "话题详情页")
                        logViewModel.trackAction("543", "", "")

                        // With no login token, a like is not sent: the user sees the reconnect
                        // dialog when the saved is_first_install_app value is 1, and the login
                        // dialog otherwise. The participate button uses the same check.
                        if (Config.token.isEmpty()) {
                            if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                                eventViewModelLazy.reconnectTipsDialogOf.value = true
                            } else {
                                showLoginDialog()
                            }
                        } else {
                            // Only sends the request. The row is updated later by the
                            // getPraisedGameEvaluate observer.
                            viewModel.setPraiseState(bean)
                        }
                    }

                    R.id.tv_child_more_evaluate,
                    R.id.iv_comment,
                    R.id.tv_game_evaluate -> { //评论
                        InvitationDetailActivity.start(
                            this@TopicRelatedContentActivity,
                            bean,
                            bean.game_id,
                            bean.game_name,
                            "",
                            bean.topicName,
                            2
                        )
                    }

                    R.id.start -> {
                        if (bean.source_url.isNotEmpty()) {
                            // source_url is a comma-separated list. Only the first entry is
                            // checked, and the video player opens only when that entry ends in
                            // mp4.
                            val img_array =
                                bean.source_url.substring(0, bean.source_url.length).split(",")
                            if (img_array[0].endsWith("mp4")) {
                                CircleVideoPlayActivity.start(
                                    this@TopicRelatedContentActivity, img_array[0].trim()
                                )
                            }
                        }
                    }
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // State 0 is RecyclerView's idle state, so the participate button is hidden
                    // while the list scrolls or settles and shown again when it stops.
                    if (newState == 0) {
                        mBinding.btnParticipate.visibility = View.VISIBLE
                    } else {
                        mBinding.btnParticipate.visibility = View.GONE
                    }
                }
            });
        }
    }

    /**
     * 加载更多数据
     */
    private fun onLoadMore(it: Any) {
        // Example with pageSize 20: a page of 20 leaves hasMoreData false, so the next pull asks
        // for page + 1. A page of 7 sets it true, so later pulls just close the footer with 200 as
        // the delay.
        if (!hasMoreData) {
            page++
            loadEvaluates(topicId, currentFilter)
        } else {
            mBinding.refreshLayout.finishLoadMore(200)
        }

    }


    /**
     * Sends the current page and pageSize along with the topic and filter; 2 is the first argument
     * of every call.
     */
    private fun loadEvaluates(topicId: Int, filter: Int = 1) {
        viewModel.loadCircleList(2, topicId, filter, page, pageSize)
    }

    /**
     * 打开评价详情
     */
    override fun openEvaluateDetail(gameEvaluateBean: GameEvaluateBean) {
        InvitationDetailActivity.start(
            this,
            gameEvaluateBean,
            gameEvaluateBean.game_id,
            gameEvaluateBean.game_name,
            "",
            gameEvaluateBean.topicName,
            2
        )
    }

    /**
     * 浏览图片
     */
    override fun showImagePreview(list: ObservableArrayList<ImageViewInfo>, position: Int) {
        // Opens the full-screen viewer at the tapped image. It uses a number indicator,
        // swipe-to-close drag, a single fling and zero duration, and then logs the image view.
        GPreviewBuilder.from(this)
            .setData(list)
            .setCurrentIndex(position)
            .setSingleFling(true)
            .setDrag(true)
            .setDuration(0)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()

        logViewModel.trackImageView()
    }

    override fun createObservers() {
        super.createObservers()
        viewModel.getCircleList().observe(this, Observer {
            // Any size other than pageSize counts as the last page, including an empty result.
            hasMoreData = it.list.size != pageSize
            // A page above 1 is appended and ends the load-more footer. Page 1 replaces the whole
            // list, which is how a filter change or reload clears older rows.
            if (page != 1) {
                mBinding.refreshLayout.finishLoadMore()
                evaluateAdapter.addData(it.list.toList())
            } else {
                evaluateAdapter.setList(it.list.toList())
            }
        })
        //点赞
        viewModel.getPraisedGameEvaluate().observe(this, Observer {
            // Finds the row by equality with the returned bean, to write it back after the flip
            // below.
            val index = evaluateAdapter.data.indexOf(it)
            // praiseState 1 means the request worked, and the like flag is flipped locally.
            // Example: isPraise 2 with praiseNum 5 becomes isPraise 1 with praiseNum 6; tapping
            // again goes back to 2 and 5.
            if (it.praiseState == 1) {
                if (it.isPraise == 2) {//点赞
                    it.isPraise = 1
                    it.praiseNum += 1
                } else if (it.isPraise == 1) {//取消点赞
                    it.isPraise = 2
                    it.praiseNum -= 1
                }
                evaluateAdapter.data[index] = it
                // The index is shifted by the header count before notifying. The payload 1 is handed to
                // the adapter's partial bind instead of a full rebind.
                evaluateAdapter.notifyItemChanged(index + evaluateAdapter.headerLayoutCount, 1)
            } else if (it.praiseState == 2) {
                if (it.isPraise == 2) {//取消点赞失败
                    ToastUtils.showShort(R.string.game_cancel_praise_failed)
                } else if (it.isPraise == 1) {//点赞失败
                    ToastUtils.showShort(R.string.game_praise_failed)
                }
            }
        })
        // Fires after loadTopicContentFilterData has filled the list that filterAdapter was built
        // on, so only a redraw is needed.
        viewModel.getFilterLoaded().observe(this, Observer {
            filterAdapter?.notifyDataSetChanged()
        })
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()


        topicId = intent.getIntExtra(EXTRA_TOPIC_ID, 0)
        // getStringExtra gives null for a missing key, and Kotlin's toString on null yields the
        // text "null", so these fields are never null.
        topicName = intent.getStringExtra(EXTRA_TOPIC_NAME).toString()
        numberOfInteractions = intent.getStringExtra(EXTRA_NUMBER_OF_INTERACTIONS).toString()
        participationInformation =
            intent.getStringExtra(EXTRA_PARTICIPATION_INFORMATION).toString()

        logViewModel.trackTopicView(topicName)

        // The list and its listeners are set up before the first request, so the page-1 result
        // lands in a ready adapter.
        setupList()
        loadEvaluates(topicId)

        ClickUtils.applySingleDebouncing(mBinding.ivBack) {
            finish()
        }
        ClickUtils.applySingleDebouncing(mBinding.btnParticipate) {
            logViewModel.trackEvent("参与话题")

            if (Config.token.isEmpty()) {
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    eventViewModelLazy.reconnectTipsDialogOf.value = true
                } else {
                    showLoginDialog()
                }
            } else {
                // With a token, opens the publish screen for this topic, passing 2, 9999, the
                // topic id and the topic name.
                PublishInvitationActivity.start(this@TopicRelatedContentActivity, 2, 9999, topicId, topicName);
            }
        }

        mBinding.tvTopicName.setText(topicName)
        // The header line reads "参与 " plus numberOfInteractions, then " · 互动 " plus
        // participationInformation.
        mBinding.tvParticipation.setText("参与 " + numberOfInteractions + " · 互动 " + participationInformation)

        // The adapter holds the view model's filter list, which is still unfilled until
        // loadTopicContentFilterData below completes.
        filterAdapter = TopicFilterAdapter(this, viewModel.getFilterList())
        mBinding.rvFilter.adapter = filterAdapter

        filterAdapter!!.setOnItemClickListener { item, position ->
            if ((item as TopicContentFilterData).id == 1) {
                logViewModel.trackEvent("按回复时间")
            } else if (item.id == 2) {
                logViewModel.trackEvent("按发布时间")
            }
            // Resetting page before the request makes the observer replace the list instead of
            // appending to the old sort order.
            page = 1;
            currentFilter = item.id
            loadEvaluates(topicId, item.id)
        }
        (mBinding.rvFilter.getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(
            false
        )

        viewModel.loadTopicContentFilterData()
        evaluateAdapter.setOnContentClickListener(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_topic_related_content
    }

    companion object {

        const val EXTRA_TOPIC_ID = "topicId"
        const val EXTRA_TOPIC_NAME = "topicName"
        const val EXTRA_NUMBER_OF_INTERACTIONS = "numberOfInteractions"
        const val EXTRA_PARTICIPATION_INFORMATION = "participationInformation"

        /**
         * Puts the topic id, name and both count strings under the EXTRA keys that onInitView
         * reads back.
         */
        fun start(
            context: Activity,
            topicId: Int,
            topicName: String,
            numberOfInteractions: String,
            participationInformation: String
        ) {
            val intent = Intent(context, TopicRelatedContentActivity::class.java).apply {
                putExtra(EXTRA_TOPIC_ID, topicId)
                putExtra(EXTRA_TOPIC_NAME, topicName)
                putExtra(EXTRA_NUMBER_OF_INTERACTIONS, numberOfInteractions)
                putExtra(EXTRA_PARTICIPATION_INFORMATION, participationInformation)
            }
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK returned to this screen reloads page 1 with the current filter, replacing
        // the list. Other result codes leave the list untouched.
        if (resultCode == RESULT_OK) {
            page = 1
            loadEvaluates(topicId, currentFilter)
        }
    }
}
