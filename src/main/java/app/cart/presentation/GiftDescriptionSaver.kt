/*
 * Saves a gift note and sender name for an address, then passes the saved result to a continuation
 * that saves the chosen gift products. The shared summary state is set to Unavailable while the
 * request runs. On failure it is reset to None; on success this method leaves it as it is and
 * hands the next step to SaveGiftProductContinuation.
 */
package app.cart.presentation

import androidx.lifecycle.viewModelScope
import app.ui.model.AdditionalGiftProductModel
import com.fendavel.shop.data.cart.network.param.CustomerGiftParam
import app.routing.launchFlowCollection

class GiftDescriptionSaver(
    private val viewModel: CartStateViewModel,
    private val itemId: Int,
    private val giftMessage: String,
    private val senderName: String,
    private val items: List<AdditionalGiftProductModel>,
    private val sendAsGift: Boolean,
) {
    suspend fun save() {
        viewModel.mutableSummary.value = GiftState.Unavailable
        // itemId is sent as the customer address id, and giftMessage as the gift notes.
        val result = viewModel.cartRepository.saveCustomerGift(
            CustomerGiftParam(
                customerAddressId = itemId,
                senderName = senderName,
                giftNotes = giftMessage,
            )
        )
        result.onSuccess {
            val productGift = SaveGiftProductContinuation(
                products = items,
                viewModel = viewModel,
                saveDescription = it,
                sendAsGift = sendAsGift,
            )
            viewModel.viewModelScope.launchFlowCollection(productGift)
        }
        result.onFailure {
            viewModel.mutableSummary.value = GiftState.None()
        }
    }
}
