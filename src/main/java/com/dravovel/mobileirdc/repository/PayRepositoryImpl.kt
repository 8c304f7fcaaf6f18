/*
 * Forwards payment, product, card and order calls to the HTTP request manager and returns its
 * BaseResult unchanged. The product-list, pay-entrance and sign-manager lookups first read the
 * stored user's type from the user DAO. The last two of these also add the channel id from
 * AppConfig. queryOrderState reduces an order-status reply to a Boolean that is true on code 0.
 */
package com.dravovel.mobileirdc.repository

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.dao.UserDao
import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.SignManagerBean
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class PayRepositoryImpl(
    private val requestManager: HttpRequestManger,
    private val userDao: UserDao,
) : AppRepository2 {

    /**
     * Builds the repository from the request-manager singleton and the app database's user DAO, so
     * callers need no arguments. The primary constructor still accepts other instances.
     */
    constructor() : this(HttpRequestManger.getInstance(), AppDatabase.getInstance().userDao())

    suspend fun getPayConfig(): BaseResult<String> {
        return requestManager.getPayConfig()
    }

    suspend fun createPayOrder(
        channel: String,
        productId: Int,
        indulgeStatus: Int,
        adId: Int,
        positionId: Int,
    ): BaseResult<PayDto> {
        // Plain product orders always pass an empty string as the third argument.
        return requestManager.createPayOrder(channel, productId, "", indulgeStatus, adId, positionId)
    }

    suspend fun createCardPayOrder(
        channel: String,
        itemCardId: Int,
        cardCount: Int,
        inputMoney: Double,
        indulgeStatus: Int,
        adId: Int,
        positionId: Int,
    ): BaseResult<PayDto> {
        // Passes the card id, count and entered amount in the order they were received.
        return requestManager.createCardPayOrder(
            channel,
            itemCardId,
            cardCount,
            inputMoney,
            indulgeStatus,
            adId,
            positionId
        )
    }

    suspend fun getProductList(
        productType: Int,
        firstType: Int
    ): BaseResult<List<ProductData>> {

        // Reads userType from the locally saved user info on every call, so the list follows
        // whichever user the DAO currently holds.
        val userType = userDao.getUserInfo().userType

        return requestManager.getProductList(productType, firstType, userType)
    }

    suspend fun getPayEntrance(advertisingPosition: Int): BaseResult<PayEntranceAppBean> {
        val userType = userDao.getUserInfo().userType

        // Reads the channel id from AppConfig at call time, not when the repository is built.
        val channelId = AppConfig.getChannelId()

        return requestManager.getPayEntrance(advertisingPosition, userType, channelId)
    }

    suspend fun getSignManager(advertisingSpacePosition: Int): BaseResult<SignManagerBean> {

        val userType = userDao.getUserInfo().userType

        val channelId = AppConfig.getChannelId()
        return requestManager.getSignManager(advertisingSpacePosition, userType, channelId)
    }

    suspend fun getActiveCardList(activeId: Int): BaseResult<AllCardList> = requestManager.getActiveCardList(activeId)

    suspend fun getUseCardList(): BaseResult<List<UseCardData>> = requestManager.getUseCardList()

    /**
     * Returns the raw result; queryOrderState builds its Boolean on this call.
     */
    suspend fun queryOrderStatus(orderNumber: String): BaseResult<Any> = requestManager.queryOrderStatus(orderNumber)

    suspend fun getProductCardList(productId: String): BaseResult<AllCardList> = requestManager.getProductCardList(productId)

    /** Whether the order of payDto is paid: its state query answers code 0. */
    suspend fun queryOrderState(payDto: PayDto): Boolean = queryOrderStatus(payDto.orderNumber).code == 0

    /**
     * Only the card's kind is sent; the other fields of UseCardData are not used.
     */
    suspend fun autoUseCard(useCardData: UseCardData): BaseResult<String> = requestManager.autoUseCard(useCardData.kind)

    /**
     * Sends only the kind field, the same as autoUseCard, but to a different endpoint.
     */
    suspend fun userCardPackage(useCardData: UseCardData): BaseResult<String> = requestManager.userCardPackage(useCardData.kind)

    suspend fun buyItemCard(id: Int): BaseResult<Any?> = requestManager.buyItemCard(id)

    suspend fun getGoldCoin(): BaseResult<String> = requestManager.getGoldCoin()
}
