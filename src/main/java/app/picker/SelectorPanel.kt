/*
 * Top-level list of buttons: wraps a lazy column in the app theme and fills it through
 * LazyItemsBuilder. Called with no arguments, it shows only the leading item and ignores clicks.
 */
package app.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.StandardButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme

@Composable
@Suppress("FunctionNaming")
fun SelectorPanel(
    modifier: Modifier = Modifier,
    buttons: ImmutableList<StandardButton> = persistentListOf(),
    onItemSelected: (StandardButton) -> Unit = EmptyItemListener.EmptyItemListenerInstance
) {
    AppTheme {
        // Padding is chained after the caller's modifier, and the bottom edge gets none.
        LazyColumn(modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            LazyItemsBuilder(items = buttons, onItemSelected = onItemSelected)
        }
    }
}
