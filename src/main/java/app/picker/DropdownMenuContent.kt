/*
 * Fills an open dropdown menu with one Material row per button group, in list order, each showing
 * the group through DropdownItemLabel.
 */
package app.picker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.buttons.ButtonGroup
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun ColumnScope.DropdownMenuContent(
    items: ImmutableList<ButtonGroup>,
    selectedItem: MutableState<ButtonGroup>,
    onItemSelected: (ButtonGroup) -> Unit,
    expanded: MutableState<Boolean>
) {
    items.forEach { item ->
        DropdownMenuItem(
            onClick = remember(selectedItem, item, expanded, onItemSelected) {
                SelectAndDismissAction(item, onItemSelected, selectedItem, expanded)
            }
        ) { DropdownItemLabel(item) }
    }
}
