/*
 * Holds a product's cart line with an integer price and coin price, stock, quantity, limit, note,
 * bottom-sheet fields and its price components; every property has a default, so the class can be
 * built with no arguments.
 */
package com.fendavel.shop.data.cart.model

data class ChangeCartV1DataModel(
    val stock: Int = 0,
    val cartType: String = "",
    val locationId: Int = 0,
    val priceComponents: List<PriceComponent> = emptyList(),
    val inventoryDiscountNextTierFmt: String = "",
    val productId: Int = 0,
    val isNoteEligible: Boolean = false,
    val limitQuantity: Int = 0,
    val bottomSheetNextPage: String = "",
    val imageUrl: String = "",
    val pwpCampaignId: Int = 0,
    val quantity: Int = 0,
    val price: Int = 0,
    val note: String = "",
    val priceAstroCoin: Int = 0,
    val isShowBottomSheet: Boolean = false,
    val name: String = ""
) {
    /**
     * Each price component pairs a base price and quantity with discount figures in both int and
     * formatted string form, all defaulting to zero, false or empty.
     */
    data class PriceComponent(
        val discountPercentageFmt: String = "",
        val componentType: String = "",
        val componentTitle: String = "",
        val isDiscounted: Boolean = false,
        val quantity: Int = 0,
        val price: Int = 0,
        val priceFmt: String = "",
        val discountPrice: Int = 0,
        val discountPriceFmt: String = "",
        val discountPercentage: Int = 0
    )
}
