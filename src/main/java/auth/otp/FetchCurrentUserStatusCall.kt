package auth.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * After a valid OTP: loads the signed-in customer, sends the login tracking and reports the customer
 * on uiState (FetchCurrentUserStatusSuspend).
 */
fun OtpViewModel.fetchCurrentUserStatus(appsVersion: String) {
    viewModelScope.launch { FetchCurrentUserStatusSuspend(this@fetchCurrentUserStatus, appsVersion) }
}
