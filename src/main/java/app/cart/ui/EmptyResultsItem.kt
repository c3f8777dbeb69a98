package app.cart.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.SearchModeData
import app.discount3.ProductUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Shows the empty state when the entry has no products and its key index is 0.
 */
@Composable
private fun LazyItemScope.EmptyResultsItem(
    entry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>,
    onClear: () -> Unit
) {
    // Both must hold: only an empty entry whose key index is 0 shows the empty state, so other
    // empty modes show nothing.
    AnimatedVisibility(
        visible = entry.value.isEmpty() && entry.key.index == 0,
        content = { AnimatedVisibilityContent(onClear) },
    )
}
