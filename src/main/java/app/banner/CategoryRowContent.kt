/*
 * Supplies lazy-list content as a function object: invoking it with a LazyListScope emits one
 * CategoryItem per category, each sharing the same click callback.
 */
package app.banner

import androidx.compose.foundation.lazy.LazyListScope
import com.fendavel.shop.data.product.model.CategoryDataModel

class CategoryRowContent(
    private val categories: List<CategoryDataModel>,
    private val onCategoryClick: (CategoryDataModel) -> Unit,
    private val changed: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val list= categories
        scope.items(
            count = list.size,
            key = {categories[it].categoryId}
        ) { index ->
            CategoryItem(
                category = list[index],
                onClick = onCategoryClick
            )
        }
    }
}
