/*
 * Carries the same product, size, price and campaign fields as PwpCart, without its discount
 * stock, note, quantity limit and type fields.
 */
package app.cart.model

/**
 * Any missing value defaults to zero, false, an empty list or string, or a new CartAttributes.
 */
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
    val attributes: CartAttributes? = CartAttributes(),
    val id : Int = 0
)
