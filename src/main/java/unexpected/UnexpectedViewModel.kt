/*
 * Fetches the guest mode status from its source on request and publishes the status string through
 * a StateFlow for observers.
 */
package unexpected

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guestmode.GuestModeStatusSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import session.UserSession

/**
 * ViewModel exposing the maintenance status
 *
 * @param userSession [UserSession]
 * @param maintenanceRepository [GuestModeStatusSource]
 * */
class UnexpectedViewModel(
    val userSession: UserSession,
    private val maintenanceRepository: GuestModeStatusSource
) : ViewModel() {

    /**
     * Starts empty; getMaintenanceStatus only overwrites it when the fetch yields a non-null
     * response.
     */
    val status = MutableStateFlow("")

    fun getMaintenanceStatus() {
        // Runs in viewModelScope, so clearing the ViewModel cancels a pending fetch.
        viewModelScope.launch {
            val maintenanceResponse =
                maintenanceRepository.fetchGuestModeStatus().getOrNull()
            maintenanceResponse?.let {
                status.value = it.status
            }
        }
    }
}
