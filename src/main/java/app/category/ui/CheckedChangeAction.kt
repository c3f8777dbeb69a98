/*
 * Turns a boolean signal into an item toggle call, reading the held state's current item and
 * ignoring false.
 */
package app.category.ui

import androidx.compose.runtime.State
import app.customer.address.CategoryDataUiModel

internal class CheckedChangeAction(
    private val onCheckedChange: (CategoryDataUiModel, Boolean) -> Unit,
    private val checkedItem: State<CategoryDataUiModel>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) onCheckedChange(checkedItem.value, checked)
    }
}
