/*
 * Holds the screen state for game comments, circles and topics. Most load methods launch a
 * coroutine in rxLifeScope, await a call on HttpRequestManger or GameCommentRepository, and hand
 * the result to a private LiveData, SingleLiveEvent or ObservableArrayList. The view reads that
 * holder through the matching getter, so results only show up after the request returns and the
 * holder changes. loadTopicCollection passes the server list through buildBannerList to cut it
 * into banner pages. loadTopicOfCircle fills topicList and filteredTopicList before posting which
 * index to select.
 */
package com.dravovel.mobileirdc.event

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.demons.gallery.models.album.entity.Photo
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CommunityBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionBannerListBean
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionItemBean
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionListBean
import com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData
import com.dravovel.mobileirdc.data.model.bean.TopicItemBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.GameCommentRepository
import java.io.File

class GameCommentViewModel : BaseViewModel() {

    /**
     * Each loadGameEvaluateList call replaces the whole value, so it holds only the latest page
     * rather than an appended list.
     */
    private val gameEvaluateList: MutableLiveData<GameEvaluateBeanList> = MutableLiveData()
    /**
     * Set by setPraiseState after the request, whatever its result code, with the same object
     * whose praise state was just changed.
     */
    private val praisedGameEvaluate: MutableLiveData<GameEvaluateBean> = MutableLiveData()
    /**
     * Receives the repository's raw result from publishGameComment; no result code is checked
     * here.
     */
    private val publishResult: MutableLiveData<BaseResult<String>> = MutableLiveData()
    private val gameEvaluateDetail: MutableLiveData<GameEvaluateBean> = MutableLiveData()
    private val replyResult: MutableLiveData<BaseResult<String>> = MutableLiveData()
    /**
     * Set to the answered post just before replyResult, so an observer of both sees the post
     * first.
     */
    private val gameEvaluateUpdate: MutableLiveData<GameEvaluateBean> = MutableLiveData()

    private val photos = ObservableArrayList<Photo>()
    /**
     * Carries the joined addresses from uploadFile, or an empty string when the upload coroutine
     * fails.
     */
    private val uploadedUrl = SingleLiveEvent<String>()

    private val conversationLoaded = SingleLiveEvent<Boolean>()
    private val copyWriting = SingleLiveEvent<String>()

    private val filterList = ObservableArrayList<TopicContentFilterData>()
    private val filterLoaded = SingleLiveEvent<Boolean>()
    /**
     * Page of posts from loadCircleList; pages for circle 1 carry item types 5 and 6, pages for
     * circle 2 come as the server sent them.
     */
    private val circleList: MutableLiveData<GameEvaluateBeanList> = MutableLiveData()
    private val bannerList = ObservableArrayList<TopicCollectionBannerListBean>()
    private val topicCollectionLoaded = SingleLiveEvent<Boolean>()
    private val communityList = SingleLiveEvent<List<CommunityBean>>()
    /**
     * topicList is what the view shows; filteredTopicList is only refilled for channel 9999 and
     * then copied into topicList.
     */
    private val topicList = ObservableArrayList<TopicItemBean>()
    private val filteredTopicList = ObservableArrayList<TopicItemBean>()
    /**
     * -1 means no topic to select; 0 is posted only when the channel-9999 filter left at least one
     * topic.
     */
    private val topicIndex = SingleLiveEvent<Int>()

    private val gameCommentRepository: GameCommentRepository by lazy {
        GameCommentRepository.instance
    }

