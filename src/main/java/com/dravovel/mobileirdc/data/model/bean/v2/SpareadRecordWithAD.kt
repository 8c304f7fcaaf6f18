/*
 * Extends SpareadRecord with an optional adInfo and its own Parcelable round trip. writeToParcel
 * writes the eighteen constructor values in a fixed order. SpareadRecordWithADCreator reads them
 * back in that same order and rebuilds the object through the constructor. The static CREATOR
 * hands that creator to Android's parcel machinery.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import parcel.ParcelableModel

@Keep
@ParcelableModel
class SpareadRecordWithAD(
    override val createdAt: String,
    override val deletedAt: String?,
    override val game: SpareadGame,
    override val gameId: Int,
    override val gameInfo: String,
    override val gamePic: String,
    override val showH5Url: String,
    override val showKind: Int,
    override val id: Int,
    override val index: Int,
    override val sparead: SpareadRecordListData.SpareadRecord.Sparead,
    override var spareadId: Int,
    override val spareadModelId: Int,
    override val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    override val status: Int,
    override val tag: String,
    override val updatedAt: String,
    override val compilationId: Int
): SpareadRecordListData.SpareadRecord(
    createdAt, deletedAt, game, gameId, gameInfo, gamePic, showH5Url, showKind, id, index, sparead, spareadId, spareadModelId, spareadModule, status, tag, updatedAt, compilationId
) {
    /**
     * Not part of the constructor and never written to the parcel, so an instance rebuilt by the
     * creator starts with adInfo null.
     */
    var adInfo: PayEntranceAppBean? = null

    /**
     * The write order is the read order in createFromParcel, so moving, adding or dropping one
     * write shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createdAt)
        out.writeString(deletedAt)
        // Nested objects write their fields inline, so the reader must call the matching CREATOR
        // at this same point.
        game.writeToParcel(out, flags)
        out.writeInt(gameId)
        out.writeString(gameInfo)
        out.writeString(gamePic)
        out.writeString(showH5Url)
        out.writeInt(showKind)
        out.writeInt(id)
        out.writeInt(index)
        sparead.writeToParcel(out, flags)
        out.writeInt(spareadId)
        out.writeInt(spareadModelId)
        spareadModule.writeToParcel(out, flags)
        out.writeInt(status)
        out.writeString(tag)
        out.writeString(updatedAt)
        out.writeInt(compilationId)
    }

    class SpareadRecordWithADCreator internal constructor() : Parcelable.Creator<SpareadRecordWithAD> {
        override fun createFromParcel(parcel: Parcel): SpareadRecordWithAD {
            // Every string except deletedAt is read with !!, so a null read for any of them throws
            // NullPointerException.
            return SpareadRecordWithAD(
                parcel.readString()!!, parcel.readString(),
                SpareadGame.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt(),
                SpareadRecordListData.SpareadRecord.Sparead.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(),
                SpareadRecordListData.SpareadRecord.SpareadModule.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SpareadRecordWithAD?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpareadRecordWithAD> = SpareadRecordWithADCreator()
    }
}
