/*
 * Writes a module, its game records, two integer flags and a list of pay-entrance beans into a
 * Parcel and rebuilds them, so the object can pass through Android's Parcelable mechanism.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in the same order, with each
 * list preceded by its size; otherwise every later read is misaligned.
 */
package com.dravovel.mobileirdc.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord.SpareadModule

@Keep
data class CloudGameMultiple8Data (
    val spareadModule: SpareadModule,
    val spareadModuleGame: List<SpareadRecord>,
    val isTop: Int,
    val nameSwitch: Int,
    val payEntranceAppBean: MutableList<PayEntranceAppBean> = mutableListOf()
) : Parcelable {
    /**
     * The module and the pay beans are written without a class name, so reading them depends on
     * their own CREATOR. The records go through writeParcelable, which stores the class name that
     * readParcelable needs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        spareadModule.writeToParcel(parcel, flags)
        parcel.writeInt(spareadModuleGame.size)
        spareadModuleGame.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(isTop)
        parcel.writeInt(nameSwitch)
        parcel.writeInt(payEntranceAppBean.size)
        payEntranceAppBean.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :Parcelable.Creator<CloudGameMultiple8Data> {
        override fun createFromParcel(parcel: Parcel): CloudGameMultiple8Data {
            val sMod = SpareadModule.CREATOR.createFromParcel(parcel)
            val spareadModuleGameSize = parcel.readInt()
            val spareadModuleGame = mutableListOf<SpareadRecord>()
            // Runs exactly the stored count of times: 3 gives three reads, and a negative count
            // gives an empty range and no reads.
            repeat((0 until spareadModuleGameSize).count()) {
                // Records are resolved with this class's loader, and a null entry throws at the !!
                // check.
                spareadModuleGame.add(parcel.readParcelable(CloudGameMultiple8Data::class.java.classLoader)!!)
            }
            val isTop = parcel.readInt()
            val nameSwitch = parcel.readInt()
            val payEntranceAppBeanSize = parcel.readInt()
            val payEntranceAppBean = mutableListOf<PayEntranceAppBean>()
            repeat((0 until payEntranceAppBeanSize).count()) {
                payEntranceAppBean.add(PayEntranceAppBean.CREATOR.createFromParcel(parcel))
            }
            return CloudGameMultiple8Data(sMod, spareadModuleGame, isTop, nameSwitch, payEntranceAppBean)
        }

        override fun newArray(size: Int): Array<CloudGameMultiple8Data?> = arrayOfNulls(size)

    }
}
