/*
 * Holds paging metadata read from JSON through Gson's SerializedName keys and lets it pass through
 * an Android Parcel. writeToParcel and PageableCreator.createFromParcel must agree field for
 * field, in the order paged, pageNumber, offset, pageSize, unpaged, then sort, with a presence int
 * before each value. The nested sort is written and read by BaseSort in the middle of the same
 * parcel, so a layout change in either class must be made on both the write and the read side.
 */
package com.fendavel.shop.core.baseclass.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasePageable(
    @SerializedName("paged")
    val paged: Boolean? =null,

    @SerializedName("pageNumber")
    val pageNumber: Int? = null,

    @SerializedName("offset")
    val offset: Int? = null,

    @SerializedName("pageSize")
    val pageSize: Int? = null,

    @SerializedName("unpaged")
    val unpaged: Boolean? = null,

    @SerializedName("sort")
    val sort: BaseSort? = null,
) : Parcelable {
    class PageableCreator : Parcelable.Creator<BasePageable> {
        /**
         * Reads fields in the order writeToParcel wrote them; named arguments are evaluated top to
         * bottom, so reordering these lines changes which int each field receives.
         */
        override fun createFromParcel(parcel: android.os.Parcel): BasePageable {
            return BasePageable(
                paged = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                pageNumber = if (parcel.readInt() != 0) parcel.readInt() else null,
                offset = if (parcel.readInt() != 0) parcel.readInt() else null,
                pageSize = if (parcel.readInt() != 0) parcel.readInt() else null,
                unpaged = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                sort = if (parcel.readInt() != 0) BaseSort.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BasePageable?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<BasePageable> = PageableCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        with(dest) {
            paged?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            // Example: pageNumber = 3 writes 1 then 3, while a null pageNumber writes only 0 and
            // the reader then skips the value read.
            pageNumber?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            offset?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            pageSize?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            unpaged?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            // Nested object handling
            sort?.let {
                writeInt(1)
                it.writeToParcel(dest, flag)
            } ?: writeInt(0)
        }
    }
}
