/*
 * Handles a menu choice in a fixed order: it stores the item as selected, collapses the menu, then
 * calls onSelect with the item.
 */
package app.picker

import androidx.compose.runtime.MutableState
import app.ui.buttons.ButtonColor

class SelectAndCloseAction(
  val item: ButtonColor,
  val onSelect: (ButtonColor) -> Unit,
  val selectedItemState: MutableState<ButtonColor>,
  val expandedState: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    selectedItemState.value = item
    expandedState.value = false
    onSelect(item)
  }
}
