/*
 * Holds a loyalty item as non-null display values, each with a default, so a screen can read any
 * field without null checks.
 */
package app.cart.model

data class LoyaltyItemUiModel(
	val id: Int = 0,
	val productId: Int = 0,
	val iconUrl: String = "",
	val productName: String = "",
	val coinInfo: Int = 0,
	val productLocationId: Int = 0,
	val productQuantity: Int = 0,
	val productVolume: Double = 0.0,
	val productWeight: Double = 0.0,
	val cartQuantity: Int = 0,
	val coinLabel: String = "",
	val isSpecial: Boolean = false,
	val quota: Int = 0,
	val productStock: Int = 0,
	val promoStock: Int = 0,
	val status: String = "",
	val loyaltyType: String = "",
)
