/*
 * Holds screen state for queue purchases and item cards: each action method starts a coroutine,
 * calls the pay repository or the shared HTTP manager, and writes the result into a private
 * LiveData that the UI reads through a matching getter. Most holders are SingleLiveEvent, so a
 * result is handed out as a one-shot event, while card and VIP/SVIP product lists use plain
 * MutableLiveData and keep their last value. No method depends on another having run first, except
 * that rotationQueryOrderState needs a PayDto, typically taken from an earlier payResult.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.repository.PayRepositoryImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class QueueViewModel : ViewModel() {

    /**
     * The repository is built lazily, so it is created on first use by any request method and then
     * reused for the life of the view model.
     */
    private val repositoryLazy = lazy { PayRepositoryImpl() }
    private val repository by repositoryLazy

    private val cardList = MutableLiveData<AllCardList>()
    /**
     * Filled by both buyFastQueueItemCard and buyProduct, and exposed twice: as read-only LiveData
     * and as the SingleLiveEvent itself.
     */
    private val payResult = SingleLiveEvent<BaseResult<PayDto>>()
    private val goldCoin = SingleLiveEvent<Double>()
    private val goldProducts = SingleLiveEvent<List<ProductData>>()
    private val vipProducts = MutableLiveData<List<ProductData>>()
    private val svipProducts = MutableLiveData<List<ProductData>>()
    private val paySuccess = SingleLiveEvent<Boolean>()
    private val resultCode = SingleLiveEvent<Int>()
    /**
     * Starts with an empty list so observers get a non-null list before getUserFastQueueItemCard
     * has run.
     */
    private val useCardList = SingleLiveEvent<List<UseCardData>>(arrayListOf())
    private val svipAdResult = SingleLiveEvent<BaseResult<String>>()
    private val fastQueueStatus = SingleLiveEvent<BaseResult<String>>()
    private val eventMessage = SingleLiveEvent<String>()
    private val payEntranceApp = SingleLiveEvent<PayEntranceAppBean>()
    private val vipAdSpace = SingleLiveEvent<PayEntranceAppBean>()
    private val svipAdSpace = SingleLiveEvent<PayEntranceAppBean>()
    private val itemCardPayAdSpace = SingleLiveEvent<PayEntranceAppBean>()
    private val fastQueueItemCard = SingleLiveEvent<UseCardData>()
    private val userInfo = SingleLiveEvent<UserInfoData>()
    private val indulgeStatus = SingleLiveEvent<Boolean>()
    private val realNameStatus = SingleLiveEvent<Boolean>()

    fun buyFastQueueItemCard(
        channel: String,
        productId: Int,
        reqType: Int,
        loginType: Double,
        pType: Int,
        kind: Int,
        count: Int
    ) {
        // The coroutine is bound to the view model's scope, so a pending order request is dropped
        // when the view model is cleared.
        rxLifeScope.launch {
           payResult.value= repository.createCardPayOrder(channel,productId,reqType,loginType,pType,kind,count)

        }
    }

    fun autoUseCard(useCardData: UseCardData) {
        rxLifeScope.launch {
            fastQueueStatus.value = repository.autoUseCard(useCardData)
        }
    }

    fun buyItemCard(id: Int) {
        // The second lambda is the error handler: any failure of the purchase call is reported as
        // -99 instead of a server code, so observers always get a code.
        rxLifeScope.launch({
            resultCode.value = repository.buyItemCard(id).code
        }, {
            resultCode.value = -99
        })
    }

    fun getPayResult(): LiveData<BaseResult<PayDto>> {
        return payResult
    }

    fun checkIndulge() {
        rxLifeScope.launch {
            val requestIndulge: BaseResult<*> =
                HttpRequestManger.instance().fetchIndulgeStatus()
            // Only a response code of 0 counts as not restricted; any other code, success or
            // error, sets the status to true.
            indulgeStatus.value = requestIndulge.code != 0
        }
    }

    fun buyProduct(
        channel: String,
        productId: Int,
        reqType: Int,
        loginType: Int,
        pType: Int
    ) {
        rxLifeScope.launch {
            payResult.value = repository.createPayOrder(channel,productId,reqType,loginType,pType)
        }
    }

    fun checkIsRealName() {

        rxLifeScope.launch {
            val requestUserInfo =
                HttpRequestManger.instance().fetchUserInfo()
            // Null data leaves userInfo unchanged. postValue is used here, unlike the direct value
            // writes in the other methods.
            requestUserInfo.data?.let { userInfo.postValue(it) }
        }


    }

    fun getGoldProducts(): LiveData<List<ProductData>> {
        return goldProducts
    }

    fun getResultCode(): LiveData<Int> {
        return resultCode
    }

    fun getFastQueueStatus(): LiveData<BaseResult<String>> {
        return fastQueueStatus
    }

    fun getPayEntranceApp(): LiveData<PayEntranceAppBean> {
        return payEntranceApp
    }

    fun getUseCardList(): LiveData<List<UseCardData>> {
        return useCardList
    }

    fun getFastQueueAdvertisingSpaceState() {
        rxLifeScope.launch {
            // The ad-space loaders differ only in the entrance number passed to getPayEntrance and
            // the holder they fill: 3 here, 6, 5 and 4 below.
            payEntranceApp.value = repository.getPayEntrance(3).data
        }
    }

    fun getGoldProductList() {
        rxLifeScope.launch {
            // The no-argument overload always passes 25 as the second argument; the overload below
            // passes the caller's page instead.
            goldProducts.value = repository.getProductList(0,25).data
        }
    }

    fun getGoldProductList(page: Int) {
        rxLifeScope.launch {
            goldProducts.value = repository.getProductList(0,page).data
        }
    }

    fun getSvipAdSpace(): LiveData<PayEntranceAppBean> {
        return svipAdSpace
    }

    fun getEventMessage(): LiveData<String> {
        return eventMessage
    }

    fun getItemCardPayAdSpace(): LiveData<PayEntranceAppBean> {
        return itemCardPayAdSpace
    }

    fun getItemCardPageGoldPayAdvertisingSpaceState() {
        rxLifeScope.launch {
            itemCardPayAdSpace.value = repository.getPayEntrance(6).data
        }
    }

    fun getPaySuccess(): LiveData<Boolean> {
        return paySuccess
    }

    fun getQueueItemCardPayButtonDialogProduct(id: Int) {
        rxLifeScope.launch {
            cardList.value = repository.getActiveCardList(id).data
        }
    }

    fun getCardList(): LiveData<AllCardList> {
        return cardList
    }

    fun getQueueSVipProductData(pPageNumber: Int) {
        rxLifeScope.launch {
            // SVIP and VIP lists make the same repository call and differ only in the holder they
            // fill.
            svipProducts.value = repository.getProductList(0,pPageNumber).data
        }
    }

    fun getQueueVipProductData(pPageNumber: Int) {
        rxLifeScope.launch {
            vipProducts.value = repository.getProductList(0,pPageNumber).data
        }
    }

    fun getSvipProducts(): LiveData<List<ProductData>> {
        return svipProducts
    }

    fun getUserFastQueueItemCard() {
        rxLifeScope.launch {
            val useCardListResult: List<UseCardData> =
                runCatching {
                    val allCardListObj =
                        repository.getUseCardList()
                    allCardListObj.data
                }.getOrElse {
                    arrayListOf()
                }
            // Only kind 3 cards with status 0 go to the card list.
            useCardList.value = useCardListResult.filter { it.kind == 3 && it.cardStatus == 0 }
            // Among kind 3 and kind 6 cards with status 1, the one whose validTime parses to the
            // smallest millisecond value is chosen. For example, if card A's validTime is an
            // earlier timestamp than card B's, A is chosen. The pattern must match the server's
            // time format for the comparison to mean anything.
            val itemCard = useCardListResult
                .filter { (it.kind == 3 || it.kind == 6) && it.cardStatus == 1 }
                .minByOrNull {
                    TimeUtils.string2Millis(it.validTime, "yyyy-MM-dd HH:mm:ss")
                }
            // Emits only when a matching card exists; otherwise observers receive nothing from
            // this call.
            itemCard?.let {
                fastQueueItemCard.value = itemCard
            }

        }

    }

    fun getFastQueueItemCard(): LiveData<UseCardData> {
        return fastQueueItemCard
    }

    fun getSVipQueueAdvertisingSpaceState() {
        rxLifeScope.launch {
            svipAdSpace.value = repository.getPayEntrance(5).data
        }
    }

    fun getSvipAdResult(): LiveData<BaseResult<String>> {
        return svipAdResult
    }

    fun getUserGoldCoin() {
        rxLifeScope.launch {
            val result = repository.getGoldCoin()
            // The data field is parsed as a JSON object, and its gold_coin entry is read as a
            // double.
            goldCoin.value = JSONObject(result.data).getDouble("gold_coin")
        }
    }

    fun getVipProducts(): LiveData<List<ProductData>> {
        return vipProducts
    }

    fun getVipAdSpace(): LiveData<PayEntranceAppBean> {
        return vipAdSpace
    }

    fun getVipQueueAdvertisingSpaceState() {
        rxLifeScope.launch {
            vipAdSpace.value = repository.getPayEntrance(4).data
        }
    }

    fun getPayResultEvent(): SingleLiveEvent<BaseResult<PayDto>> {
        return payResult
    }

    fun getRealNameStatus(): SingleLiveEvent<Boolean> {
        return realNameStatus
    }

    fun getIndulgeStatus(): SingleLiveEvent<Boolean> {
        return indulgeStatus
    }

    fun getUserInfo(): SingleLiveEvent<UserInfoData> {
        return userInfo
    }

    /**
     * 轮询订单状态
     */
    fun rotationQueryOrderState(payDto: PayDto) {

        rxLifeScope.launch {
            // The flag is kept outside the timeout block because withTimeoutOrNull discards the
            // block's result on timeout, and the last query result must still be read afterwards.
            val isPaySuccess = Ref.BooleanRef()

            // The order is queried until it reports success, waiting 1000 ms after each failed
            // query, for at most 10000 ms in total. That gives roughly ten attempts if each query
            // returns quickly.
            withTimeoutOrNull(10 * 1000) {
                // do while 10s
                do {
                    isPaySuccess.element = repository.queryOrderState(payDto)
                    if (!isPaySuccess.element) {
                        delay(1000)
                    }
                } while (!isPaySuccess.element)

            }

            // Runs both after success and after the timeout. For example, if no query succeeds in
            // 10 s, the element stays false and observers get false.
            paySuccess.value = isPaySuccess.element
        }


    }

    fun postEvent(event: String) {
        // Sets the value directly, so the caller has to be on the main thread, as LiveData
        // requires for setValue.
        eventMessage.value = event
    }

    fun userCardPackage(useCardData: UseCardData) {
        rxLifeScope.launch {
            // The card-package result is written into svipAdResult and observed through
            // getSvipAdResult.
            svipAdResult.value = repository.userCardPackage(useCardData)
        }
    }

    fun getGoldCoin(): LiveData<Double> {
        return goldCoin
    }
}
