package app.cart.model

/**
 * Every field but id is nullable with a default, so an unset value reads as 0, false or empty,
 * except limitQuantity and the not-processed row's activeQuantity, minQuantity and finalPrice,
 * which stay null: the cart response carries none of those three yet. productQuantity and
 * priceComponents are var, and changing them changes equals and hashCode.
 */
data class Cart(
    val earnedAstroCoin: Int? = 0,
    val inventoryActive: Boolean? = false,
    val paidAstroCoin: Int? = 0,
    val productActive: Boolean? = false,
    val productBom: String? = "",
    val productDiscountDailyQuota: Int? = 0,
    val productDiscountPercentage: String? = "",
    val productDiscountPrice: String? = "",
    val productDiscountStock: Int? = 0,
    val productHeight: Double? = 0.0,
    val productId: Int? = 0,
    val productImage: String? = "",
    val productInventoryDiscountId: Int? = 0,
    val productLength: Double? = 0.0,
    val productName: String? = "",
    val productPrice: String? = "",
    var productQuantity: Int? = 0,
    val productQuantityNonDiscount: Int? = 0,
    val productStock: Int? = 0,
    val productVolume: Double? = 0.0,
    val productWeight: Double? = 0.0,
    val productWidth: String? = "",
    val totalEarnedAstroCoin: Int? = 0,
    val virtualComponents: List<Any>? = listOf(),
    var priceComponents: List<PriceComponent>? = listOf(),
    val productInventoryDiscountNextTierFmt: String? = "",
    val productType: Int? = 0,
    val note: String? = "",
    val isNoteEligible: Boolean? = false,
    val limitQuantity: Int? = null,
    val attributes: CartAttributes? = CartAttributes(),
    val id: Int = 0,
    val productVariant: String? = "",
    val activeQuantity: Int? = null,
    val minQuantity: Int? = null,
    val finalPrice: Int? = null
)
