/*
 * Binds one category and its featured flag to a two-argument click handler, so it can be passed as
 * a no-argument callback that forwards both.
 */
package app.cart.ui4

import com.fendavel.shop.data.product.model.CategoryDataModel

internal class CategoryItemClickAction(
    private val onItemClick: (CategoryDataModel, Boolean) -> Unit,
    private val category: CategoryDataModel,
    private val isFeatured: Boolean,
) : () -> Unit {
    override fun invoke() {
        onItemClick.invoke(category, isFeatured)
    }
}
