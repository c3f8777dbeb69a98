/*
 * Pairs an optional title with a list of categories and parcels them as the title string, a count,
 * then each category's own encoding back to back. createFromParcel reads the same sequence and
 * hands each entry to CategoryDataModel.CREATOR.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryListModel(
    val title: String? = null,
    val content: List<CategoryDataModel> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Entries get no presence flags because content cannot hold nulls; the reader relies on
        // this count alone.
        parcel.writeInt(content.size)
        content.forEach {
            it.writeToParcel(
                parcel,
                flags
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryListModel> {
        override fun createFromParcel(parcel: Parcel): CategoryListModel {
            return CategoryListModel(
                parcel.readString(),
                mutableListOf<CategoryDataModel>().apply {
                    // With a count of 0, 1..0 is an empty range and gives an empty list; a count
                    // of 3 reads three categories.
                    for (i in 1..parcel.readInt()) {
                        add(CategoryDataModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CategoryListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListModel> = Creator()
    }

}
