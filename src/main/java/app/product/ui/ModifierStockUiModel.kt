/*
 * UI model of a modifier group, its selection rules and variants.
 */
package app.product.ui

data class ModifierStockUiModel(
    val id: Int = 0,
    val name: String = "",
    val isRequired: Boolean = false,
    val maxSelected: Int = 0,
    val modifierVariants: List<ModifierVariantUiModel> = listOf()
)
