package com.dravovel.mobileirdc.data.model.event

import android.os.Parcel
import android.os.Parcelable

/**
 * The queue state of a dispatch, cached under "queue_info" (parcelled). Times are in seconds,
 * startTime in ms; isUseFastQueueProp is 1 when a fast-queue card is in use.
 */
class QueueInfoEvent(
    var waitNum: Int,
    var totalNum: Int,
    var waitSecond: Int,
    var lastUserWaitSecond: Int,
    var startTime: Long,
    var waitVipNum: Int,
    var waitFastQueueNum: Int,
    var isUseFastQueueProp: Int
) : Parcelable {
    /** The user's place in the queue: the number waiting ahead. */
    val queueIndex: Int get() = waitNum

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(waitNum)
        parcel.writeInt(totalNum)
        parcel.writeInt(waitSecond)
        parcel.writeInt(lastUserWaitSecond)
        parcel.writeLong(startTime)
        parcel.writeInt(waitVipNum)
        parcel.writeInt(waitFastQueueNum)
        parcel.writeInt(isUseFastQueueProp)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QueueInfoEvent> {
            override fun createFromParcel(parcel: Parcel) = QueueInfoEvent(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<QueueInfoEvent>(size)
        }
    }
}