    /**
     * circleId picks the source. 1 loads circle posts with the fixed id 9999 and ignores topicId
     * and type. 2 loads the posts of topicId with type. Any other value, null included, sends no
     * request and changes nothing.
     */
    fun loadCircleList(circleId: Int?, topicId: Int, type: Int, pageIndex: Int, pageSize: Int) {
        rxLifeScope.launch({
            if (circleId == 1) {
                val result =
                    HttpRequestManger.instance.getCircleEvaluateList(9999, pageIndex, pageSize)
                val rawOpinions = result.data.list
                val newOpinions: MutableList<GameEvaluateBean> = mutableListOf()
                // Every post gets item type 5 on every page, but only page 1 gets the extra entry.
                // For example, three posts become post, entry, post, post.
                if (pageIndex == 1) {
                    rawOpinions.forEach { opinion ->
                        opinion.itemType = 5
                        newOpinions.add(opinion)
                    }
                    // On the first page an empty entry of item type 6 goes after the first post,
                    // or alone when the page has no posts
                    newOpinions.add(
                        minOf(1, newOpinions.size),
                        GameEvaluateBean(
                            "", 0, 0, 0, "", 0, 0, 0, "", "", 0, "", "", 0, 0, 0, "", "", "", "", "", 0, 0,
                            "", 0, 0, 0, "", 0, "", 0, "", null, 0, "", 6
                        )
                    )
                } else {
                    rawOpinions.forEach { opinion ->
                        opinion.itemType = 5
                        newOpinions.add(opinion)
                    }
                }
                // The rebuilt list replaces the response's own list before publishing, so
                // observers see the typed posts and the extra entry together.
                result.data.list = newOpinions
                circleList.value = result.data
            } else if (circleId == 2) {
                // Posts from this request are published unchanged; no item type is set on them
                // here.
                val result = HttpRequestManger.instance.getTopicEvaluateList(
                    topicId,
                    type,
                    pageIndex,
                    pageSize
                )
                circleList.value = result.data
            }
        })
    }

    /**
     * Game id, game name, user name and target id all come from the post being answered; the
     * caller supplies only the text and the logo.
     */
    fun replyToGameEvaluate(
        gameEvaluateBean: GameEvaluateBean,
        evaluate: String,
        game_logo: String
    ) {
        rxLifeScope.launch({
            try {
                val result = gameCommentRepository.gameEvaluateReply(
                    gameId = gameEvaluateBean.game_id,
                    evaluate = evaluate,
                    gameName = gameEvaluateBean.game_name,
                    gameLogo = game_logo,
                    username = gameEvaluateBean.username,
                    targetId = gameEvaluateBean.id
                )
                gameEvaluateUpdate.value = gameEvaluateBean
                replyResult.value = result
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtils.d("gameEvaluateReply: " + e.message)
            }
        })
    }

    fun getPhotos(): ObservableArrayList<Photo> {
        return photos
    }

    fun loadCopyWriting(channelId: Int) {
        rxLifeScope.launch({
            val result = HttpRequestManger.instance.getCopyWritingByGameId(channelId)
            // Whatever type result.data has, it reaches observers as its toString text.
            copyWriting.value = result.data.toString()
        })
    }

    fun loadGameCommunityList(
        channelId: Int,
        gameName: String,
        pageIndex: Int,
        pageSize: Int
    ) {
        rxLifeScope.launch({
            val result = HttpRequestManger.instance
                .getGameCommunityList(
                    channelId,
                    gameName,
                    pageIndex,
                    pageSize
                )
            // A fresh list is built on each call, so communityList never mixes two loads.
            val communities = ObservableArrayList<CommunityBean>()
            result.data.let { list ->
                list.forEach {
                    // Entries with the ids 9999 and 9998 are left out
                    when (it.circleId) {
                        9999 -> {

                        }

                        9998 -> {

                        }

                        else -> {
                            communities.add(it)
                        }
                    }
                }
            }
            // postValue queues the value for the main thread instead of setting it at once as the
            // other loaders do.
            communityList.postValue(communities)
        })
    }

    fun loadGameEvaluateDetail(gameId: Int) {
        rxLifeScope.launch({
            // The argument is passed to the repository as gameEvaluateId, despite its name.
            val result = gameCommentRepository.getGameEvaluateDetail(gameEvaluateId = gameId)
            gameEvaluateDetail.value = result.data
        })
    }

    fun loadGameEvaluateList(gameId: Int, pageIndex: Int, pageSize: Int, sortType: Int) {
        rxLifeScope.launch({
            val result = gameCommentRepository.getGameEvaluateList(
                gameId = gameId,
                pageIndex = pageIndex,
                pageSize = pageSize,
                sortType = sortType
            )
            gameEvaluateList.value = result.data
        })
    }

