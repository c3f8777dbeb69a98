/*
 * Fetches the guest-mode config and maps it into a data model, replacing missing fields with empty
 * strings, zero or false; any exception thrown is returned as a failed Result.
 */
package app.config

import app.guestmode.GuestModeConfigSource
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.network.service.GuestModeService
import util.orZero

class GuestModeRepositoryImpl(
    private val service: GuestModeService
) : GuestModeConfigSource {

    override suspend fun fetchGuestModeConfig(): Result<GuestModeConfigDataModel> = runCatching {
        val response = service.getGuestModeConfig()
        val data = response.data
        return@runCatching if (data != null) {
            GuestModeConfigDataModel(
                iconRegistration = data.iconRegistration.orEmpty(),
                textRegistration = data.textRegistration.orEmpty(),
                locationId = data.locationId.orZero(),
                isGuestMode = data.isGuestMode ?: false
            )
        } else {
            // A null data block gives the model's default values, not a failure.
            GuestModeConfigDataModel()
        }
    }

}
