/*
 * Parcelable category with a name, image URL, id and catalogue flag. writeToParcel and
 * CREATOR.createFromParcel use the same field order: id, name, URL, flag. Because of that, a
 * parceled category reads back equal to the original.
 */
package com.fendavel.shop.data.search.popular.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryModel(
    val categoryName: String = "",
    val imageURL: String = "",
    val categoryId: Int = 0,
    private val isCatalogue: Boolean = false
) : Parcelable {

    /**
     * This order is the parcel layout, so changing it without changing createFromParcel scrambles
     * the fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(imageURL)
        parcel.writeInt(if (isCatalogue) 1 else 0)
    }

    override fun describeContents(): Int = 0

    // Hashes and prints categoryId first, in the same order as the parcel layout
    override fun hashCode(): Int {
        var result = categoryId
        result = result * 31 + categoryName.hashCode()
        result = result * 31 + imageURL.hashCode()
        return result * 31 + (if (isCatalogue) 1 else 0)
    }

    override fun toString(): String =
        "CategoryModel(categoryId=$categoryId, categoryName=$categoryName, imageURL=$imageURL, isCatalogue=$isCatalogue)"

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            val categoryId = parcel.readInt()
            // Both strings are written from non-null values, so the !! can only fail if the parcel
            // layout does not match.
            val categoryName = parcel.readString()!!
            val imageURL = parcel.readString()!!
            // Any nonzero int reads back as true, which matches the 1 or 0 written above.
            val isCatalogue = parcel.readInt() != 0
            return CategoryModel(categoryName, imageURL, categoryId, isCatalogue)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
