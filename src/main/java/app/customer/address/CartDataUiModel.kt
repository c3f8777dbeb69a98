/*
 * Holds one cart product's display data; every field has a default, so an instance can be built
 * with no arguments.
 */
package app.customer.address

/**
 * Dimensions, prices and the discount percentage are strings, while volume and weight are doubles;
 * no field is nullable.
 */
data class CartDataUiModel (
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
    val earnedAstroCoin: Int = 0,
    val totalEarnedAstroCoin: Int = 0,
    val isModifier: Boolean = false
)
