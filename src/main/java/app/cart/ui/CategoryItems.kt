/*
 * Renders the category at index in a lazy list as a CategoryItem, with clicks going to
 * onCategoryClick.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.popular.CategoryItem
import com.fendavel.shop.data.search.popular.model.CategoryModel

@Composable
internal fun LazyItemScope.CategoryItems(
    index: Int,
    categories: List<CategoryModel>,
    onCategoryClick: (CategoryModel) -> Unit
) {
    // index must lie within categories, or the lookup throws.
    CategoryItem(model = categories[index], onClick = onCategoryClick)
}
