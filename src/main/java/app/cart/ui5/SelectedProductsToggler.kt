/*
 * Adds the item to the set inside the state when selected is true and removes it otherwise. The
 * set is changed in place rather than replaced with a new one.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.CategoryDataUiModel

internal class SelectedProductsToggler(
    private val selectedProducts: MutableState<MutableSet<CategoryDataUiModel>>
) : Function2<CategoryDataUiModel, Boolean, Unit> {
    override fun invoke(item: CategoryDataUiModel, selected: Boolean) {
        if (selected) {
            selectedProducts.value.add(item)
        } else {
            selectedProducts.value.remove(item)
        }
    }
}
