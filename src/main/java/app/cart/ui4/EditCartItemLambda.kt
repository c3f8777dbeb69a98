/*
 * Turns a cross-sell product callback into a cart edit. The model is mapped to a catalog product
 * and its stock replaced. The change parameter and weight model are built from that product, then
 * everything is sent to the cart-change callback tagged "EDIT".
 */
package app.cart.ui4

import alerts.CrossSellProductUiModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel
import app.shop.mapper.ModelMappers
import kotlin.jvm.internal.Lambda
import util.orZero

class EditCartItemLambda(
    val onChangeCart: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, Int) -> Unit,
    val category: CategoryDataModel
) : Lambda<Unit>(4), Function4<Int, CrossSellProductUiModel, Boolean, Boolean, Unit> {
    override fun invoke(stock: Int, model: CrossSellProductUiModel, isIncrease: Boolean, isSelected: Boolean) {
        val product = ModelMappers.toCatalogProduct(model)
        // Only the stock is overridden. Id, quantity, volume and weight come straight from the
        // mapped product.
        val updated = product.copy(productStock = stock)
        val param = ChangeCartParam(updated.productId, updated.productQuantity, isSuper = isSelected)
        // A weight string that doesn't parse as a number gives a null weight rather than an
        // exception.
        val weightModel = ProductWeightDataModel(updated.productId, updated.productQuantity, updated.productVolume.toDouble(), updated.productWeight.toDoubleOrNull())
        // isSelected is used both as the isSuper flag on the parameter and as a callback argument.
        this.onChangeCart.invoke("EDIT", param, weightModel, updated, isIncrease, isSelected, true, this.category.categoryId.orZero())
    }
}
