/*
 * Wraps a clicked category in a SearchEvent2.OnCategoryClick event and passes it to the search
 * event callback.
 */
package app.cart.ui

import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.feature.search.view.presentation.SearchEvent2

class CategoryClickHandler(
    private val onCategoryClick: (SearchEvent2) -> Unit
) : (CategoryModel) -> Unit {
    override fun invoke(categoryModel: CategoryModel) = onCategoryClick(
        SearchEvent2.OnCategoryClick(categoryModel)
    )
}
