/*
 * Reacts to each SessionEvent by choosing the next screen for ShopMainActivity. Idle hands a
 * StartTertiaryIntentHandler to activity.config.withInstance under PinHost, and Active hands a
 * StartAddressAddHandler under AddressSettingsSource. Pending starts the session and fingerprint
 * coroutines, then hands a StartHomeIntentHandler under NavigationHost. Any other event is logged
 * through Timber, not thrown.
 */
package app.shopmain

import androidx.lifecycle.viewModelScope
import app.firebase.sendDeviceFingerprint
import app.firebase.startSessionCoroutine
import app.navigation2.NavigationHost
import app.pin.PinHost
import app.session2.SessionEvent
import com.fendavel.shop.view.activity.ShopMainActivity
import customer.address.AddressSettingsSource
import kotlinx.coroutines.launch

internal class CurrentStatusObserver(
    private val activity: ShopMainActivity
) : (SessionEvent) -> Unit {
    override fun invoke(event: SessionEvent) {
        if (event is SessionEvent.Idle) {
            activity.config.withInstance(PinHost::class, StartTertiaryIntentHandler(activity))
        } else if (event is SessionEvent.Active) {
            activity.config.withInstance(AddressSettingsSource::class, StartAddressAddHandler(activity))
        } else if (event is SessionEvent.Pending) {
            // When handleViewIntent returns true, none of the Pending work runs.
            if (!activity.handleViewIntent()) {
                // Each call runs in its own viewModelScope launch, so the two are not ordered
                // against each other and are cancelled when the view model is cleared.
                activity.viewModel.let { viewModel ->
                    viewModel.viewModelScope.launch {
                        startSessionCoroutine(viewModel)
                    }
                }
                activity.viewModel.let { viewModel ->
                    viewModel.viewModelScope.launch {
                        viewModel.sendDeviceFingerprint()
                    }
                }
                activity.config.withInstance(NavigationHost::class, StartHomeIntentHandler(activity))
            }
        } else timber.log.Timber.e(Exception("nothing matches when populate current status state"))
    }
}
