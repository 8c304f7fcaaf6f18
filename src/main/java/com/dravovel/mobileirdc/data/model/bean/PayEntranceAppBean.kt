package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/** An advert / pay entrance: its picture url, its ad position and the pay kind it leads to. */
data class PayEntranceAppBean(
    var id: Int = 0,
    var position: Int = 0,
    var url: String = "",
    var payKind: Int = 0,
    /** The product on sale at a product entrance. */
    var productName: String = "",
    var productPrice: String = "0"
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(position)
        parcel.writeString(url)
        parcel.writeInt(payKind)
        parcel.writeString(productName)
        parcel.writeString(productPrice)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayEntranceAppBean> {
            override fun createFromParcel(parcel: Parcel) =
                PayEntranceAppBean(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PayEntranceAppBean>(size)
        }
    }
}
