/*
 * Holds one product entry with price components, stock, active flags, dimensions, a pwp campaign
 * id and its validation message. The non-null fields default to false, zero or empty, and the
 * message, attributes and id may also be null.
 */
package com.fendavel.shop.data.cart.network.response

data class PwpNotProcessed(
    val inventoryActive: Boolean = false,
    val priceComponents: List<PriceComponent> = listOf(),
    val productActive: Boolean = false,
    val productHeight: Double = 0.0,
    val productId: Int = 0,
    val productImage: String = "",
    val productLength: Double = 0.0,
    val productName: String = "",
    val productPrice: Int = 0,
    val productQuantity: Int = 0,
    val productStock: Int = 0,
    val productVolume: Double = 0.0,
    val productWeight: Double = 0.0,
    val productWidth: Double = 0.0,
    val pwpCampaignId: Int = 0,
    val pwpValidationMessage: String? = "",
    val attributes: CartAttributesResponse? = CartAttributesResponse(),
    val id: Int? = 0
)
