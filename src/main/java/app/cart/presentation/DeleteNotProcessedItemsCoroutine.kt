/*
 * Sends the given cart change to the repository with the item marked as not selected. The outcome
 * goes to the view model's delivery status: unspecified on failure, and done then loading on
 * success.
 */
package app.cart.presentation

import cart.CartViewModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.coroutines.delay

internal class DeleteNotProcessedItemsCoroutine(
    private val viewModel: CartViewModel,
    private val param: ChangeCartParam
) {
    suspend operator fun invoke() {
        val userId = viewModel.userSession.getCustomerInfo()?.customerId ?: 0
        val result = viewModel.cartRepository.changeCart(changeCartParam = param, selectedItem = false)
        result.exceptionOrNull()?.let {
            viewModel.deliveryStatus.value = ScreenState.Unspecified()
        } ?: result.getOrThrow().run {
            viewModel.deliveryStatus.value = ScreenState.Done
            // Done stays set for 3000 ms before switching to loading; if the coroutine is
            // cancelled during the delay, the status stays at done.
            delay(3000L)
            viewModel.deliveryStatus.value = ScreenState.Loading
        }
    }
}
