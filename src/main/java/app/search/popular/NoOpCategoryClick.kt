/*
 * Default category click handler that accepts the model and does nothing.
 */
package app.search.popular

import com.fendavel.shop.data.search.popular.model.CategoryModel

internal object NoOpCategoryClick : (CategoryModel) -> Unit {
    override fun invoke(model: CategoryModel) {
    }
}
