/*
 * Holds the reward item shown in one widget tab: the product, its coin cost and progress, quota,
 * discount, stock and preformatted labels. Every field has a default, so an empty instance can be
 * built.
 */
package app.loyalty.model

data class WidgetTabContentModel(
    val imageUrl: String = "",
    val coinProgressLabel: String = "",
    val locationId: Int = 0,
    val coinLabel: String = "",
    val isSpecial: Boolean = false,
    val coinProgress: Int = 0,
    val productId: Int = 0,
    val quota: Int = 0,
    val name: String = "",
    val id: Int = 0,
    val valueFmt: String = "",
    val coin: Int = 0,
    val status: String = "",
    val discountPercentage: Int = 0,
    val discountPercentageLabel: String = "",
    val productQuantity: Int = 0,
    val productStock: Int = 0,
)
