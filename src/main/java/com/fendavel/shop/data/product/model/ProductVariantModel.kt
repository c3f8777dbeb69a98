/*
 * Carries a master variant id and its variant items, and parcels them by hand. writeToParcel
 * writes the id, then the item count, then each item, and CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package com.fendavel.shop.data.product.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ProductVariantModel(
    val masterVariantId: Int,
    val items: List<VariantItemModel>
) : Parcelable {
    constructor() : this(0, emptyList())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductVariantModel> =
            object : Parcelable.Creator<ProductVariantModel> {
                override fun createFromParcel(source: Parcel): ProductVariantModel = ProductVariantModel(
                    source.readInt(),
                    ArrayList<VariantItemModel>().apply {
                        // The count written before the items sets how many items are read back.
                        // Each item is rebuilt from wherever the parcel's read position now
                        // stands.
                        repeat(source.readInt()) {
                            add(parcelableCreator<VariantItemModel>().createFromParcel(source))
                        }
                    }
                )

                override fun newArray(size: Int): Array<ProductVariantModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(masterVariantId)
        writeInt(items.size)
        items.forEach { it.writeToParcel(this, flags) }
        Unit
    }
}
