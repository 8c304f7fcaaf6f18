/*
 * Holds one spread module and its game records, and moves them through Android Parcels:
 * writeToParcel writes the module, a record count and then each record, and CREATOR reads them
 * back in that same order.
 */
package com.dravovel.mobileirdc.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

import parcel.ParcelMarker

@Keep
@ParcelMarker
data class CloudGameMultiple2Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The module goes out through its own writeToParcel, so no class name comes before it;
     * createFromParcel must therefore read it with the module's CREATOR before the count, or every
     * later read shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        spareadModule.writeToParcel(out, flags)
        out.writeInt(spareadModuleGame.size)
        spareadModuleGame.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudGameMultiple2Data> = object : Parcelable.Creator<CloudGameMultiple2Data> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CloudGameMultiple2Data {
                return CloudGameMultiple2Data(
                    SpareadRecordListData.SpareadRecord.SpareadModule.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { size ->
                        ArrayList<SpareadRecordListData.SpareadRecord?>(size).apply {
                            // Reads exactly as many records as the count written before them; a
                            // count of 3 reads three parcelables.
                            for (i in 0 until size) {
                                add(parcel.readParcelable(CloudGameMultiple2Data::class.java.classLoader))
                            }
                        }
                    } as List<SpareadRecordListData.SpareadRecord>)
            }

            override fun newArray(size: Int) = arrayOfNulls<CloudGameMultiple2Data>(size)

        }
    }
}
