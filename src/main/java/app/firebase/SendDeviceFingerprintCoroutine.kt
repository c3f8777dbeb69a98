package app.firebase

import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun ShopMainViewModel.sendDeviceFingerprint() {
    viewModelScope.launch {
        // The send runs on Dispatchers.IO. Its result is only logged, never retried or rethrown.
        withContext(Dispatchers.IO) {
            deviceFingerprintRepository.sendFingerprint("")
                .onSuccess {
                    ErrorLogger.logInfo("Success send data")
                }.onFailure {
                    ErrorLogger.logError(it.toString())
                }
        }
    }
}
