package app.cart.model2

/*─────────────────────────  Product & Variant  ─────────────────────────*/

data class MasterVariantItemUiModel(
    val masterVariantId: Int = 0,
    val masterVariantName: String = "",
    val masterVariantLevel: Int = 0
)
