package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

/**
 * Reports a selected product together with its category, when a category is known.
 */
internal class CategoryProductHandler(
    private val category: CategoryDataModel?,
    private val onSelect: (ProductUiModel, CategoryDataModel) -> Unit,
) : (ProductUiModel) -> Unit {

    /**
     * Does nothing when no category is known; onSelect never receives a null category.
     */
    override fun invoke(model: ProductUiModel) {
        category?.let { onSelect(model, it) }
    }
}
