/*
 * Immutable UI model for one cart line and its modifiers; every field has a default, so an empty
 * instance can be built and then filled through copy.
 */
package app.cart.modifier

data class ModifierItemUiModel(
    val productId: Int = 0,
    val productName: String = "",
    val note: String = "",

    val quantity: Int = 0,
    val stock: Int = 0,
    val productPrice: String = "",
    val discountPrice: String = "",
    val discountPercentage: String = "",

    val modifierVariantIds: List<Int> = emptyList(),
    val cartId: Int = 0,

    val productVolume: Double = 0.0,
    val productWeight: Double = 0.0,
    val priceComponents: List<PriceComponent> = emptyList(),
) {
    /**
     * Pairs each raw Int price, discount price and discount percentage with a ready-formatted
     * string.
     */
    data class PriceComponent(
        val componentTitle: String = "",
        val componentType: String = "",
        val discountPercentage: Int = 0,
        val discountPercentageFmt: String = "" ,
        val discountPrice: Int = 0,
        val discountPriceFmt: String = "",
        val price: Int = 0,
        val priceFmt: String = "",
        val quantity: Int = 0,
    )
}
