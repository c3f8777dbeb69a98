/*
 * Fills an exposed dropdown box with a read-only text field that shows the selected ButtonColor's
 * label, followed by the menu of choices. Reading selectedItemState.value during composition means
 * any new selection recomposes the label. The same expandedState object is passed to
 * TrailingIconRenderer, CollapseAction and ExposedDropdownContent, and selectedItemState goes to
 * ExposedDropdownContent, so all of them share one source of truth.
 */
package app.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.buttons.ButtonColor
import theme.AppColors
import kotlinx.collections.immutable.ImmutableList
import theme.LocalAppTypography

class ExposedDropdownBoxContent(
  val expandedState: MutableState<Boolean>,
  val selectedItemState: MutableState<ButtonColor>,
  val onSelect: (ButtonColor) -> Unit,
  val items: ImmutableList<ButtonColor>,
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {
  @Composable
  override fun invoke(e: ExposedDropdownMenuBoxScope) {
    val selected = selectedItemState.value
    val label = selected.label
    val colors = TextFieldDefaults.textFieldColors(
      backgroundColor = AppColors.fieldBackground,
      focusedIndicatorColor = Color(0xFFBCBCBC),
    )
    // readOnly blocks typing, so the shown text changes only when selectedItemState changes.
    TextField(
      value = label,
      onValueChange = OnValueChangeAction,
      modifier = Modifier.fillMaxWidth(1f),
      readOnly = true,
      textStyle = LocalAppTypography.current.italicCaption,
      trailingIcon = TrailingIconRenderer(expandedState),
      shape = RoundedCornerShape(8),
      colors = colors,
    )
    val expanded = SyncContent.isExpanded(expandedState)
    // Keyed on expandedState, remember keeps one dismiss action per state object instead of making
    // a new one on every recomposition.
    val onDismissRequest = remember(expandedState) { CollapseAction(expandedState) }
    e.ExposedDropdownMenu(
      expanded = expanded,
      onDismissRequest = onDismissRequest,
      content = ExposedDropdownContent(selectedItemState, expandedState, onSelect, items),
    )
  }
}
