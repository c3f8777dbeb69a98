/*
 * Wraps a clicked category in SearchEvent.OnCategoryClick and passes it to the onEvent callback.
 */
package app.search.ui

import com.fendavel.shop.data.search.popular.model.CategoryModel

class OnCategorySelected(
    private val onEvent: (SearchEvent) -> Unit
) : (CategoryModel) -> Unit {

    override fun invoke(category: CategoryModel) {
        onEvent(SearchEvent.OnCategoryClick(category))
    }

}
