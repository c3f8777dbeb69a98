/*
 * Draws one dropdown row as the label of a ButtonColor; it does not use the row scope it is given.
 */
package app.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.buttons.ButtonColor

class DropdownItemContent(
  val item: ButtonColor,
) : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(p1: RowScope) {
    Text(item.label)
  }
}