    fun loadTopicCollection() {
        rxLifeScope.launch({
            val result = HttpRequestManger.instance.getTopicCollection()
            // An empty or null collection makes buildBannerList return null, which leaves no pages.
            // A reload replaces the earlier pages.
            bannerList.clear()
            // Three topics per page; with seven topics the banner gets pages of 3, 3 and 1.
            bannerList.addAll(buildBannerList(result.data, 3).orEmpty())
            topicCollectionLoaded.postValue(true)
        })
    }

    fun loadTopicContentFilterData() {
        // No request is made; the two options are fixed and filterLoaded fires once both are in
        // place.
        rxLifeScope.launch({
            // The filter ids 1 and 2 are the values the list hands back. A reload replaces them.
            filterList.clear()
            filterList.add(TopicContentFilterData(1, "回复时间"))
            filterList.add(TopicContentFilterData(2, "发帖时间"))
            filterLoaded.postValue(true)
        })
    }

    fun loadTopicOfCircle(channelId: Int, circleId: Int) {
        rxLifeScope.launch({
            val result = HttpRequestManger.instance.getTopicList(channelId)
            val topics = ObservableArrayList<TopicItemBean>()
            // Topics with circleId 0 are dropped for every channel.
            result.data.forEach {
                if (it.circleId != 0) {
                    topics.add(it)
                }
            }
            // topicList is cleared before refilling, so a reload does not stack entries.
            topicList.clear()
            topicList.addAll(topics)
            var index = -1
            // For channel 9999 only the topics of the given circle are kept
            if (channelId == 9999) {
                filteredTopicList.clear()
                topicList.forEach {
                    if (it.circleId == circleId) {
                        filteredTopicList.add(it)
                    }
                }
                topicList.clear()
                topicList.addAll(filteredTopicList)
                index = if (topicList.isNotEmpty()) 0 else -1
            }
            topicIndex.postValue(index)
        })
    }

    fun loadTopicOfConversation(channelId: Int) {
        rxLifeScope.launch({
            val result = HttpRequestManger.instance.getTopicList(channelId)
            // Replaces the app-wide App.CONVERSATIONS with every topic of the channel, unfiltered,
            // so other screens that read it see the new set.
            App.CONVERSATIONS.clear()
            App.CONVERSATIONS.addAll(result.data)
            // Set with value rather than postValue, like most loaders here.
            conversationLoaded.value = true
        })
    }


    fun getCircleList(): LiveData<GameEvaluateBeanList> {
        return circleList
    }

    fun getCommunityList(): SingleLiveEvent<List<CommunityBean>> {
        return communityList
    }

    fun getGameEvaluateDetail(): LiveData<GameEvaluateBean> {
        return gameEvaluateDetail
    }

    fun getGameEvaluateList(): LiveData<GameEvaluateBeanList> {
        return gameEvaluateList
    }

    fun getTopicCollectionLoaded(): SingleLiveEvent<Boolean> {
        return topicCollectionLoaded
    }

    fun getReplyResult(): MutableLiveData<BaseResult<String>> {
        return replyResult
    }

    fun getPraisedGameEvaluate(): LiveData<GameEvaluateBean> {
        return praisedGameEvaluate
    }

    fun getGameEvaluateUpdate(): MutableLiveData<GameEvaluateBean> {
        return gameEvaluateUpdate
    }

    fun getCopyWriting(): SingleLiveEvent<String> {
        return copyWriting
    }

    fun getPublishResult(): LiveData<BaseResult<String>> {
        return publishResult
    }

    fun getBannerList(): ObservableArrayList<TopicCollectionBannerListBean> {
        return bannerList
    }

    fun getFilterList(): ObservableArrayList<TopicContentFilterData> {
        return filterList
    }

    fun getFilterLoaded(): SingleLiveEvent<Boolean> {
        return filterLoaded
    }

    fun getTopicList(): ObservableArrayList<TopicItemBean> {
        return topicList
    }

    fun getTopicIndex(): SingleLiveEvent<Int> {
        return topicIndex
    }

    fun getFilteredTopicList(): ObservableArrayList<TopicItemBean> {
        return filteredTopicList
    }

    fun getConversationLoaded(): SingleLiveEvent<Boolean> {
        return conversationLoaded
    }

    fun getUploadedUrl(): SingleLiveEvent<String> {
        return uploadedUrl
    }


