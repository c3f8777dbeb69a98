/*
 * Composable wrapper that passes state, imageLoader and all four callbacks unchanged to
 * ProductsGrid. It adds no layout or logic of its own.
 */
package app.category.grid

import androidx.compose.runtime.Composable
import category.ProductGridState
import portal.PortalNavigator

@Composable
fun ListProductCategoryContent(
    state: ProductGridState,
    onFirstVisible: (Boolean) -> Unit,
    onRefresh: (Boolean) -> Unit,
    imageLoader: PortalNavigator,
    onPageSelected: (Int) -> Unit,
    onRetry: () -> Unit
) {
    ProductsGrid(
        state = state,
        onFirstVisible = onFirstVisible,
        onRefresh = onRefresh,
        imageLoader = imageLoader,
        onPageSelected = onPageSelected,
        onRetry = onRetry
    )
}
