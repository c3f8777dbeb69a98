/*
 * Supplies a stateless default for category callbacks that ignores both the category and the
 * selection flag.
 */
package app.cart.ui4

import com.fendavel.shop.data.product.model.CategoryDataModel

internal object NoOpCategoryChange : (CategoryDataModel, Boolean) -> Unit {
    override fun invoke(category: CategoryDataModel, selected: Boolean) {
        // Default no-op category handler
    }
}
