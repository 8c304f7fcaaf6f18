/*
 * Shows a full-screen rating and feedback popup: the user picks one to five stars, picks at most
 * one feedback tag from a list filtered by that star level, types an optional comment and submits
 * it through AppViewModel.userEvaluation. The star rating drives everything else, because
 * onStarSelected stores the level, switches between praise mode (4 or more) and complaint mode,
 * and reloads the tag grid through filterFeedBacks. The result of the submission comes back
 * through codeEvent, which is observed only while the popup is shown. While open, the popup also
 * loads one banner ad and works out from cached data which product matches the account's age.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.ApkInstallChecker
import com.dravovel.mobileirdc.app.utils.EditTextCountWatcher
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.data.common.PreferenceStore
import com.dravovel.mobileirdc.data.common.UserInfoChecker
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.adapter.UserEvaluationTagAdapter
import com.dravovel.mobileirdc.ui.view.CustomRatingBar
import com.lxj.xpopup.impl.FullScreenPopupView
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Needs the four-argument constructor to work fully: without appViewModel and a lifecycle owner,
 * no tags are listed, no result is observed and submitting sends nothing.
 */
class UseEvaluationDialog(
    context: Context
) : FullScreenPopupView(context) {


    private lateinit var editFeedback: EditText
    private lateinit var ratingBar: CustomRatingBar
    private lateinit var editCountTv: TextView
    private lateinit var dialogUseDesTv: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutAdBanner: FrameLayout

    /**
     * Receives Feedback_show, Feedback_closeclick and the banner load events.
     */
    private val logViewModel by viewModels<LogViewModel>()

    /**
     * Filled by loadProductInfo with the product whose id equals 96 plus the account's age in
     * days; it stays null if any step there fails.
     */
    var productData: ProductData? = null


    /**
     * The property initializers further down run as part of the primary constructor, before this
     * body, so these assignments are not reset to null.
     */
    constructor(
        context: Context,
        appViewModel: AppViewModel,
        life: LifecycleOwner,
        useEvaluationDialogListener: OnSubmitListener? = null
    ) : this(context) {
        this.appViewModel = appViewModel
        this.lifecycleOwner = life
        this.submitListener = useEvaluationDialogListener
    }

    private lateinit var bannerCreateAdNative: TTAdNative
    private var expressAd: TTNativeExpressAd? = null

    /**
     * True when the rating is 4 or 5; in that mode submitting skips the tag and text checks.
     */
    private var positiveMode = true

    /**
     * Stays 0 until a star is chosen, and submitting is refused while it is below 1.
     */
    private var starLevel = 0

    private var tagAdapter: UserEvaluationTagAdapter? = null

    /**
     * Holds the id of the single selected tag; on submit it is joined with ";".
     */
    private val selectedIds = ArrayList<Int>()

    /**
     * Maps a selected tag label to its adapter position; an item click clears it first, so it has
     * at most one entry.
     */
    private val selectedTags = LinkedHashMap<String, Int>()

    private val selectedTagsBackup = LinkedHashMap<String, Int>()

    /**
     * Snapshot of feedBackListEvent taken once in setupRecycler; later updates to the LiveData are
     * not seen.
     */
    private var feedBackList: List<GameFeedBackBean>?= null

    private var appViewModel: AppViewModel? = null

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Set by loadProductInfo to true only when a matching product was found and its id is not in
     * the cached list of paid product ids.
     */
    var showNewProductDialog = false

    private var submitListener: OnSubmitListener? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_use_evaluation
    }

    /**
     * Order matters: setupRecycler must create tagAdapter before onStarSelected(0), because
     * setPositiveMode dereferences it with !!.
     */
    override fun initPopupContent() {
        super.initPopupContent()

        editFeedback = findViewById(R.id.edit_feedback)
        ratingBar = findViewById(R.id.dialog_use_ratingbar)
        editCountTv = findViewById(R.id.edit_count_tv)
        dialogUseDesTv = findViewById(R.id.dialog_use_des_tv)
        recyclerView = findViewById(R.id.recycler_view)

        setupRecycler()
        // Closing also runs the one-time first experience guide.
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
            showFirstExperienceGuide()
            val map = hashMapOf<String,String>()
            map["platform"] = "android"
            logViewModel.sendEventLog("Feedback_closeclick", map)
        }

        // 订阅反馈结果：成功时提示，必要时打开意见收集弹窗
        lifecycleOwner?.let { lo ->
            appViewModel?.codeEvent?.observe(lo) { code ->
                if (code == 0) {
                    // Inside this block, the collection dialog opens only after a successful
                    // result for a rating of 3 or lower, and only if the stored user's
                    // createActivityRes is one of the three listed values.
                    ToastUtils.showShort("反馈成功！")

                    //查询是否意见收集用户
                    if (starLevel <= 3) {
                        val userResult = AppDatabase.instance.userDao().query()?.createActivityRes
                        if (userResult == 189 || userResult == 303 || userResult == 282) {
                            QuestionCollectionBottomDialog.createDialog(context)
                        }
                    }
                }
                // Runs for every result code, successful or not.
                showFirstExperienceGuide()
            }
        }


        findViewById<View>(R.id.btn_submit).setOnClickListener {
            // Ratings start at 0, so the user must tap a star before anything is sent.
            if (starLevel < 1) {
                ToastUtils().setGravity(Gravity.CENTER, 0, 0)
                    .setDurationIsLong(false).show("客官请先打星评分喔~")
                return@setOnClickListener
            }
            // Complaint mode (ratings 1 to 3) needs a tag, text when the "缺少游戏" tag is chosen, and
            // at least 6 characters for ratings 1 and 2.
            if (!positiveMode) {
                if (selectedTags.size == 0) {
                    ToastUtils().setGravity(Gravity.CENTER, 0, 0)
                        .setDurationIsLong(false).show("请至少选择一个标签！")
                } else {
                    val content = editFeedback.text.toString()
                    // Labels keep a trailing ";", so a tag A becomes "A;", while the ids below
                    // have it removed.
                    var labelMsg = ""
                    for (label in selectedTags.keys) {
                        if ("缺少游戏" == label) {
                            if (editFeedback.text.isEmpty()) {
                                ToastUtils().setGravity(Gravity.CENTER, 0, 0)
                                    .setDurationIsLong(false).show("请填写\"缺少游戏\"的相关问题！")
                                return@setOnClickListener
                            }
                        }
                        labelMsg += "$label;"
                    }
                    if (starLevel <= 2) {
                        if (editFeedback.text.toString().length < 6) {
                            ToastUtils().setGravity(Gravity.CENTER, 0, 0)
                                .setDurationIsLong(false).show("请简单描述一下您遇到的问题吧!")
                            return@setOnClickListener

                        }
                    }
                    var id = ""
                    for (number in selectedIds) {
                        id += "$number;"
                    }
                    // For example, ids [3, 7] build "3;7;" and are trimmed to "3;7"; with no ids
                    // the string stays empty.
                    if (id.endsWith(";")) {
                        id = id.substring(0, id.length - 1)
                    }
                    // The connection id is read from the disk cache and falls back to an empty
                    // string.
                    val connectId = CacheDiskStaticUtils.getString("connect_id", "")
                    appViewModel?.userEvaluation(
                        connectId = connectId,
                        content = content,
                        label = labelMsg,
                        satisfaction_grade = starLevel,
                        feedBackId = id
                    )
                    dialog.dismiss()
                    // Only ratings of 4 or 5 notify the listener, and only when
                    // UserInfoChecker.check() returns false.
                    if (starLevel >= 4 && !UserInfoChecker.check()) {
                        submitListener?.onSubmit()
                    }
                }
            } else {
                // Praise mode sends whatever is selected without any checks, so the tags and the
                // content may be empty.
                var tagsMsg = ""
                for (tag in selectedTags.keys) {
                    tagsMsg += "$tag;"
                }

                val content = editFeedback.text.toString()
                val connectId = CacheDiskStaticUtils.getString("connect_id", "")
                var id = ""
                for (number in selectedIds) {
                    id += "$number;"
                }
                if (id.endsWith(";")) {
                    id = id.substring(0, id.length - 1)
                }
                appViewModel?.userEvaluation(
                    connectId = connectId,
                    content = content,
                    label = tagsMsg,
                    satisfaction_grade = starLevel,
                    feedBackId = id
                )
                dialog.dismiss()
                if (starLevel >= 4 && !UserInfoChecker.check()) {
                    submitListener?.onSubmit()
                }
            }
        }
        ratingBar.setOnRatingChangeListener { rating ->
               onStarSelected(rating)
        }
        // A minimum of 0 lets the bar start with no star, which matches starLevel's initial value.
        ratingBar.setMinRating(0)
        ratingBar.refreshStars()
        // Loads the tags whose star_num contains 0 in complaint mode; 0 has no branch in the when,
        // so the description set in setupRecycler stays.
        onStarSelected(0)
        // Limits the comment to 200 characters and shows the count in editCountTv.
        editFeedback.addTextChangedListener(
            EditTextCountWatcher(
                0,
                200,
                context,
                editFeedback,
                editCountTv
            )
        )

        loadProductInfo()
        val map = hashMapOf<String,String>()
        map["platform"] = "android"
        logViewModel.sendEventLog("Feedback_show", map)

        layoutAdBanner = findViewById(R.id.layout_ad_banner)
        // Pushes the banner below the status bar, since the popup fills the whole screen.
        BarUtils.addMarginTopEqualStatusBarHeight(layoutAdBanner)
        loadBannerAd()
    }

    /**
     * 绑定广告监听
     */
    private fun bindExpressAd(ad: TTNativeExpressAd) {
            // Nothing is added to the layout until rendering succeeds, and each success replaces
            // whatever the banner container held before.
            ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                }

                override fun onAdShow(view: View?, type: Int) {}

                override fun onRenderFail(
                    view: View?,
                    msg: String?,
                    code: Int
                ) {

                }

                override fun onRenderSuccess(
                    view: View?,
                    width: Float,
                    height: Float
                ) {
                    layoutAdBanner.removeAllViews()
                    layoutAdBanner.addView(view)
                }

            })

        //设置dislike回调
        ad.setDislikeCallback(context as Activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            // Choosing a dislike reason removes the ad and hides its container for the rest of
            // this popup.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                layoutAdBanner.removeAllViews()
                layoutAdBanner.visibility = View.GONE
            }

            override fun onCancel() {}
        })
    }


    /**
     * Called on every item click and every mode change, so at most one tag is ever selected.
     */
    private fun clearSelection() {
        selectedTags.clear()
        selectedTagsBackup.clear()
        selectedIds.clear()
    }


    /**
     * RecyclerView初始化
     */
    private fun setupRecycler() {
        // A null list leaves the grid empty, because filterFeedBacks then returns an empty list.
        feedBackList = appViewModel?.feedBackListEvent?.value
        //初始化反馈标签列表
        recyclerView.addItemDecoration(UseEvaluationDialogRecyclerAdapterItemDecoration())
        // Three columns; UseEvaluationDialogRecyclerAdapterItemDecoration assumes the same span
        // count.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val feedBacks = filterFeedBacks(0)
        dialogUseDesTv.text = "非常不满意，各方面都差"
        val alList = ObservableArrayList<GameFeedBackBean>()
        if (feedBacks != null) {
            alList.addAll(feedBacks)
        }
        tagAdapter = UserEvaluationTagAdapter(context, alList)
        recyclerView.adapter = tagAdapter

        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The adapter reports the clicked item and its position; the selection is replaced rather
        // than added to.
        tagAdapter!!.setOnItemClickListener { item, position ->
            clearSelection()
            item as GameFeedBackBean
            item.label?.apply {
                selectedTags[this] = position
                selectedTagsBackup[this] = position
            }
            selectedIds.add(item.id)
        }
    }

    /**
     * 星数选择监听器
     */
    private fun onStarSelected(rating: Int) {
        // starLevel must be set before setPositiveMode, which filters the tags by it.
        this.starLevel = rating
        selectedIds.clear()
        // For example, rating 4 turns on praise mode and lists the tags whose star_num contains
        // "4"; rating 2 turns on complaint mode with the "2" tags.
        if (rating >= 4) {
            setPositiveMode(true)
            editFeedback.hint = "尽情的赞美吧…"
        } else {
            editFeedback.hint = "描述您所遇到的问题…"
            setPositiveMode(false)
        }
        when (rating) {
            1 -> {
                dialogUseDesTv.text = "非常不满意，各方面都差"
            }
            2 -> {
                dialogUseDesTv.text = "不满意，比较差"
            }
            3 -> {
                dialogUseDesTv.text = "一般，还需改善"
            }
            4 -> {
                dialogUseDesTv.text = "比较满意，还可改善"
            }
            5 -> {
                dialogUseDesTv.text = "非常满意，无可挑剔"
            }
        }
    }

    /**
     * 按星级筛选反馈标签，star_num 可含多个以";"分隔的星级
     */
    fun filterFeedBacks(feedBackID: Int = 5): List<GameFeedBackBean>? {
        // Returns an empty list rather than null when feedBackList is null.
        val alList: MutableList<GameFeedBackBean> = ArrayList()
        if (feedBackList != null) {
            for (tag in feedBackList!!.indices) {
                val starNum = feedBackList!![tag].star_num
                // For example, star_num "1;2;3" splits into three values, so the item is listed
                // for ratings 1, 2 and 3.
                val tags = starNum?.split(";")?.toTypedArray()
                if (tags != null) {
                    // The break stops after the first matching value, so an item is added at most
                    // once.
                    for (oneTag in tags) {
                        if (oneTag == feedBackID.toString()) {
                            alList.add(feedBackList!![tag])
                            break
                        }
                    }
                } else {
                    if (starNum == feedBackID.toString()) {
                        alList.add(feedBackList!![tag])
                        break
                    }
                }
            }
        }
        return alList
    }

    /**
     * 设置Item 正反选择模式
     *
     * @param flag true 为 好评模式，false为中差评模式
     */
    private fun setPositiveMode(flag: Boolean) {
        // Changing the rating always drops the previous selection, because the tag list is rebuilt
        // for the new level.
        positiveMode = flag
        clearSelection()
        val tagList = ObservableArrayList<GameFeedBackBean>()
        val feedBacks = filterFeedBacks(starLevel)
        if (feedBacks != null) {
            tagList.addAll(feedBacks)
        }
        tagAdapter!!.setTagList(tagList)
        // -1 clears the highlighted position in the adapter to match the emptied selection.
        tagAdapter!!.selectPosition = (-1)
    }

    /**
     * 首次使用时显示引导
     */
    private fun showFirstExperienceGuide() {
        // The preference is written right after the check is started, so the guide is tried only
        // once, whether or not onSuccess ever runs.
        if (!SPStaticUtils.getBoolean("is_first_experience", false)) {
            ApkInstallChecker.check(context, object : ApkInstallChecker.Callback {
                override fun onSuccess() {
                    appViewModel?.integerLiveData?.value = 4
                    appViewModel?.flagLiveDataSecond?.value = true
                }
            })
            SPStaticUtils.put("is_first_experience", true)
        }
    }

    /**
     * 加载Banner弹窗广告
     */
    private fun loadBannerAd() {
        // Runs each time the popup content is built; a new ad native is created every time.
        bannerCreateAdNative = AdManagerHolder.get().createAdNative(context)

        //配置信息
        val adIDs = resources.getStringArray(R.array.USE_EVALUATION_DIALOG_ID)
        // Picks one of the configured ad ids at random; for three ids, the index is the random
        // value mod 3, giving 0, 1 or 2.
        val codeId = (0..Int.MAX_VALUE).random() % adIDs.size
        val splashCodeID = adIDs[codeId]
        if (splashCodeID.isNotEmpty()) {
            // The screen width is converted to dp, and the requested ad size is that width by half
            // of it.
            val width = SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()).toFloat()
            val adSlot: AdSlot? =
                AdSlot.Builder().setCodeId(splashCodeID).setDownloadType(1)
                    .setSupportDeepLink(true).setAdCount(1)
                    .setAdLoadType(TTAdLoadType.LOAD).setExpressViewAcceptedSize(width, width / 2)
                    .build()


            // Log codes: 1 when the request is sent, -1 on error (with code and message), 2 when
            // ads arrive.
            logViewModel.sendBannerAdLog(1, splashCodeID)
            bannerCreateAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    logViewModel.sendBannerAdLog(-1, splashCodeID, code, message)
                    LogUtils.e("id: $splashCodeID loadBannerTTAd errorCode: $code errorMessage: $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    logViewModel.sendBannerAdLog(2, splashCodeID)
                    // Only the first returned ad is used; an empty or null list ends the load
                    // quietly.
                    val adFirst = ads?.firstOrNull() ?: return
                    // If the popup closed while loading, the ad is destroyed right away instead of
                    // being shown.
                    if (isDismiss) {
                        adFirst.destroy()
                        return
                    }
                    expressAd = adFirst
                    expressAd?.apply {
                        // 3 * 10 * 1000 ms is a 30 second carousel interval.
                        setSlideIntervalTime(3 * 10 * 1000)
                        bindExpressAd(this)
                        render()
                    }
                }
            })
        }
    }

    /**
     * 加载与账号注册天数对应的产品数据
     */
    private fun loadProductInfo() {
        // Any exception, including a parse failure or no product matching in first, is printed and
        // leaves productData and showNewProductDialog unchanged.
        try {
            // Returns without changes when no product list is cached.
            val productJson = CacheDiskStaticUtils.getString("product_list_data") ?: return
            val userData = CacheDiskStaticUtils.getParcelable(
                "user_info_data",
                PreferenceStore.userInfoData
            )
            val createAccountTime = userData.createTime
            val productList: List<ProductData> =
                GsonUtils.fromJson(productJson, GsonUtils.getListType(ProductData::class.java))

            if (productList.isEmpty()) {
                return
            }

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // createTime must be in yyyy-MM-dd form; TimeUtils.string2Millis returns -1 when it
            // cannot be parsed, and the method then stops.
            val createAccountDate = TimeUtils.string2Millis(createAccountTime, sdf)
            if (createAccountDate == -1L) return

            // Whole days between account creation and now. A creation date 10 days ago may come
            // out as -10; abs turns it into 10, so diffValue is 106.
            val differenceDay = TimeUtils.getTimeSpanByNow(createAccountDate, 86400000)
            //天数取绝对值+96
            val diffValue = 96 + abs(differenceDay)

            //已购买成功的产品ID列表
            val alreadyPaySuccessProductList =
                CacheDiskStaticUtils.getJSONArray("product_already_pay_success", JSONArray())
            // Cached ids may be strings or numbers; each is converted through toString().toInt().
            val alreadyProductIDList = ArrayList<Int>()
            if (alreadyPaySuccessProductList.length() != 0) {
                val length = alreadyPaySuccessProductList.length()
                for (i in 0 until length) {
                    alreadyProductIDList.add(alreadyPaySuccessProductList.get(i).toString().toInt())
                }
            }
            // first throws when no product id equals diffValue, which jumps to the catch block.
            productData = productList.first { product -> product.id.toLong() == diffValue }

            //对应产品未购买过时才显示新产品弹窗
            showNewProductDialog = !alreadyProductIDList.contains(productData?.id ?: -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Removes only the observers registered for this lifecycle owner on codeEvent and frees the
     * ad; a later show registers the observer again.
     */
    override fun onDismiss() {
        super.onDismiss()
        lifecycleOwner?.let { lo ->
            appViewModel?.codeEvent?.removeObservers(lo)
        }
        expressAd?.destroy()
        expressAd = null
    }

    /**
     * Fired after a submit with 4 or 5 stars when UserInfoChecker.check() is false.
     */
    interface OnSubmitListener {
        fun onSubmit()
    }

    /**
     * Spaces the three-column grid: 20dp on the outer edges, 10dp on each side of the middle
     * column, and 10dp above every item.
     */
    inner class UseEvaluationDialogRecyclerAdapterItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            childView: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildLayoutPosition(childView)
            // For example, position 4 gives 4 % 3 = 1, the middle column, so it gets 10dp on the
            // left and 10dp on the right.
            val absolutePosition = position % 3
            if (absolutePosition == 0) {
                outRect.left = SizeUtils.dp2px(20f)
            } else if (absolutePosition == 1) {
                outRect.left = SizeUtils.dp2px(10f)
                outRect.right = SizeUtils.dp2px(10f)
            } else if (absolutePosition == 2) {
                outRect.right = SizeUtils.dp2px(20f)
            }
            // Applied to every item, including the first row.
            outRect.top = SizeUtils.dp2px(10f)
        }
    }
}
