/*
 * UI model of one modifier variant, with its products, stock and price change.
 */
package app.product.ui

/**
 * All fields default, so it can be built with no arguments.
 */
data class ModifierVariantUiModel(
    val id: Int = 0,
    val position: Int = 0,
    val name: String = "",
    val modifierType: String = "",
    val changeType: String = "",
    val product: VariantProductUiModel = VariantProductUiModel(),
    val additionalProduct: VariantProductUiModel = VariantProductUiModel(),
    val availabilityStock: Int = 0,
    val priceChange: Int = 0
)
