/*
 * Shows PopularCategories in a lazy list with 16dp padding at start, top and end and 8dp at the
 * bottom, wiring onClick to its refresh action.
 */
package app.cart.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.popular.PopularCategories

@Composable
internal fun LazyItemScope.SpacedItem(onClick: () -> Unit) {
    PopularCategories(
        onRefresh = onClick,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
    )
}
