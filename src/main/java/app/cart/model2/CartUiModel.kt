/*
 * Holds one cart row for display as a flat, immutable value that joins the product's fields with
 * the cart item's own fields, such as the note, the quantity limit and the coin counts. Every
 * property has a default, so an empty instance can be built and single fields changed with copy().
 */
package app.cart.model2

/**
 * Dimensions and prices are stored as strings while weight and volume are doubles, so any
 * arithmetic on the string fields needs parsing first.
 */
data class CartUiModel(
    // Product fields
    val productHeight: String = "",
    val productVolume: Double = 0.0,
    val productImage: String = "",
    val productWeight: Double = 0.0,
    val productWidth: String = "",
    val productPrice: String = "",
    val productDiscountDailyQuota: Int = 0,
    val productQuantityNonDiscount: Int = 0,
    val productName: String = "",
    val productQuantity: Int = 0,
    val productInventoryDiscountId: Int = 0,
    val productDiscountPrice: String = "",
    val productId: Int = 0,
    val productDiscountPercentage: String = "",
    val productStock: Int = 0,
    val productActive: Boolean = false,
    val productDiscountStock: Int = 0,
    val productLength: String = "",

    // Cart item fields
    val earnedAstroCoin: Int = 0,
    val totalEarnedAstroCoin: Int = 0,
    val note: String = "",
    val isNoteEligible: Boolean = false,
    val limitQuantity: Int = 0,
    val isModifier: Boolean = false
)
