/*
 * Bundles a SpareadModule with its list of SpareadRecord entries and makes the pair Parcelable.
 * writeToParcel writes the module inline, then a count, then each record through writeParcelable.
 * CloudGameMultiple10DataCreator reads the same sequence back in that order.
 */
package com.dravovel.mobileirdc.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import parcel.ParcelableModel

@Keep
@ParcelableModel
data class CloudGameMultiple10Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        spareadModule.writeToParcel(out, flags)
        val spareadModuleGame = this.spareadModuleGame
        // The count comes first so the reader knows how many records follow; with two records the
        // parcel holds 2, then both records.
        out.writeInt(spareadModuleGame.size)
        for (parcelable in spareadModuleGame) {
            // writeParcelable stores each record's class name before its contents, so subclass
            // instances are read back as their own type.
            out.writeParcelable(parcelable, flags)
        }
    }

    class CloudGameMultiple10DataCreator internal constructor() : Parcelable.Creator<CloudGameMultiple10Data> {
        // Entries are added as read, null included
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CloudGameMultiple10Data {
            val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule = SpareadRecordListData.SpareadRecord.SpareadModule.CREATOR.createFromParcel(parcel)
            val count = parcel.readInt()
            val records = ArrayList<SpareadRecordListData.SpareadRecord?>(count)
            for (i in 0 until count) {
                // The class loader lets readParcelable resolve the class name written for each
                // record.
                val record = parcel.readParcelable<SpareadRecordListData.SpareadRecord>(CloudGameMultiple10Data::class.java.classLoader)
                records.add(record)
            }
            return CloudGameMultiple10Data(spareadModule, records as List<SpareadRecordListData.SpareadRecord>)
        }

        override fun newArray(size: Int): Array<CloudGameMultiple10Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudGameMultiple10Data> = CloudGameMultiple10DataCreator()
    }
}
