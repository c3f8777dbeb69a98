/*
 * Holds one product entry tied to a campaign through pwpCampaignId, with its size, stock, price
 * components, optional note and attributes. Every property has a default, so an instance can be
 * built from partial data.
 */
package app.cart.model

/**
 * Beyond the fields of PwpNotProcessed, it adds discount stock, note eligibility, a quantity limit
 * and a type string.
 */
data class PwpCart(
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
    val productDiscountStock : Int = 0,
    val note : String? = null,
    val isNoteEligible : Boolean = false,
    val limitQuantity : Int = 0,
    val pwpType: String = "",
    val attributes: CartAttributes? = CartAttributes(),
    val id : Int = 0

)
