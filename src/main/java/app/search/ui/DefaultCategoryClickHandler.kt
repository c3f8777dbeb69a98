/*
 * Category click callback that ignores its CategoryModel argument and does nothing.
 */
package app.search.ui

import com.fendavel.shop.data.search.popular.model.CategoryModel

object DefaultCategoryClickHandler : (CategoryModel) -> Unit {
    override fun invoke(p1: CategoryModel) = Unit
}
