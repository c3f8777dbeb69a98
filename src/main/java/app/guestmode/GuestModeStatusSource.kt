/*
 * Abstracts a suspending fetch of guest mode status, returned as a Result.
 */
package app.guestmode

import app.config.MaintenanceDataModel

interface GuestModeStatusSource {
    suspend fun fetchGuestModeStatus(): Result<MaintenanceDataModel>
}
