/*
 * Holds one loyalty reward item whose fields are all nullable with defaults, so an instance can be
 * built from partial data. Its price breakdown is a list of PriceComponent entries, and the
 * quantity is changed by copying rather than by mutation.
 */
package app.cart.model

data class Loyalty(
	val coin: Int? = 0,
	val coinLabel: String? = "",
	val coinProgress: Int? = 0,
	val coinProgressLabel: String? = "",
	val id: Int? = 0,
	val imageUrl: String? = "",
	val isSpecial: Boolean? = false,
	val locationId: Int? = 0,
	val name: String? = "",
	val productActive: Boolean? = false,
	val productHeight: String? = "",
	val productId: Int? = 0,
	val productLength: String? = "",
	val productPrice: String? = "",
	val productQuantity: Int? = 0,
	val productStock: Int? = 0,
	val productVolume: Double? = 0.0,
	val productWeight: String? = "",
	val productWidth: String? = "",
	val quota: Int? = 0,
	val status: String? = "",
	val priceComponents: List<PriceComponent?>? = listOf()
) {
	/**
	 * Returns a new instance in which only the quantity differs, leaving the receiver unchanged;
	 * passing null stores null.
	 */
	fun copyWithProductQuantity(productQuantity: Int?): Loyalty = copy(productQuantity = productQuantity)
}
