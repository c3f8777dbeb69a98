/*
 * Adapts a wider eight-parameter update callback to a six-parameter function type, so a caller
 * that only supplies six values can still trigger it.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel

class CartProductWeightUpdateAction(
    val updateAction: (
        type: String,
        changeCartParam: ChangeCartParam?,
        productWeightDataModel: ProductWeightDataModel?,
        uiModel: ProductUiModel,
        dialogShown: Boolean,
        quantityModified: Boolean,
        addonItemModified: Boolean,
        categoryId: Int?
    ) -> Unit, val position: Int, val category: CategoryDataModel
) : ((String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean) -> Unit) {
    override operator fun invoke(
        type: String,
        param: ChangeCartParam,
        weightDataModel: ProductWeightDataModel,
        uiModel: ProductUiModel,
        dialogShown: Boolean,
        quantityModified: Boolean
    ) {
        // The six arguments pass through unchanged, with the non-null ones filling nullable slots.
        // The addon-item flag is always false, and the category id comes from the category
        // captured at construction, so every call through one adapter is tagged with that single
        // category.
        updateAction.invoke(
            type,
            param,
            weightDataModel,
            uiModel,
            dialogShown,
            quantityModified,
            false,
            category.categoryId
        )
    }
}
