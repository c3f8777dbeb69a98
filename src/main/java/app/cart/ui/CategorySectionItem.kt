/*
 * Draws a padded show-more button for one category section. Its click goes to a CartCountUpdater
 * built from the shared item-count state, the section lists and the category entry.
 */
package app.cart.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discount3.ProductUiModel
import app.search.SearchModeData
import kotlinx.collections.immutable.ImmutableList

class CategorySectionItem(
    private val itemCount: MutableState<Int>,
    private val sections: List<List<ProductUiModel>>,
    private val categoryEntry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The count State is read during composition, so this item recomposes when the count
        // changes.
        val currentCount = itemCount.value
        val modifier = Modifier
            .padding(horizontal = 16.dp)

        // The button shows only when the count is above 1 and the category has more than 3
        // products: a count of 2 with 4 products shows it, while a count of 1 hides it.
        ShowMoreButton(
            modifier = modifier,
            onClick = CartCountUpdater(
                itemCount = itemCount,
                sections = sections,
                category = categoryEntry
            ),
            show = currentCount > 1 && categoryEntry.value.size > 3,
        )
    }
}
