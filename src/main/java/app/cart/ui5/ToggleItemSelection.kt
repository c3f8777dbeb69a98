/*
 * Makes the set inside the state match selected: true adds the item and false removes it. Adding
 * an item already present, or removing one that is absent, leaves the set as it was.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.CategoryDataUiModel

internal class ToggleItemSelection(
    private val selectedItems: MutableState<MutableSet<CategoryDataUiModel>>
) : Function2<CategoryDataUiModel, Boolean, Unit> {
    override fun invoke(item: CategoryDataUiModel, selected: Boolean) {
        if (selected) {
            selectedItems.value.add(item)
        } else {
            selectedItems.value.remove(item)
        }
    }
}
