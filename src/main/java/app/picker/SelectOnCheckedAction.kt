/*
 * Switch callback for a single choice. When checked is true, it stores the item in the shared
 * selection state and then reports it to onSelect.
 */
package app.picker

import androidx.compose.runtime.MutableState
import app.productcategory.ChipItem

class SelectOnCheckedAction(
    private val item: ChipItem,
    private val selectedState: MutableState<ChipItem?>,
    private val onSelect: (ChipItem) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Turning the switch off does nothing, so the current selection stays.
        if (checked) {
            selectedState.value = item
            onSelect(item)
        }
    }
}
