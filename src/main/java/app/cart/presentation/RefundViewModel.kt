/*
 * Holds the refund repository and app preferences and exposes a branding state that starts as
 * Loading, is writable inside the module through mutableState and is read-only through state.
 */
package app.cart.presentation

import app.refund.RefundRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences

class RefundViewModel(
    internal val refundRepository: RefundRepository, private val appPreference: AppPreferences
) : ViewModel() {

    internal val mutableState = MutableLiveData<BrandingState>(BrandingState.Loading)
    val state: LiveData<BrandingState> = mutableState
}
