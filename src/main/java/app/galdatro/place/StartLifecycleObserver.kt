/*
 * Lifecycle callback that acts only on ON_START. When location is ready it runs onLocationReady
 * then onLocationEnabled. Otherwise it runs onLocationMissing, asks the OrderRefresher for
 * location and sets the view model's searchFocused flag to false.
 */
package app.galdatro.place

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.order.OrderRefresher

internal class StartLifecycleObserver(
    private val locationController: OrderRefresher,
    private val onLocationReady: () -> Unit,
    private val onLocationMissing: () -> Unit,
    private val onLocationEnabled: () -> Unit,
    private val viewModel: EditModeSearchPlaceViewModel
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            if (this.locationController.isLocationReady()) {
                this.onLocationReady()
                this.onLocationEnabled()
            } else {
                this.onLocationMissing()
                this.locationController.requestLocation()
                this.viewModel.searchFocused.value = false
            }
        }
    }
}
