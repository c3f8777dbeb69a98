/*
 * Restarts the home slotting dynamic channel each time the observed lifecycle resumes. On
 * ON_RESUME it reads the channel id from the slotting model, sets the view model's product state
 * to Idle and then launches a flow collection in the view model's scope. All other lifecycle
 * events do nothing.
 */
package app.cart.ui5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.home.viewmodel.HomeSlottingDynamicChannelContinuation
import app.home.viewmodel.ProductViewModel
import app.state.ChannelState
import app.routing.launchFlowCollection
import extensions.toIntOrZero
import com.fendavel.shop.data.product.model.HomeSlottingDataModel

class HomeSlottingResumeObserver(val viewModel: ProductViewModel, val slotting: HomeSlottingDataModel) :
    (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val slotId = slotting.dynamicChannelId.toIntOrZero()
                // A zero id means there is no channel to load, so the state is left unchanged and
                // nothing is launched.
                if (slotId == 0) return
                viewModel.mutableProductState.value = ChannelState.Idle
                viewModel.viewModelScope.launchFlowCollection(
                    HomeSlottingDynamicChannelContinuation(viewModel, slotId, false)
                )
            }

            else -> {}
        }
    }
}
