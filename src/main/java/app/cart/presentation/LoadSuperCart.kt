/*
 * Loads the super cart for the given customer and pushes the result into SuperCartViewModel's
 * state holders. load takes the location from the session's selected address and calls
 * getSuperCart with the "SUPER_V2" type. It then posts an error or a success to _cartUiState. On
 * success it fills _cartUiModel and the superCartData of _superCartState. It then follows that
 * state for scheduled-delivery messages and requests Gwp eligibility. When loyaltyCartSpecial is
 * non-empty, it also runs the loyalty tooltip fetch.
 */
package app.cart.presentation

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.cart.mapper.toCartInfoUiModel
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

class LoadSuperCart(
    private val viewModel: SuperCartViewModel,
    private val customerInfo: CustomerInfo?,
    private val paymentChannel: PaymentChannelDataModel?,
    private val deliveryType: DeliveryListItemModel?,
    private val useAstroBalance: Boolean,
    private val loopCount: Int
) {
    suspend fun load() {
        val customerId = customerInfo?.customerId ?: 0
        val addressId = viewModel.userSession.selectedAddress()?.locationId ?: 0
        val paymentChannelCode = paymentChannel?.paymentChannelCode.orEmpty()
        val isSendAsGift = viewModel.appPreference.isSendAsGiftToggleStatus()

        // The fee is -1 unless a timing is chosen, e.g. timingId 0 sends -1 even with a fee set.
        val deliveryFee = if ((deliveryType?.timingId ?: 0) > 0) {
            deliveryType?.deliveryFeeFinal ?: 0
        } else -1

        val result = viewModel.cartRepository.getSuperCart(
            customerId,
            addressId,
            loopCount,
            deliveryFee,
            paymentChannelCode,
            useAstroBalance,
            "SUPER_V2"
        )
        result.exceptionOrNull()?.let {
            viewModel._cartUiState.value = CartUiState2.Error(it.message.orEmpty())
            return@load
        }
        result.getOrThrow().let {
            viewModel._cartUiState.value = CartUiState2.Success(it.toCartInfoUiModel())

            viewModel._cartUiModel.value = it.toCartInfoUiModel()

            // copy runs only on an existing value; if _superCartState holds null it stays null and
            // superCartData is not stored.
            viewModel._superCartState.value = viewModel._superCartState.value?.copy(
                superCartData = it.toCartInfoUiModel()
            )

            // Collecting the state just written copies each non-empty scheduled-delivery message
            // into this cart's additionalInformation.
            viewModel._superCartState.asFlow()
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

            viewModel.getEligibleGwp()

            it.loyaltyCartSpecial?.let {
                if (it.isNotEmpty()) {
                    FetchLoyaltyTooltipCoroutine(viewModel)()
                }
            }
        }
    }
}
