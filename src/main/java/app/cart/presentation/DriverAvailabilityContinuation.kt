/*
 * Runs the cart's driver-availability check. The state is reset to Idle before the repository is
 * queried, then set to Success with the model or Failed with a message.
 * DriverAvailabilityContinuation wraps this as a suspend block that takes a CoroutineScope.
 */
package app.cart.presentation

import cart.CartViewModel
import com.fendavel.shop.data.cart.model.DriverAvailabilityModel
import kotlinx.coroutines.CoroutineScope

private suspend fun CartViewModel.perform() {
    pwpStateData.value = DriverAvailabilityState.Idle
    val result = cartRepository.getDriverAvailability()
    val error = result.exceptionOrNull()
    if (error == null) {
        val model = result.getOrNull() as DriverAvailabilityModel
        pwpStateData.value = DriverAvailabilityState.Success(model)
    } else {
        // A null error message becomes an empty string.
        pwpStateData.value = DriverAvailabilityState.Failed(error.message.orEmpty())
    }
}

/** The driver-availability check of [viewModel], the block that the cart's refresh launches. */
class DriverAvailabilityContinuation(private val viewModel: CartViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.perform()
}
