/*
 * Captures SearchBar's three arguments so the bar can be rendered later by invoking this object as
 * a composable.
 */
package alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SearchBarContent(
    val modifier: Modifier,
    val hint: String,
    val onQueryChange: (TextFieldEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        SearchBar(
            modifier,
            hint,
            onQueryChange
        )
    }
}
