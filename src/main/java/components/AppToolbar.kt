/*
 * Draws the app's top bar in one of the looks ToolbarType lists. The caller builds a type that
 * carries its own callback, and AppToolbar switches on that type to lay out the bar. Taps are
 * reported back through the type's callback, so the toolbar keeps no state of its own.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTheme

/** The looks of [AppToolbar]. */
sealed class ToolbarType {
    /**
     * Search looks form their own sealed group, so they can be matched together apart from any
     * other ToolbarType.
     */
    sealed class Search : ToolbarType() {
        /**
         * Back arrow and a search field that is only a button: [onAction] gets true for a tap on
         * the field and false for the back arrow.
         */
        data class Default(val hint: String, val onAction: (Boolean) -> Unit) : Search()
    }
}

/**
 * The passed [modifier] applies only to the outer row; the inner pieces start from a fresh
 * Modifier.
 */
@Composable
fun AppToolbar(type: ToolbarType, modifier: Modifier = Modifier) {
    when (type) {
        is ToolbarType.Search.Default -> Row(
            modifier = modifier.fillMaxWidth().padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { type.onAction(false) }) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
            // weight(1f) makes the hint row fill the width left after the back button and the
            // 16.dp end padding, so the whole rest of the bar is the tap target. clickable comes
            // before padding, so the padded area reacts to taps too.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable { type.onAction(true) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and the text share the hint colour, so the field reads as a
                // placeholder.
                Icon(imageVector = Icons.Default.Search, contentDescription = null, tint = AppColors.searchHint)
                Text(
                    text = type.hint,
                    style = AppTheme.typography.bodySmall,
                    color = AppColors.searchHint,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
    }
}
