/*
 * Carries one product's display, pricing, stock, discount, location and variant data so it can
 * pass between Android components as a Parcel. The secondary constructor rebuilds an instance by
 * reading values in exactly the order writeToParcel writes them. The CREATOR companion hands that
 * constructor to the platform. The only state the two sides share is the Parcel's read position,
 * so any field that is added, removed or moved must be changed in both places together.
 */
package com.fendavel.shop.data.product.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * The secondary constructor passes its values by position in this parameter order. Reordering
 * properties here can misassign values whose types still match.
 */
data class ProductDataModel(
    var index: Int = 0,
    var productId: Int = 0,
    var productName: String = "",
    var productUrlImage: String = "",
    var productPrice: String = "",
    var productStock: Int = 0,
    var remainingQty: Int = 0,
    var limitQuantity: Int? = null,
    var productFavorite: Boolean = false,
    var isTwentyOne: Boolean = false,
    var productInventoryDiscountId: Int? = 0,
    var productDiscountPrice: String = "",
    var productDiscountPercentage: String = "",
    var productDiscountStock: Int = 0,
    var productDiscountDailyQuota: Int = 0,
    var productVolume: Double = 0.0,
    var productWeight: String = "",
    var astroCoin: Int = 0,
    var productQuantity: Int = 0,
    val productGrammationLabel: String = "",
    val inventoryDiscountTierLabel: List<ProductCategoryDiscountTier> = listOf(),
    val productLabels: List<ProductLabelModel> = listOf(),
    val keywordSuggestion: String? = null,
    val locationTypeIconUrl: String = "",
    val locationTypeLabelText: String = "",
    val locationTypeLabelHexCode: String = "",
    val locationType: String = "",
    val voucherLabels: List<VoucherLabelModel> = listOf(),
    val isProductVariant: Boolean = false,
    val variantRelativeProductIds: List<Int> = listOf(),
    val brandId: Int = 0,
    val categoryIds: List<Int> = listOf(),
    val masterVariants: List<MasterVariantItemModel> = listOf(),
    val masterVariantVariants: List<ProductVariantModel> = listOf(),
    val variantIds: List<Int> = listOf()
) : Parcelable {
    // Kotlin evaluates arguments left to right, and that keeps each read aligned with the write
    // order. A nullable Int reads its 0/1 flag first, then reads its value only when the flag is
    // nonzero. Every String except keywordSuggestion must have been written non-null, because
    // readString()!! throws on null.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        List(parcel.readInt()) { ProductCategoryDiscountTier.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ProductLabelModel.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { parcelableCreator<VoucherLabelModel>().createFromParcel(parcel) },
        parcel.readInt() != 0,
        List(parcel.readInt()) { parcel.readInt() },
        parcel.readInt(),
        List(parcel.readInt()) { parcel.readInt() },
        List(parcel.readInt()) { parcelableCreator<MasterVariantItemModel>().createFromParcel(parcel) },
        List(parcel.readInt()) { ProductVariantModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { parcel.readInt() },
    )

    // Zero declares that the written data holds no file descriptors needing special handling.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeInt(productId)
        out.writeString(productName)
        out.writeString(productUrlImage)
        out.writeString(productPrice)
        out.writeInt(productStock)
        out.writeInt(remainingQty)
        // A presence flag comes before the value so the reader knows whether to read a second Int.
        // For example, null writes just 0, while 5 writes 1 and then 5.
        out.writeInt(if (limitQuantity == null) 0 else 1)
        limitQuantity?.let {
            out.writeInt(it)
        }
        out.writeInt(if (productFavorite) 1 else 0)
        out.writeInt(if (isTwentyOne) 1 else 0)
        // The default here is 0, not null, so a default-built model writes 1 and then 0, and it
        // reads back as 0.
        out.writeInt(if (productInventoryDiscountId == null) 0 else 1)
        productInventoryDiscountId?.let {
            out.writeInt(it)
        }
        out.writeString(productDiscountPrice)
        out.writeString(productDiscountPercentage)
        out.writeInt(productDiscountStock)
        out.writeInt(productDiscountDailyQuota)
        out.writeDouble(productVolume)
        out.writeString(productWeight)
        out.writeInt(astroCoin)
        out.writeInt(productQuantity)
        out.writeString(productGrammationLabel)
        // Each list is written as its size followed by its items. For example, categoryIds of [3,
        // 7] becomes 2, 3, 7, and the reader calls the element reader once per slot.
        out.writeInt(inventoryDiscountTierLabel.size)
        for (item in inventoryDiscountTierLabel) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(productLabels.size)
        for (item in productLabels) {
            item.writeToParcel(out, flags)
        }
        // The only nullable String is written here, matching the one unasserted readString on the
        // read side.
        out.writeString(keywordSuggestion)
        out.writeString(locationTypeIconUrl)
        out.writeString(locationTypeLabelText)
        out.writeString(locationTypeLabelHexCode)
        out.writeString(locationType)
        out.writeInt(voucherLabels.size)
        for (item in voucherLabels) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(if (isProductVariant) 1 else 0)
        out.writeInt(variantRelativeProductIds.size)
        for (item in variantRelativeProductIds) {
            out.writeInt(item)
        }
        out.writeInt(brandId)
        out.writeInt(categoryIds.size)
        for (item in categoryIds) {
            out.writeInt(item)
        }
        out.writeInt(masterVariants.size)
        for (item in masterVariants) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(masterVariantVariants.size)
        for (item in masterVariantVariants) {
            item.writeToParcel(out, flags)
        }
        // variantIds is both the last write and the constructor's last read, so appended fields
        // must go after it in both places.
        out.writeInt(variantIds.size)
        for (item in variantIds) {
            out.writeInt(item)
        }
    }

    // Android looks for a static CREATOR field on Parcelable classes, and naming the companion
    // CREATOR makes Kotlin emit that field.
    companion object CREATOR : Parcelable.Creator<ProductDataModel> {
        override fun createFromParcel(parcel: Parcel): ProductDataModel {
            return ProductDataModel(parcel)
        }

        /**
         * Returns an array of the requested size whose slots all start as null.
         */
        override fun newArray(size: Int): Array<ProductDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
