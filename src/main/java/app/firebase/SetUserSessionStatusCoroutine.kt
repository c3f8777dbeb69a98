/*
 * Chooses a LogoutEvent from the login state, the enforceLogout flag and the maintenance mode, and
 * publishes it on the view model's session state flow. When a logout applies, it can also clear
 * the session, the preferences and the chat connection.
 */
package app.firebase

import androidx.lifecycle.viewModelScope
import app.session2.LogoutEvent
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import kotlinx.coroutines.launch

internal fun ShopMainViewModel.setUserSessionStatus(enforceLogout: Boolean) {
    viewModelScope.launch {
        // Branch order matters: a logged-in user without enforceLogout gets Cancelled, even during
        // maintenance; otherwise, outside maintenance mode, the state is Unknown.
        when {
            userSession.isLoggedIn() && !enforceLogout -> {
                _userSessionState.value = LogoutEvent.Cancelled
            }

            !onBoardingRepository.isMaintenanceMode() -> {
                _userSessionState.value = LogoutEvent.Unknown
            }

            else -> {
                if (enforceLogout) {
                    // The logout runs in its own coroutine, so IsLogout below is emitted without
                    // waiting for logout, clear or disconnect to finish.
                    viewModelScope.launch {
                        userSession.logout()
                        preference.clear()
                        logoutChatUseCase.chatRepository.disconnect()
                    }
                }
                val guestModeConfig = preference.getObject(
                    GuestModeConfigDataModel::class.java,
                    "guest_mode_config"
                ).resultToConfigDataModel()

                _userSessionState.value = LogoutEvent.IsLogout(guestModeConfig.isGuestMode)
            }
        }
    }
}
