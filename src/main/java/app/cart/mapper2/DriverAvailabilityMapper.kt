/*
 * Turns a driver availability response that may be null into a model without nulls. Each missing
 * field becomes false, 0 or an empty string, and a null response gives the model built with its
 * default constructor.
 */
package app.cart.mapper2

import com.fendavel.shop.data.cart.model.DriverAvailabilityModel
import com.fendavel.shop.data.cart.network.response.DriverAvailabilityResponse

class DriverAvailabilityMapper {

    companion object DriverAvailabilityConverter {
        fun convert(response: DriverAvailabilityResponse?): DriverAvailabilityModel {
            return response?.run {
                DriverAvailabilityModel(
                    isDriverAvailable = isDriverAvailable ?: false,
                    locationId = locationId ?: 0,
                    subtitle = subtitle.orEmpty(),
                    title = title.orEmpty(),
                    totalDriver = totalDriver ?: 0
                )
            } ?: DriverAvailabilityModel()
        }
    }
}
