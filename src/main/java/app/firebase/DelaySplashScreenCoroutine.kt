/*
 * Fetches and stores the guest-mode config, waits 300 ms, then posts loading true once a homepage
 * variant exists, or else launches itself again.
 */
package app.firebase

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SplashViewModel.delaySplashScreen() {
        // A failed fetch stores a default-constructed config instead.
        var guestData = guestModeRepository.fetchGuestModeConfig().getOrDefault(GuestModeConfigDataModel())
        appPreference.putObject(guestData, "guest_mode_config")
        delay(300)
        if (homepageVariant.value.isNullOrEmpty().not()) {

            mutableLoading.postValue(true)
        } else {
            // Try again until the homepage variant is known
            viewModelScope.launch {
                delaySplashScreen()
            }
        }
}
