/*
 * Builds a read-only outlined field showing the selected group's label, with a Material exposed
 * dropdown beneath it that lists the groups. Open state lives in the caller's expanded flag: the
 * box writes whatever value it is asked for, and dismissal writes false. The rows receive the same
 * flag, so a choice can close the menu. Text is read from selectedItem, so changing that state
 * from outside updates what the field shows.
 */
package app.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonGroup
import palette.Palette
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
@Suppress("FunctionNaming")
fun ExposedDropdownMenuBox(
    expanded: MutableState<Boolean>,
    selectedItem: MutableState<ButtonGroup>,
    onItemSelected: (ButtonGroup) -> Unit,
    items: ImmutableList<ButtonGroup>
) {
    // Resolves to the imported Material composable, not to this function, because the explicit
    // import and the different parameters select it.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it }
    ) {
        OutlinedTextField(
            value = selectedItem.value.label, onValueChange = { },
            readOnly = true,
            trailingIcon = { TrailingIconRenderer(expanded) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = AppTheme.typography.textField,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = Palette.fieldBackground,
                focusedBorderColor = Color(0xFFBCBCBC)
            )
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            DropdownMenuContent(items, selectedItem, onItemSelected, expanded)
        }
    }
}
