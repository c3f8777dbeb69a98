/*
 * Builds a quick invoice in instant or super cart mode and turns the chosen cart's totals and
 * voucher data into the bottom bar model. It then sets the cart state, refreshes modifier
 * summaries for a modifierItem source, and reloads the cart. On failure the state becomes Cleared.
 */
package app.home.viewmodel

import app.cart.CartLoader
import app.routing.ScreenUtils
import cart.CartMode
import util.ValueUtils
import app.customer.address.VoucherGimmickUiModel
import app.state.CartState
import app.mapping.toSummary
import kotlinx.coroutines.flow.update

internal suspend fun DynamicChannelViewModel.loadBottomBarInfo(isUnavailable: Boolean) =
	quickInvoiceUseCase.buildQuickInvoice("dynamicChannel", if (isUnavailable) CartMode.SUPER else CartMode.INSTANT).fold(
		onSuccess = { data ->
			val badge = if (isUnavailable) data.superTotalItem else data.instantTotalItem
			val itemAdded = if (isUnavailable) data.superCart else data.instantCart
			val voucherUiModel = data.voucherGimmick
			//bottom bar
			val showBottomBar = itemAdded.totalPrice > 0
			val orderTotal = ValueUtils.formatPrice(itemAdded.totalPrice)
			val voucherBar = ScreenUtils.toVoucherUiModel(voucherUiModel)
			_cartResult.value = VoucherGimmickUiModel(
				shouldShow = showBottomBar,
				bgColor = voucherBar.bgColor,
				subtotal = orderTotal,
				voucherError = voucherBar.voucherError,
				title = voucherBar.title,
				totalDiscount = voucherUiModel.totalDiscount.orEmpty(),
				iconURL = voucherBar.iconURL,
				lottieUrl = voucherBar.lottieUrl,
				badge = badge,
				currentVoucherId = voucherBar.currentVoucherId,
				nextVoucherId = voucherBar.nextVoucherId
			)
			_mainState.value = when {
				// Badge is the item count for the chosen mode, so zero yields Idle even though
				// shouldShow follows totalPrice separately.
				badge == 0 -> CartState.Idle
				else -> CartState.ItemAdded(itemAdded)
			}

			if (_sourceType.value == "modifierItem") {
				// Only for the modifierItem source, the variant list is replaced with summaries of
				// every item in the chosen cart.
				_itemState.update { currentState ->
					currentState.copy(
						modifierVariantList = itemAdded.cartItems.map { it.toSummary() }
					)
				}
			}
			CartLoader.loadCart()
		},
		onFailure = {
			_mainState.value = CartState.Cleared

		}
	)
