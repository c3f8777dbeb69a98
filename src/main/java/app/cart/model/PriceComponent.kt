/*
 * Describes one price line with raw integer amounts beside their preformatted text, all nullable
 * with defaults.
 */
package app.cart.model

data class PriceComponent(
	val componentTitle: String? = "",
	val componentType: String? = "",
	val discountPercentage: Int? = 0,
	val discountPercentageFmt: String? = "",
	val discountPrice: Int? = 0,
	val discountPriceFmt: String? = "",
	val price: Int? = 0,
	val priceFmt: String? = "",
	val quantity: Int? = 0
)
