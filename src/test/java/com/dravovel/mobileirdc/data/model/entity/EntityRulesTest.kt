package com.dravovel.mobileirdc.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordWithAD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntityRulesTest {
    private val module = SpareadRecord.SpareadModule(3, "hot")

    private fun record(id: Int) = SpareadRecordWithAD(
        "2024-01-01", null, SpareadGame(7, "g", "logo", 1, 9), 7, "info", "pic", "h5", 1, id, 0,
        SpareadRecord.Sparead(2, "s"), 5, 6, module, 1, "tag", "2024-01-02", 4
    ).apply { adInfo = PayEntranceAppBean(1, 2, "u", 3) }

    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun homeModulesComeBackFromAParcelWithTheirRecords() {
        val ten = roundTrip(CloudGameMultiple10Data(module, listOf(record(11), record(12))), CloudGameMultiple10Data.CREATOR)
        val first = ten.spareadModuleGame[0] as SpareadRecordWithAD
        assertEquals(listOf(11, 12), ten.spareadModuleGame.map { it.id })
        assertEquals(SpareadGame(7, "g", "logo", 1, 9), first.game)
        assertEquals("2024-01-02", first.updatedAt)
        assertNull(first.deletedAt)
        assertNull(first.adInfo)

        val eight = roundTrip(
            CloudGameMultiple8Data(module, listOf(record(1)), 1, 0, mutableListOf(PayEntranceAppBean(4, 5, "x", 6))),
            CloudGameMultiple8Data.CREATOR
        )
        assertEquals(module, eight.spareadModule)
        assertEquals(1, eight.isTop)
        assertEquals(listOf(PayEntranceAppBean(4, 5, "x", 6)), eight.payEntranceAppBean)
    }

    @Test
    fun cachedUserComesBackFromAParcel() {
        val user = UserInfoData().apply { userId = "u1"; phone = "13800000000"; vipTime = 30; serverTime = null; createActivityRes = 2 }
        val back = roundTrip(user, UserInfoData.CREATOR)
        assertEquals("u1", back.getUserId())
        assertEquals(30, back.vipTime)
        assertNull(back.serverTime)
        assertEquals(2, back.createActivityRes)
    }

    @Test
    fun choosingAPositionUnselectsTheGame() {
        val state = GameInfoState()
        state.setPrimaryGame(8, "g")
        state.setPrimary(1, 2)
        assertEquals(0, state.primaryState)
        assertEquals(8, state.primaryGameId)
        assertTrue(KeyboardMultipleItem(java.io.File("a"), 2).itemType == KeyboardMultipleItem.TYPE_LOCAL)
    }
}
