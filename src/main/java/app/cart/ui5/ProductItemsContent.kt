/*
 * Returns a lazy-list item lambda that renders items[index] as a CategoryCard, with a visibility
 * modifier and a click handler that both carry the item's position.
 */
package app.cart.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.customer.address.CategoryDataUiModel
import app.overlay.onVisibilityChanged

fun productItemsContent(
    items: List<CategoryDataUiModel>,
    context: Context,
    itemContent: (CategoryDataUiModel, Boolean) -> Unit,
    onItemClick: (CategoryDataUiModel?) -> Unit
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val item = items[index]
        val modifier = Modifier.onVisibilityChanged(
            context,
            remember(item, itemContent, index) {
                ProductPositionForwarder(
                    item,
                    index,
                    itemContent
                )
            }
        )
        CategoryCard(
            modifier = modifier,
            category = item,
            onCategoryClick = remember(onItemClick, index) {
                ProductIndexForwarder(
                    onItemClick,
                    index
                )
            }
        )
    }
}
