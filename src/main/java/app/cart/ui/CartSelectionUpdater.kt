/*
 * Converts a cross-sell product event into a cart update that also carries a click flag. The model
 * becomes a product model with the given quantity. From it a change request, with isFree as the
 * coupon flag, and a weight/volume record are built. These are handed to the callback with the
 * click flag, one of the two captured lists and the captured entry's mode name.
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

class CartSelectionUpdater(
    private val onCartUpdate: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, ImmutableList<CartUiModel>, String) -> Unit,
    private val inStockList: ImmutableList<CartUiModel>,
    private val outOfStockList: ImmutableList<CartUiModel>,
    private val entry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>
) : (Int, CrossSellProductUiModel, Boolean, Boolean) -> Unit {
    override fun invoke(quantity: Int, model: CrossSellProductUiModel, isClicked: Boolean, isFree: Boolean) {
        // Copying with the passed quantity ensures both records below use it rather than the
        // model's stored quantity.
        val productUiModel = model.toProductUiModel().copy(productQuantity = quantity)

        val req = ChangeCartParam(
            cartId = productUiModel.productId,
            productQuantity = productUiModel.productQuantity,
            isCouponUsed = isFree
        )

        // An unparseable weight string becomes null rather than failing the update.
        val changeCartRtrReq = ProductWeightDataModel(
            cartId = productUiModel.productId,
            productQuantity = productUiModel.productQuantity,
            productVolume = productUiModel.productVolume,
            productWeight = productUiModel.productWeight.toDoubleOrNull()
        )

        // isClicked is forwarded unchanged. The list is in-stock when isLocationTypeListed() is
        // true and out-of-stock otherwise.
        onCartUpdate(
            req,
            changeCartRtrReq,
            productUiModel,
            isClicked,
            if (model.isLocationTypeListed()) inStockList else outOfStockList,
            entry.key.modeName
        )
    }
}
