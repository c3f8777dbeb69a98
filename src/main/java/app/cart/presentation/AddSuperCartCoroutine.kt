/*
 * Adds a product to the super cart after a weight and volume quota check, then mirrors the
 * addition in locally held state. The quota check and the repository call run in one inline run
 * block. Its result drives the onFailure and onSuccess handlers. _cartOperationState moves from
 * idle to NotAllowed, Error or Success. On success, a PWP add appends a PwpCart to
 * _superCartState. A non-PWP add with a deliveryType merges a quantity-1 loyalty item into the
 * matching list of _cartUiModel through a launched coroutine.
 */
package app.cart.presentation

import app.cart.mapper.toCartList
import app.cart.model.Cart
import app.cart.model.CartUIModel
import app.cart.model.Loyalty
import app.cart.model.PriceComponent
import app.cart.model.PwpCart
import app.errors.getDisplayMessage
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.HandleCart
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import timber.log.Timber
import app.routing.launchFlowCollection
import extensions.toDoubleOrZero
import extensions.toIntOrZero
import extensions.toLongOrZero

suspend fun SuperCartViewModel.addSuperCartCoroutine(
  isPwp: Boolean,
  cart: HandleCart.AddCart,
  items: List<Cart>,
  content: Content,
  deliveryType: Loyalty?
) {
  // The state is reset to idle before every attempt, so each attempt's outcome is set fresh from a
  // known starting point.
  _cartOperationState.value =
    AddToCartState2.AddToCartIdle


  // The path segment passed to addToCart is "pwp" for PWP items and "cart" otherwise.
  val path = if (isPwp) "pwp" else "cart"
  val addProductResult = run {
    val isAllowedByQuota = cartRepository.isWithinSuperWeightLimit(
      productItem = cart.dataModel,
      weightLimitKg = _orderSetting.value?.maxWeight.toDoubleOrZero(),
      pointLimit = _orderSetting.value?.maxVolume.toLongOrZero(),
      cartItems = ArrayList(items.toCartList())
    )


    if (!isAllowedByQuota) {
      _cartOperationState.value =
        AddToCartState2.AddToCartNotAllowed()
      // run is inline, so this return leaves addSuperCartCoroutine itself. addToCart is never
      // called, and no success or failure handler runs.
      return
    }
    cartRepository.addToCart(cart.params, path)
  }

  // On failure nothing in the cart changes. Only the log entry and the error state with its
  // display message are produced.
  addProductResult.onFailure {
    Timber.e(it)
    _cartOperationState.value =
      AddToCartState2.AddToCartError(it.getDisplayMessage())
  }.onSuccess {
    // Success is published before any local cart update below, so observers can see it while
    // _superCartState still holds the old data.
    _cartOperationState.value = AddToCartState2.AddToCartSuccess(
      atcData = it,
      isPwp,
      content
    )

    if (isPwp) {
      // The returned data is stamped with the campaign id and type from content, so the new
      // PwpCart carries them.
      val dataModel = it.copy(
        pwpCampaignId = content.pwpCampaignId,
        pwpType = content.type
      )
      _superCartState.value =
        _superCartState.value?.run {
          // This is a mutable copy of the current PWP list. If the state or its pwpCarts is null,
          // the copy is null, add is skipped, and the rebuilt model ends up with pwpCarts null.
          val pwpCarts = _superCartState.value?.superCartData?.pwpCarts?.toMutableList()
          pwpCarts?.run {
            add(
              PwpCart(
                inventoryActive = true,
                priceComponents = dataModel.priceComponents?.map { prc ->
                  PriceComponent(
                    componentType = "2",
                    discountPercentage = prc?.discountPercentage,
                    discountPrice = prc?.discountPrice,
                    price = prc?.price,
                    quantity = prc?.quantity,
                    componentTitle = prc?.componentTitle,
                    discountPercentageFmt = prc?.discountPercentageFmt,
                    discountPriceFmt = prc?.discountPriceFmt,
                    priceFmt = prc?.priceFmt
                  )
                }.orEmpty(),
                productActive = true,
                productHeight = 1.0,
                productId = dataModel.productId,
                productImage = dataModel.productImageUrl,
                productLength = 1.0,
                productName = dataModel.productName,
                productPrice = dataModel.productPrice.toIntOrZero(),
                productQuantity = 1,
                productStock = dataModel.productStock,
                productVolume = 1.0,
                productWeight = 1.0,
                productWidth = 1.0,
                pwpCampaignId = dataModel.pwpCampaignId,
                productDiscountStock = dataModel.productDiscountStock,
                note = dataModel.note,
                isNoteEligible = dataModel.isNoteEligible,
                limitQuantity = dataModel.limitQuantity,
                pwpType = dataModel.pwpType
              )
            )
          }

          val superData = _superCartState.value?.superCartData
          // The CartUIModel is rebuilt field by field from the previous data. Missing numeric
          // fields become 0 and missing strings become empty. The new item is added with quantity
          // 1, componentType "2" on each price component, and every dimension and weight set to
          // 1.0.
          copy(
            superCartData = CartUIModel(
              carts = superData?.carts,
              cartsAdjustment = superData?.cartsAdjustment,
              cartsNotProcessed = superData?.cartsNotProcessed,
              loyaltyCart = superData?.loyaltyCart,
              loyaltyCartNotProcessed = superData?.loyaltyCartNotProcessed,
              loyaltyCartSpecial = superData?.loyaltyCartSpecial,
              pwpCarts = pwpCarts,
              pwpNotProcessed = superData?.pwpNotProcessed,
              productDiscountDailyQuota = superData?.productDiscountDailyQuota.toIntOrZero(),
              productDiscountPercentage = superData?.productDiscountPercentage.toIntOrZero(),
              productDiscountPrice = superData?.productDiscountPrice.toIntOrZero(),
              productDiscountStock = superData?.productDiscountStock.toIntOrZero(),
              productInventoryDiscountId = superData?.productInventoryDiscountId.toIntOrZero(),
              promoCode = superData?.promoCode,
              promoType = superData?.promoType.orEmpty(),
              totalPrice = superData?.totalPrice,
              totalPriceAstroCoin = superData?.totalPriceAstroCoin.toIntOrZero(),
              totalPriceAstroCoinFmt = superData?.totalPriceAstroCoinFmt.orEmpty(),
              voucherCashback = superData?.voucherCashback.orEmpty(),
              voucherDetail = superData?.voucherDetail,
              voucherError = superData?.voucherError,
              voucherId = superData?.voucherId,
              totalPriceQuickmart = superData?.totalPriceQuickmart.toIntOrZero()
            )
          )
        }
      // Only the PWP branch suspends, for 250 ms, before the function returns.
      delay(250)
    }

    else {
      // A non-PWP success with a null deliveryType stops after publishing success, and no loyalty
      // list is touched.
      deliveryType?.let { type ->
        val cartData = _cartUiModel.value
        // The same isVirtualHubInfo() choice used by the writer decides which loyalty list is
        // copied and later replaced.
        val cartList = if (type.isVirtualHubInfo()) {
          cartData?.loyaltyCartSpecial.orEmpty().toMutableList()
        } else {
          cartData?.loyaltyCart.orEmpty().toMutableList()
        }
        // The item is always added with quantity 1. The predicate matches existing entries by
        // productId.
        val item = type.copy(productQuantity = 1)
        cartList.addNewProduct(
          item = item,
          predicate = { it.productId == item.productId }
        )

        // The write runs in a coroutine launched in viewModelScope, so this function returns
        // without waiting for the list to be published.
        viewModelScope.launchFlowCollection {
          addLoyaltyTemporaryCoroutine(
            loyaltyItem = type,
            cartState = cartData,
            list = cartList
          )
        }
      }
    }
  }
}
