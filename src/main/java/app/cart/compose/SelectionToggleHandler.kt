/*
 * Toggle callback that writes the checked flag both to one checked state and to the shared
 * selection map under this item's index.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState

class SelectionToggleHandler(
    private val index: Int,
    private val checkedState: MutableState<Boolean>,
    private val selectionMap: MutableState<MutableMap<Int, Boolean>>
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        checkedState.value = checked
        selectionMap.value[index] = checked
    }
}
