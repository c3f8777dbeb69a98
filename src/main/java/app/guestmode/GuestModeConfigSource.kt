/*
 * Abstracts a suspending fetch of guest mode configuration, returned as a Result.
 */
package app.guestmode

import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel

interface GuestModeConfigSource {
    suspend fun fetchGuestModeConfig(): Result<GuestModeConfigDataModel>
}
