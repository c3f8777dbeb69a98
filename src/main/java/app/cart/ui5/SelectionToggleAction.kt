/*
 * Adds the given category item to the set held by selectedItems when selected is true, and removes
 * it otherwise.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.CategoryDataUiModel

private class SelectionToggleAction(
    private val selectedItems: MutableState<MutableSet<CategoryDataUiModel>>
) : Function2<CategoryDataUiModel, Boolean, Unit> {

    override fun invoke(item: CategoryDataUiModel, selected: Boolean) {
        // Adding an item already present or removing an absent one changes nothing; the set is
        // changed in place and the state is not reassigned.
        if (selected) {
            selectedItems.value.add(item)
        } else {
            selectedItems.value.remove(item)
        }
    }
}
