/*
 * A product row that Room keeps in product_data under its id, which can also travel between
 * components as a Parcelable.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A product on sale; its table is emptied on every database open. */
@Entity(tableName = "product_data")
data class ProductData(
    @PrimaryKey var id: Int = 0,
    var coin_count: Int = 0,
    var product_price: Double = 0.0
) : Parcelable {
    /**
     * Writes id, coin_count, then product_price. createFromParcel reads them back in exactly this
     * order, so reordering either side garbles the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(coin_count)
        parcel.writeDouble(product_price)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductData> {
            override fun createFromParcel(parcel: Parcel) =
                ProductData(parcel.readInt(), parcel.readInt(), parcel.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<ProductData>(size)
        }
    }
}
