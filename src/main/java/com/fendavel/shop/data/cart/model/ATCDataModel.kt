/*
 * Holds one product's cart state: ids, name, image, price strings, quantity, stock and limit,
 * location, an optional list of price components, pwp campaign fields, an optional note, and flags
 * for showing a bottom sheet and for note eligibility.
 */
package com.fendavel.shop.data.cart.model

import com.google.gson.annotations.SerializedName

data class ATCDataModel(
    val locationId: Int,
    val priceComponents: List<PriceComponent?>?,
    val productId: Int,
    val productImageUrl: String,
    val productName: String,
    val productPrice: String,
    val productPriceAstroCoin: String,
    val productQuantity: Int,
    val productStock: Int,
    val pwpCampaignId: Int,
    @SerializedName("isShowBottomSheet") val isShowBottomSheet: Boolean,
    val productDiscountStock: Int,
    val note: String?,
    @SerializedName("isNoteEligible") val isNoteEligible: Boolean,
    @SerializedName("limitQuantity") val limitQuantity: Int,
    @SerializedName("productInventoryDiscountNextTierFmt") val productInventoryDiscountNextTierFmt: String?,
    val pwpType: String,
    @SerializedName("bottomSheetNextPage") val bottomSheetNextPage: String
) {
    /**
     * If Gson builds this class, it goes through this no-argument constructor, so any JSON key
     * that is absent keeps the value set here; note starts null while every other string starts
     * empty.
     */
    constructor() :
            this(
                locationId = 0,
                priceComponents = emptyList(),
                productId = 0,
                productImageUrl = "",
                productName = "",
                productPrice = "",
                productPriceAstroCoin = "",
                productQuantity = 0,
                productStock = 0,
                pwpCampaignId = 0,
                isShowBottomSheet = false,
                productDiscountStock = 0,
                note = null,
                isNoteEligible = false,
                limitQuantity = 0,
                productInventoryDiscountNextTierFmt = "",
                pwpType = "",
                bottomSheetNextPage = "",
            )
}
