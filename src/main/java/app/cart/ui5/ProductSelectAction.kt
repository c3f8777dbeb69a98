package app.cart.ui5

import app.customer.address.CategoryDataUiModel

// Invokes onSelect with the bound product.
internal class ProductSelectAction(
    private val onSelect: (CategoryDataUiModel) -> Unit,
    private val product: CategoryDataUiModel,
) : () -> Unit {
    /**
     * Each call passes the same product captured at construction.
     */
    override fun invoke() {
        onSelect(product)
    }
}
