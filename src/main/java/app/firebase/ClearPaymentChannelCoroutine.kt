/*
 * Starts a payment-option refresh in viewModelScope and returns without waiting for it.
 */
package app.firebase

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ShopMainViewModel.clearSelectedPaymentChannel() {
    viewModelScope.launch {
        paymentRepository.refreshPaymentOptions()
    }
}
