/*
 * Reads the maintenance config body as a raw string, parses it as JSON and returns status and
 * expected_up inside a Result.
 */
package app.config

import app.guestmode.GuestModeStatusSource
import com.fendavel.shop.data.miscellaneous.network.service.MaintenanceService
import org.json.JSONObject

class MaintenanceRepositoryImpl(
    private val maintenanceService: MaintenanceService
) : GuestModeStatusSource {
    override suspend fun fetchGuestModeStatus(): Result<MaintenanceDataModel> =
        runCatching {
            // A missing key falls back to optString's and optInt's defaults; malformed JSON throws
            // and becomes a failed Result.
            val response = maintenanceService.getConfig().string()
            val json = JSONObject(response)
            MaintenanceDataModel(
                status = json.optString("status"),
                expectedUp = json.optInt("expected_up")
            )
        }
}
