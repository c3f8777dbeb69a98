/*
 * Renders one category row of a lazy list: it looks up the category at the given index and shows
 * it with the shared click callback.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.popular2.CategoryItem
import com.fendavel.shop.data.search.popular.model.CategoryModel
import kotlinx.collections.immutable.ImmutableList

class CategoryItems(
    private val categories: ImmutableList<CategoryModel>,
    private val onCategoryClick: (CategoryModel) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside categories throws, so the list's item count must match its size.
        CategoryItem(model = categories[index], onClick = onCategoryClick)
    }

}
