/*
 * Adds or updates a cart line for CartViewModel after a weight and volume quota check, then
 * mirrors the change in the locally held loyalty lists. The check and the repository call run in
 * an inline run block whose result drives onSuccess and onFailure. paymentStatus is reset to idle,
 * then ends as NotAllowed, Success or Error. On a successful ADD, a quantity-1 loyalty item is
 * merged and published through addLoyaltyTemporaryCoroutine2. On other actions, a zero quantity
 * removes the item from cartData directly.
 */
package app.cart.presentation

import cart.CartViewModel
import app.cart.mapper.toCartList
import app.cart.model.Cart
import app.cart.model.Loyalty
import app.errors.getDisplayMessage
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import androidx.lifecycle.viewModelScope
import app.routing.launchFlowCollection
import util.orZero
import timber.log.Timber

suspend fun CartViewModel.updateCartCoroutine(
  isPwp: Boolean,
  params: ProductWeightDataModel,
  items: List<Cart>,
  action: String,
  updateCartParam: ChangeCartParam,
  content: Content,
  deliveryType: Loyalty?
) {
  paymentStatus.value =
    AddToCartState2.AddToCartIdle

  // The value of this block is whichever repository result ran last, and the onSuccess and
  // onFailure handlers below act on it.
  run {
    val path = if (isPwp) "pwp" else "cart"
    val isAllowedByQuota = cartRepository.isWithinSuperWeightLimit(
      productItem = params,
      weightLimitKg = orderSetting.value?.maxWeight.orZero(),
      pointLimit = orderSetting.value?.maxVolume.orZero(),
      cartItems = ArrayList(items.toCartList())
    )

    // A missing maxWeight or maxVolume becomes 0 through orZero before the check.
    if (!isAllowedByQuota) {
      paymentStatus.value =
        AddToCartState2.AddToCartNotAllowed()
      // This return leaves updateCartCoroutine entirely, so neither repository call nor any result
      // handler runs.
      return
    }

    // Only the exact string "ADD" adds. Every other action, including a removal, goes to
    // updateCart.
    val isAddToCart = action == "ADD"
    if (isAddToCart) {
      cartRepository.addToCart(updateCartParam, path)
    } else {
      cartRepository.updateCart(updateCartParam, path)
    }
  }.onSuccess {
    // Only an ADD publishes content with the success state and merges the loyalty item.
    if (action == "ADD") {
      paymentStatus.value =
        AddToCartState2.AddToCartSuccess(
          atcData = it,
          isPwp,
          content
        )

      deliveryType?.let { type ->
        val cartData = cartData.value
        val cartList = if (type.isVirtualHubInfo()) {
          cartData?.loyaltyCartSpecial.orEmpty().toMutableList()
        } else {
          cartData?.loyaltyCart.orEmpty().toMutableList()
        }
        // The merged item is forced to quantity 1. The predicate matches existing entries by
        // productId.
        val item = type.copy(productQuantity = 1)
        cartList.addNewProduct(
          item = item,
          predicate = { it.productId == item.productId }
        )
        // The list is published in a coroutine launched in viewModelScope, after this function may
        // already have returned.
        viewModelScope.launchFlowCollection {
          addLoyaltyTemporaryCoroutine2(
            deliveryType = type,
            cart = cartData,
            items = cartList
          )
        }
      }
    } else {
      // A quantity of zero drops the loyalty item from the locally held cart
      if (updateCartParam.productQuantity == 0 && deliveryType != null) {
        // This reads the same list that addLoyaltyTemporaryCoroutine2 writes, chosen by
        // isVirtualHubInfo().
        val cartData = cartData.value
        val cartPwpList = if (deliveryType.isVirtualHubInfo()) {
          cartData?.loyaltyCartSpecial.orEmpty().toMutableList()
        } else {
          cartData?.loyaltyCart.orEmpty().toMutableList()
        }
        // A null productId becomes 0 before matching, and entries matched by TickerIdMatcher are
        // removed.
        cartPwpList.removeAll(TickerIdMatcher(updateCartParam.productId.orZero()))

        val dataModel = if (deliveryType.isVirtualHubInfo()) {
          cartData?.copy(loyaltyCartSpecial = cartPwpList)
        } else {
          cartData?.copy(loyaltyCart = cartPwpList)
        }

        // The cart is published directly here, not through a launched coroutine, so the removal is
        // visible before the success state below is set.
        this.cartData.value = dataModel
      }

      // Non-ADD successes carry no content and publish even when the quantity was above zero or
      // deliveryType was null.
      paymentStatus.value =
        AddToCartState2.AddToCartSuccess(atcData = it, isPwp)
    }
  }.onFailure {
    // Errors from updateCart and addToCart alike end here as a logged entry plus an error state
    // carrying the display message.
    Timber.e(it)
    paymentStatus.value =
      AddToCartState2.AddToCartError(message = it.getDisplayMessage())
  }
}
