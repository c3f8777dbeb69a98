/*
 * Lists each ButtonColor in items as a menu row. Tapping a row runs a SelectAndCloseAction, which
 * records the choice, closes the menu and notifies onSelect.
 */
package app.picker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.buttons.ButtonColor
import kotlinx.collections.immutable.ImmutableList

class ExposedDropdownContent(
  val selectedItemState: MutableState<ButtonColor>,
  val expandedState: MutableState<Boolean>,
  val onSelect: (ButtonColor) -> Unit,
  val items: ImmutableList<ButtonColor>,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(e: ColumnScope) {
    // remember runs once per item in list order. Its keys make a row reuse its action until the
    // item, either state or onSelect changes.
    items.forEach { item ->
      val action = remember(selectedItemState, item, expandedState, onSelect) {
        SelectAndCloseAction(item, onSelect, selectedItemState, expandedState)
      }
      DropdownMenuItem(
        onClick = action,
        content = DropdownItemContent(item),
      )
    }
  }
}
