/*
 * Wraps a cart quantity change callback with analytics. Each call records either a removal or an
 * addition, then forwards all four arguments unchanged to onChange.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import app.analytics3.ProductCardAnalytics
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

/**
 * Emits add/remove events and forwards quantity change.
 */
class CartQuantityChangeHandler(
  val cartManager: ProductCardAnalytics,
  val onChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
  val quantityState: MutableState<Int>
) : Function4<ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Unit> {
  override fun invoke(
    changeCartParam: ChangeCartParam,
    productWeight: ProductWeightDataModel,
    productUiModel: ProductUiModel,
    state: Boolean
  ) {
    // Only an exact 0 counts as a removal. A null quantity falls to the add branch and is reported
    // with remainingQty 0, while a quantity of 3 is reported with remainingQty 3.
    if (productWeight.productQuantity == 0) {
      cartManager.trackRemoveFromCart(
        productUiModel = productUiModel,
        cartId = quantityState.value.toString(),
        isRecommendedTile = false
      )
    } else {
      cartManager.trackAddToCart(
        product = productUiModel.copy(remainingQty = productWeight.productQuantity ?: 0),
        recommendationTitle = "",
        cartId = quantityState.value.toString(),
        isRecommendedTile = false
      )
    }
    onChange(changeCartParam, productWeight, productUiModel, state)
  }
}
