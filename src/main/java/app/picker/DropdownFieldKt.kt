/*
 * Two near-identical labeled dropdowns, one over strings and one over ButtonColor values shown
 * through toString. Each keeps its own remembered current value and open flag inside an exposed
 * dropdown box. Picking an item updates the shown value, closes the menu, then notifies the
 * caller. The caller is told only when the user picks an item, never about the first option shown
 * at start.
 */
package app.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonColor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.Typography2

/**
 * A label above a dropdown for picking one of [options].
 *
 * @param label     plain-text label rendered above the dropdown.
 *
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderDropdownField(
    modifier: Modifier = Modifier,
    label: String = "",
    options: ImmutableList<String> = persistentListOf(),
    onSelectOption: (String) -> Unit
) {
    // Starts on the first option, so options must not be empty and the default empty list throws
    // here; remember has no key, so later changes to options do not reset this value.
    var value by remember { mutableStateOf(options[0]) }

    // Open flag, set by the box when the anchor is tapped and cleared on dismiss or after a pick.
    var expanded by remember { mutableStateOf(false) }

    Column(modifier) {
        Text(
            text = label,
            modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
            style = Typography2.semiboldLabel
        )

        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = it },
        ) {
            // Read-only, and its onValueChange ignores input, so the field only displays value;
            // menuAnchor lets taps open the menu and places the menu against the field.
            TextField(
                value = value,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier.menuAnchor()
            )
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // Each click sets the shown value and closes the menu before forwarding the
                // option, so the field shows the choice whatever onSelectOption does.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = {
                            value = option
                            expanded = false
                            onSelectOption(option)
                        }
                    )
                }
            }
        }
    }
}

/**
 * A label above a dropdown for picking one of the given colors.
 *
 * @param label     plain-text label rendered above the dropdown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
        fun renderDropdownWithLabel(
            modifier: Modifier = Modifier,
            label: String = "",
            options: ImmutableList<ButtonColor> = persistentListOf(),
            onSelectOption: (ButtonColor) -> Unit,
        ) {
            // As in the string version, starts on the first color and throws if options is empty.
            var value by remember { mutableStateOf(options[0]) }
            var expanded by remember { mutableStateOf(false) }
            Column(modifier) {
                Text(
                    text = label,
                    modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
                    style = Typography2.semiboldLabel
                )
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { expanded = it },
                ) {
                    // Shows the color through toString, the same text each menu item uses, so the
                    // field and the menu entries match.
                    TextField(
                        value = value.toString(),
                        onValueChange = {},
                        readOnly = true,
                        modifier = Modifier.menuAnchor()
                    )
                    ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false }
                    ) {
                        options.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(option.toString()) },
                                onClick = {
                                    value = option
                                    expanded = false
                                    onSelectOption(option)
                                }
                            )
                        }
                    }
                }
            }
        }
