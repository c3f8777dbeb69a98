/*
 * Turns a quantity change on a cross-sell product into a cart update. The model is converted to a
 * product model carrying the new quantity. A change request and a weight/volume record are then
 * built from it, and both go to the callback. The callback also gets the list chosen by the
 * product's location type and the mode name of the search entry captured at construction.
 */
package app.cart.ui

import alerts.CrossSellProductUiModel
import app.discount3.ProductUiModel
import app.display.toProductUiModel
import app.cart.model2.CartUiModel
import app.search.SearchModeData
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList

class CartQuantityUpdater(
    private val onUpdate: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, ImmutableList<CartUiModel>, String) -> Unit,
    private val inStockList: ImmutableList<CartUiModel>,
    private val outOfStockList: ImmutableList<CartUiModel>,
    private val entry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>
) : (Int, CrossSellProductUiModel, Boolean) -> Unit {
    override fun invoke(quantity: Int, model: CrossSellProductUiModel, isFree: Boolean) {
        // The copy makes the passed quantity, not the model's own, feed both records below.
        val productUiModel = model.toProductUiModel().copy(productQuantity = quantity)

        // The product id is used as the cart id, and isFree decides isCouponUsed.
        val req = ChangeCartParam(
            cartId = productUiModel.productId,
            productQuantity = productUiModel.productQuantity,
            isCouponUsed = isFree
        )

        // Weight text that does not parse as a number, such as "abc", becomes null here instead of
        // throwing; "250" becomes 250.0.
        val changeCartRtrReq = ProductWeightDataModel(
            cartId = productUiModel.productId,
            productQuantity = productUiModel.productQuantity,
            productVolume = productUiModel.productVolume,
            productWeight = productUiModel.productWeight.toDoubleOrNull()
        )

        // The in-stock list is sent when isLocationTypeListed() is true, otherwise the
        // out-of-stock list.
        onUpdate(
            req,
            changeCartRtrReq,
            productUiModel,
            if (model.isLocationTypeListed()) inStockList else outOfStockList,
            entry.key.modeName
        )
    }
}
