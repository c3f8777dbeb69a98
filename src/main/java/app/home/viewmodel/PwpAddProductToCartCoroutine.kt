/*
 * Adds a product to the cart from the Pwp list after a weight limit check, then reports the
 * outcome through mutableScreenState. The saved navigation preference picks the super or regular
 * cart, and each add is tagged "pwp".
 */
package app.home.viewmodel

import app.errors.extractErrorMessage
import app.state.AtcState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.coroutines.CoroutineScope

internal class PwpAddProductToCartCoroutine(
    private val viewModel: PwpListViewModel,
    private val productWeight: ProductWeightDataModel,
    private val cartParam: ChangeCartParam
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val isSuccess = viewModel.cartRepository.isWithinLimits(productWeight, cartParam, null, null)
        // A failed limit check returns without touching the screen state, so no Result2 or Fail is
        // posted.
        if (isSuccess.not()) return
        val result = if (viewModel.preference.isSuperNavigation()) {
            viewModel.cartRepository.addToSuperCart(cartParam, "pwp")
        } else {
            viewModel.cartRepository.addToCart(cartParam, "pwp")
        }
        // Result2 is flagged true here, unlike the false DynamicChannelViewModel passes.
        result.onSuccess { data ->
            viewModel.mutableScreenState.value = AtcState.Result2(data, true)
        }.onFailure { err ->
            viewModel.mutableScreenState.value = AtcState.Fail(extractErrorMessage(err))
        }
    }
}
