/*
 * Holds three optional sort flags from JSON and writes each to a Parcel as a presence int plus a 0
 * or 1 value, in the order unsorted, sorted, empty. BasePageable embeds it by calling
 * writeToParcel and CREATOR.createFromParcel in the middle of its own stream, so this layout must
 * stay in step with that caller.
 */
package com.fendavel.shop.core.baseclass.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseSort(
    @SerializedName("unsorted")
    val unsorted: Boolean? = null,
    @SerializedName("sorted")
    val sorted: Boolean? = null,
    @SerializedName("empty")
    val empty: Boolean? = null,
) : Parcelable {
    class SortCreator : Parcelable.Creator<BaseSort> {
        override fun createFromParcel(parcel: android.os.Parcel): BaseSort {
            return BaseSort(
                unsorted = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                sorted = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                empty = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<BaseSort?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<BaseSort> = SortCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        with(dest) {
            unsorted?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            sorted?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            empty?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

}
