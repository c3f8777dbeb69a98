/*
 * Shows PopularHeader.ShowHeader as a lazy-list item with 16dp padding on start, top and end and
 * 8dp below, passing the stored content callback straight through; the item scope is unused.
 */
package app.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.popular2.PopularHeader

class PaddedItem(
    private val content: (Int) -> Unit
) : @Composable (LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        PopularHeader.ShowHeader(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            content = content
        )
    }

}
