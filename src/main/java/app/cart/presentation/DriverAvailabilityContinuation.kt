package app.cart.presentation

import cart.CartViewModel
import com.fendavel.shop.data.cart.model.DriverAvailabilityModel

private suspend fun CartViewModel.perform() {
    // Reset to Idle so an earlier result isn't shown during the call.
    pwpState.value = DriverAvailabilityState.Idle
    val result = cartRepository.validateDriverAvailability()
    val error = result.exceptionOrNull()
    if (error == null) {
        val model = result.getOrNull() as DriverAvailabilityModel
        pwpState.value = DriverAvailabilityState.Available(model)
    } else {
        // A null message becomes an empty string.
        pwpState.value = DriverAvailabilityState.Failed(error.message.orEmpty())
    }
}
