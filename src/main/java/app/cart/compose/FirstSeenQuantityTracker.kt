/*
 * Sends an add-to-cart analytics event the first time a product id passes through, then forwards
 * every change to onQuantityChange.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import app.analytics3.ProductCardAnalytics
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

/**
 * Tracks first-seen quantity then forwards.
 */
class FirstSeenQuantityTracker(
  val manager: ProductCardAnalytics,
  val onQuantityChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
  val trackedIds: MutableState<MutableList<Int>>,
  val quantityState: MutableState<Int>
) : Function3<ChangeCartParam, ProductWeightDataModel, ProductUiModel, Unit> {
  override fun invoke(
    cartParam: ChangeCartParam,
    weight: ProductWeightDataModel,
    productUiModel: ProductUiModel
  ) {
    // Track only the first time this product is seen.
    if (!trackedIds.value.contains(productUiModel.productId)) {
      // cartId is the current value of quantityState, as text.
      manager.trackAddToCart(
        product = productUiModel.copy(remainingQty = weight.productQuantity ?: 0),
        recommendationTitle = "",
        cartId = quantityState.value.toString(),
        isRecommendedTile = false
      )
      // Recording the id in place stops later calls for the same product from tracking again. For
      // example, product 42 is tracked on its first change only, though every change is still
      // forwarded.
      trackedIds.value.add(productUiModel.productId)
    }
    onQuantityChange(cartParam, weight, productUiModel)
  }
}
