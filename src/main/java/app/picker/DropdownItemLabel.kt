package app.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import button.ButtonSize

/** Text label shown inside a DropdownMenuItem. */
@Composable
private fun RowScope.DropdownItemLabel(item: ButtonSize) {
    // Shows the size's label as given, in the default text style.
    Text(item.label)
}
