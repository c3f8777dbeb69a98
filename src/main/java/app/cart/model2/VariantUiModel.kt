/*
 * Groups variant items under one master variant id, with the list empty by default.
 */
package app.cart.model2

data class VariantUiModel(
    val masterVariantId: Int = 0,
    val variants: List<VariantItemUiModel> = emptyList()
)
