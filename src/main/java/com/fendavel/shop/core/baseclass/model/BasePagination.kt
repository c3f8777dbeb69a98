/*
 * Carries the server's page totals, sort and position under snake_case JSON keys and makes them
 * Parcelable. writeToParcel emits the five nullable Ints as a presence int plus value and the two
 * strings directly, in declaration order, and PaginationCreator reads them back positionally in
 * that same order. The defaults of 0 and empty string apply only when the constructor is called
 * without that argument; the parcel path passes null for any absent Int.
 */
package com.fendavel.shop.core.baseclass.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasePagination(
    @SerializedName("total_elements")
    val totalElements: Int? = 0,
    @SerializedName("total_pages")
    val totalPages: Int? = 0,
    @SerializedName("sort")
    val sort: String? = "",
    @SerializedName("direction")
    val direction: String? = "",
    @SerializedName("page_per_size")
    val pageSize: Int? = 0,
    @SerializedName("current_page")
    val pageIndex: Int? = 0,
    @SerializedName("number_of_elements")
    val numberOfElements: Int? = 0,
) : Parcelable {
    class PaginationCreator : Parcelable.Creator<BasePagination> {
        override fun createFromParcel(parcel: Parcel): BasePagination {
            // Arguments are positional, so their order must stay totalElements, totalPages, sort,
            // direction, pageSize, pageIndex, numberOfElements to match the writes.
            return BasePagination(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<BasePagination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // Each nullable Int is preceded by a presence flag (1 = present, 0 = null)
        with(dest) {
            totalElements?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            totalPages?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // Strings need no presence int because Parcel.writeString records a null itself and
            // readString returns it as null.
            writeString(sort)
            writeString(direction)

            pageSize?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            pageIndex?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            numberOfElements?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasePagination> = PaginationCreator()
    }
}
