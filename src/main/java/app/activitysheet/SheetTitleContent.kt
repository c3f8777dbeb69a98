/*
 * Holds a sheet title and a mutable colour state. Content reads colorState.value while composing,
 * so the title recomposes whenever that colour changes.
 */
package app.activitysheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import theme.ThemeAccess

class SheetTitleContent(val title: String, val colorState: MutableState<Color>) {
    @Composable
    fun Content() {
        Text(
            text = title,
            color = colorState.value,
            style = ThemeAccess.typography.semiboldLabel
        )
    }
}
