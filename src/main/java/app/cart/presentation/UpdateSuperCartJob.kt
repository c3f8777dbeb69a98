/*
 * Updates a cart item and reports the outcome through _cartOperationState. The state is reset to
 * idle, then becomes not-allowed, error or success. At quantity zero with a loyalty action, the
 * product is also removed from a loyalty list in a separately launched coroutine.
 */
package app.cart.presentation

import androidx.lifecycle.viewModelScope
import app.cart.mapper.toCartList
import app.cart.model.Cart
import app.cart.model.Loyalty
import app.errors.getDisplayMessage
import logging.ErrorLogger
import app.shop.mapper.ModelMappers
import extensions.toDoubleOrZero
import extensions.toIntOrZero
import extensions.toLongOrZero
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.HandleCart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun SuperCartViewModel.UpdateSuperCartJob(
  isPwp: Boolean,
  currentCart: HandleCart.UpdateCart,
  Items: List<Cart>,
  handleAction: Loyalty?,
  content: Content,
) {
  _cartOperationState.value = AddToCartState2.AddToCartIdle

  // Missing order settings give zero weight and volume limits through the OrZero conversions.
  if (!cartRepository.isWithinSuperWeightLimit(currentCart.dataModel, _orderSetting.value?.maxWeight.toDoubleOrZero(), _orderSetting.value?.maxVolume.toLongOrZero(), ArrayList(Items.toCartList()))) {
      _cartOperationState.value = AddToCartState2.AddToCartNotAllowed()
      return
  }

  // isPwp sends the update type "pwp" instead of "cart".
  val result = cartRepository.updateCart(currentCart.params, if (isPwp) "pwp" else "cart")
  result.onFailure { throwable ->
    ErrorLogger.log(throwable)
    _cartOperationState.value = AddToCartState2.AddToCartError(throwable.getDisplayMessage())
    // This return exits the whole job, so getOrThrow below only runs on success.
    return
  }

  val data = result.getOrThrow()
        if (currentCart.changeCartParams.productQuantity == 0) {
          if (handleAction != null) {
            val productId = currentCart.changeCartParams.productId.toIntOrZero()
            val isVirtualHub = ModelMappers.isVirtualHubInfo(handleAction)
            val cartData = _cartUiModel.value
            // When isVirtualHub is true, loyaltyCartSpecial is edited, otherwise loyaltyCart; a
            // null list is copied as empty, so removing product 12 yields an empty list.
            val cart = if (isVirtualHub) cartData?.loyaltyCartSpecial else cartData?.loyaltyCart
            val updated = ArrayList(cart.orEmpty()).apply {
              removeAll { it.productId == productId }
            }

            viewModelScope.launch {
              removeLoyaltyTemporary(isVirtualHub, cartData, updated)
            }
          }
          // Every zero-quantity update waits 250 ms before success is published, whether or not a
          // loyalty item was removed.
          delay(250L)
        }


      _cartOperationState.value = AddToCartState2.AddToCartSuccess(data, isPwp, content)
      }
