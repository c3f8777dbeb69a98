/*
 * Clears the scheduled instant selection, then the scheduled super selection, in order within one
 * coroutine in viewModelScope.
 */
package app.firebase

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ShopMainViewModel.clearSelectedScheduledDelivery() {
    viewModelScope.launch {
        cartRepository.clearSelectedScheduledInstant()
        cartRepository.clearSelectedScheduledSuper()
    }
}
