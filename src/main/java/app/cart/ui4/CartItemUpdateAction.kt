/*
 * Adapts a cart-update callback by fixing the category, so callers pass eight values and the
 * captured category is inserted into the nine-argument call.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel

class CartItemUpdateAction(
    private val onUpdate: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, CategoryDataModel, Boolean, Boolean, Boolean, Int?) -> Unit,
    private val category: CategoryDataModel
) : (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, Int?) -> Unit {
    override fun invoke(
        type: String,
        param: ChangeCartParam,
        productWeight: ProductWeightDataModel,
        product: ProductUiModel,
        isUpsell: Boolean,
        isAdd: Boolean,
        source: Boolean,
        quantity: Int?
    ) {
        // Order matters: the category goes between product and isUpsell, matching onUpdate's
        // parameters, and the other values pass through unchanged.
        onUpdate(type, param, productWeight, product, category, isUpsell, isAdd, source, quantity)
    }
}
