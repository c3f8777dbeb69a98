package app.home.viewmodel

import app.cart.CartLoader
import app.customer.address.VoucherGimmickUiModel
import app.state.CartState
import kotlinx.coroutines.flow.update

/**
 * isUnavailable switches both the badge and the cart item to their alternate values, so the bottom
 * bar, main state and modifier list all follow the same choice.
 */
private suspend fun DynamicChannelViewModel.loadBottomBarInfo(isUnavailable: Boolean) =
	quickInvoiceUseCase("dynamicChannel").fold(
		onSuccess = { data ->
			val badge = if (isUnavailable) data.altBadge else data.badge
			val itemAdded = if (isUnavailable) data.altCartItem else data.cartItem
			val voucherUiModel = data.voucher
			//bottom bar
			val showBottomBar = itemAdded.totalPrice > 0
			val orderTotal = itemAdded.totalPrice.toPriceString()
			val voucherBar = voucherUiModel.toVoucherUiModel()
			_cartResult.value = VoucherGimmickUiModel(
				showBottomBar = showBottomBar,
				bgColor = voucherBar.bgColor,
				orderTotal = orderTotal,
				voucherError = voucherBar.voucherError,
				title = voucherBar.title,
				totalDiscount = voucherUiModel.totalDiscount.orEmpty(),
				imgUrl = voucherBar.iconURL,
				lottieURL = voucherBar.lottieUrl,
				quantity = badge,
				currentGimmickId = voucherBar.currentVoucherId,
				nextGimmickId = voucherBar.nextVoucherId
			)
			_mainState.value = when {
				// The state comes from the badge count, while bottom bar visibility comes from the
				// total price, so the two are independent.
				badge == 0 -> CartState.Idle
				else -> CartState.ItemAdded(itemAdded)
			}

			if (_sourceType.value == "modifierItem") {
				// The modifier variant list is refreshed only when the source type is
				// "modifierItem".
				_modifierState.update { currentState ->
					currentState.copy(
						modifierVariantList = itemAdded.cartItems.map { it.toSummary() }
					)
				}
			}
			CartLoader.loadCart()
		},
		onFailure = {
			_mainState.value = CartState.Cleared()

		}
	)
