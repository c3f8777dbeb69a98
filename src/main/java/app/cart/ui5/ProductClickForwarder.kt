/*
 * Passes a clicked product to onProductClick together with isEnabled's value, read at click time
 * rather than at construction.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.CategoryDataUiModel

internal class ProductClickForwarder(
    private val onProductClick: (CategoryDataUiModel, Boolean) -> Unit,
    private val isEnabled: MutableState<Boolean>
) : Function1<CategoryDataUiModel, Unit> {
    override fun invoke(product: CategoryDataUiModel) {
        onProductClick(product, isEnabled.value)
    }
}
