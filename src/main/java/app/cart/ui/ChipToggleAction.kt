/*
 * Adapts a two-argument chip callback into a three-argument one by putting the selected chip value
 * first, read from state at each call.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState
import filter.SortOption

class ChipToggleAction(
    private val onChipSelected: (String, SortOption, Boolean) -> Unit,
    private val selectedChip: MutableState<String>
) : (SortOption, Boolean) -> Unit {
    override fun invoke(chips: SortOption, isSelected: Boolean) {
        onChipSelected(selectedChip.value, chips, isSelected)
    }

}
