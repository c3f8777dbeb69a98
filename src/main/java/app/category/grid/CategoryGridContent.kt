/*
 * Fills a lazy grid from ProductGridState, with one group for each entry of products, in map
 * order. A group may start with a full-span header. Each product then gets a cell drawn by
 * renderDiscountSection, which is given the page and retry callbacks and a navigation action built
 * from context and imageLoader. After all groups, one loading cell is appended while more products
 * remain.
 */
package app.category.grid

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import category.ProductGridState
import portal.PortalNavigator

internal class CategoryGridContent(
    private val state: ProductGridState,
    private val onPageSelected: (Int) -> Unit,
    private val onLoadMore: () -> Unit,
    private val flags: Int,
    private val imageLoader: PortalNavigator,
    private val context: Context,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        with(scope) {
            state.products.forEach { entry ->
                if (state.isNestedCategory && entry.value.isNotEmpty()) {
                    // The header appears only for nested categories that have at least one
                    // product. It is keyed by categoryId, and lazy grid keys must be unique across
                    // all cells, including product keys and "loading".
                    item(
                        key = entry.key.categoryId,
                        span = GridItemKeyProvider,
                    ) {
                        CategoryHeaderItem(entry)()
                    }
                }
                // Each product's key comes from CategoryLabelFormatter for its group, so Compose
                // can keep cell state when the list changes.
                items(
                    items = entry.value,
                    key = CategoryLabelFormatter(entry),
                    contentType = NullMapper
                ) { product ->
                    renderDiscountSection(
                        product = product,
                        onItemClick = onPageSelected,
                        onRetry = onLoadMore,
                        navigation = RegisterNavigationAction(context, imageLoader)
                    )
                }
            }
            if (state.hasNextProducts) {
                // This fixed key occurs at most once because it is added after the loop.
                item(key = "loading", span = ListItemKeyProvider) {
                    LoadingIndicator()
                }
            }
        }
    }
}
