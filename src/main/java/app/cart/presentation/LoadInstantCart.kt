/*
 * Loads the instant cart for the current customer and spreads the result across the CartViewModel.
 * load gathers the session, address, gift toggle and payment inputs and calls getCartInfoWithStore
 * with the "INSTANT" type. It then posts an error or a success to checkoutEvent. On success it
 * also stores cartData and follows scheduled-delivery state. It then requests scheduled delivery
 * and eligibility, and the loyalty tooltip when there are special items.
 */
package app.cart.presentation

import cart.CartViewModel
import androidx.lifecycle.viewModelScope
import app.cart.mapper.toCartInfoUiModel
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

class LoadInstantCart(
    private val viewModel: CartViewModel,
    private val needsProgressLoader: Boolean,
    private val paymentChannel: PaymentChannelDataModel?,
    private val deliveryType: DeliveryListItemModel?,
    private val useAstroBalance: Boolean,
    private val loopCount: Int
) {
    suspend fun load() {
        val customerInfo = viewModel.userSession.getCustomerInfo()

        // Loading is posted only on request and only while the cart has no items, so refreshing a
        // filled cart keeps its current state.
        if (needsProgressLoader && !viewModel.hasAnyItems()) {
            viewModel.checkoutEvent.value = CartUiState2.Loading
        }

        val customerId = customerInfo?.customerId ?: 0
        val locId = viewModel.deliveryAddressId ?: 0
        val isSendAsGift = viewModel.preference.isSendAsGiftToggleStatus()
        val paymentChannelCode = paymentChannel?.paymentChannelCode.orEmpty()

        // With no chosen timing the fee is -1: timingId 3 with deliveryFeeFinal 5000 sends 5000,
        // while timingId 0 or a null deliveryType sends -1.
        val deliveryFee = if ((deliveryType?.timingId ?: 0) > 0) {
            deliveryType?.deliveryFeeFinal ?: 0
        } else -1

        val result = viewModel.cartRepository.getCartInfoWithStore(
            customerId,
            locId,
            loopCount,
            deliveryFee,
            paymentChannelCode,
            useAstroBalance,
            isSendAsGift,
            "INSTANT"
        )
        result.exceptionOrNull()?.let {
            viewModel.checkoutEvent.value =
                CartUiState2.Error(it.message.orEmpty())
            return@load
        }
        result.getOrThrow().let {
            viewModel.checkoutEvent.value = CartUiState2.Success(it.toCartInfoUiModel())
            viewModel.cartData.value = it.toCartInfoUiModel()

            // Runs in viewModelScope beyond load's return; each state with a non-empty scheduled
            // message writes it into this cart's additionalInformation.
            viewModel.scheduledDeliveryFlow()
                .launchCollection(
                    viewModel.viewModelScope
                ) { state ->
                    val scheduledData =
                        state.getScheduledDeliveryInfo

                    if (!scheduledData?.message.isNullOrEmpty()) {
                        it.additionalInformation =
                            scheduledData?.message.orEmpty()
                    }
                }

            // The delivery options are priced on the cart just loaded.
            viewModel.getScheduledDelivery(it)
            viewModel.eligibleGwpApi()

            it.loyaltyCartSpecial?.let {
                if (it.isNotEmpty()) {
                    viewModel.fetchLoyaltyTooltip()
                }
            }
        }
    }
}
