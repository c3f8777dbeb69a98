/*
 * States for a driver availability request: Idle and Loading carry nothing, Success holds the
 * model, and Failed holds an optional message.
 */
package app.cart.presentation

import com.fendavel.shop.data.cart.model.DriverAvailabilityModel

sealed class DriverAvailabilityState() {
    object Loading : DriverAvailabilityState()

    data class Success(
        val driverAvailabilityModel: DriverAvailabilityModel,
    ) : DriverAvailabilityState()

    data class Failed(
        val message: String?,
    ) : DriverAvailabilityState()

    object Idle : DriverAvailabilityState()
}