    fun setPraiseState(gameEvaluateBean: GameEvaluateBean) {
        rxLifeScope.launch({
            val result = gameCommentRepository.setPraiseState(gameEvaluateBean)
            // Code 0 sets praise state 1 on the caller's own object and any other code sets 2;
            // that same object is then published.
            if (result.code == 0) {
                gameEvaluateBean.setPraiseState(1)
            } else {
                gameEvaluateBean.setPraiseState(2)
            }
            praisedGameEvaluate.value = gameEvaluateBean
        })
    }

    fun publishGameComment(
        gameId: Int,
        gameName: String,
        gameLogo: String,
        evaluate: String,
        type: Int,
        sourceUrl: String,
        coverType: Int,
        videoImgUrl: String
    ) {
        rxLifeScope.launch({
            // sourceUrl goes to the repository as url, and videoImgUrl goes as coverUrl.
            val result = gameCommentRepository.publishGameEvaluate(
                gameId = gameId, evaluate = evaluate, gameName = gameName, gameLogo = gameLogo,
                type = type,
                url = sourceUrl,
                coverType = coverType,
                coverUrl = videoImgUrl
            )
            publishResult.value = result
        })
    }

    /**
     * Splits the topics into banner pages of [size] entries; the first three topics get banner type 1.
     */
    fun buildBannerList(
        list: List<TopicCollectionItemBean>?,
        size: Int
    ): List<TopicCollectionBannerListBean>? {
        // Null or empty input and a size under 1 all return null, which loadTopicCollection turns
        // into no pages.
        if (list.isNullOrEmpty()) {
            return null
        }
        if (size < 1) {
            return null
        }
        val masterList: MutableList<TopicCollectionBannerListBean> = mutableListOf()
        val itemList: MutableList<TopicCollectionListBean> = mutableListOf()
        list.forEach { item ->
            val index = list.indexOf(item)
            // Positions 0 to 2 get banner type 1; every later topic gets type 2.
            val bannerType = if (index in 0..2) 1 else 2
            // topicId and title are asserted non-null, so a null in either throws and no pages are
            // built. time and img go through toString instead.
            itemList.add(
                TopicCollectionListBean(
                    topicId = item.topicId!!,
                    title = item.title!!,
                    bannerType = bannerType,
                    time = item.time.toString(),
                    img = item.img.toString()
                )
            )
        }
        var chunkedList: MutableList<MutableList<TopicCollectionListBean>>? = null
        if (itemList.isNotEmpty() && size >= 1) {
            chunkedList = mutableListOf()
            val itemCount = itemList.size
            // Ceiling division: 7 items with size 3 give (7 + 3 - 1) / 3 = 3 pages.
            val pageCount = (itemCount + size - 1) / size
            for (i in 0 until pageCount) {
                val start = i * size
                val end = (i + 1) * size
                // Clamps the last page, so with 7 items and size 3 the third page covers 6 to 7
                // instead of 6 to 9.
                val pageEnd = if (end > itemCount) itemCount else end
                // subList is a view backed by itemList, so the pages share its elements rather
                // than copying them.
                val sub = itemList.subList(start, pageEnd)
                chunkedList.add(sub)
            }
        }
        // Each page of items is wrapped in one TopicCollectionBannerListBean, keeping the page
        // order.
        chunkedList?.forEach { item ->
            masterList.add(TopicCollectionBannerListBean(item))
        }
        return masterList
    }

    /**
     * Files upload one at a time in path order. If any upload fails, the error block runs: the
     * addresses gathered so far are dropped and an empty string is sent.
     */
    fun uploadFile(path: List<String>) {
        rxLifeScope.launch({
            val result = mutableListOf<String?>()
            path.forEach { picPath ->
                val uploadFile = HttpRequestManger.instance.uploadFile(File(picPath))
                // A null fileUrl is kept in the list and later shows up as the text null.
                result.add(uploadFile.data.fileUrl)
            }
            val strResult =
                result.toString().replace("[", "").replace("]", "")
            LogUtils.e("toTypedArray", strResult)
            uploadedUrl.value = strResult
        }, {
            uploadedUrl.value = ""
        })
    }
}
