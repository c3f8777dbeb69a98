/*
 * Describes one campaign product with the same fields as the nested Product, except isMustInclude.
 */
package com.fendavel.shop.data.campaign.model

/**
 * Here productId defaults to -1, and productSku and status accept null.
 */
data class FlexiProductDataModel(
    val productId: Int = -1,
    val productName: String = "",
    val productPrice: Int = 0,
    val productImageUrl: String = "",
    val customerProductQuota: Int = 0,
    val globalProductCampaignQuota: Int = 0,
    val productSku:String? = "",
    val status:String? = "",
    val productStock:Int = 0,
    val locationId: Int = 0,
    val inventoryDiscountId: Int = 0
)
