/*
 * Emits one Tab per CartTabUiModel, marks the one at selectedIndex as selected, and draws its
 * label with TabContentLambda. A click launches onSelect on the given scope instead of calling it
 * directly.
 */
package app.cart.ui3

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CartItemListContent(
    items: ImmutableList<CartTabUiModel>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    coroutineScope: CoroutineScope
) {
    // With selectedIndex 0 the active tab uses primary. With selectedIndex 2, tab 2 uses accent.
    items.forEachIndexed { index, item ->
        Tab(
            selected = selectedIndex == index,
            onClick = { coroutineScope.launch { onSelect(index) } },
            // The selected colour depends on whether the first tab is the active one
            selectedContentColor = if (selectedIndex == 0) AppTheme.colors.primary else AppTheme.colors.accent,
            unselectedContentColor = AppTheme.colors.neutral
        ) { TabContentLambda(item, index) }
    }
}
