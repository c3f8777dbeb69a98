/*
 * Shows the dropdown trailing arrow in its expanded or collapsed form from the Boolean state. The
 * opt-in is needed because ExposedDropdownMenuDefaults is experimental Material API.
 */
package app.picker

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SwitchIndicator(checkedState: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = checkedState.value)
}
