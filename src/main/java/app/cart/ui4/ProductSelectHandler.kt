package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

/**
 * Handles a product selection: forwards it with the badge flag and, when a
 * category is known, reports the product together with that category.
 */
internal class ProductSelectHandler(
    private val onSelected: (Int, String, Boolean, Boolean) -> Unit,
    private val showBadge: Boolean,
    private val category: CategoryDataModel?,
    private val onCategory: (ProductUiModel, CategoryDataModel) -> Unit,
) : (Int, String, ProductUiModel) -> Unit {

    /**
     * onSelected always runs first with the product's all flag; onCategory runs only when a
     * category was supplied, never with null.
     */
    override fun invoke(index: Int, productGrammation: String, product: ProductUiModel) {
        onSelected(index, productGrammation, product.all, showBadge)
        category?.let { onCategory(product, it) }
    }
}
