/*
 * Callback for picking a delivery option. It merges the chosen item into the current
 * selected-delivery state with copyWithSelectedDelivery, then launches
 * saveSelectedDeliveryCoroutine with the merged model in the view model's scope.
 */
package app.cart.ui3

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import cart.CartViewModel
import app.cart.presentation.saveSelectedDeliveryCoroutine
import app.routing.ScreenUtils
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel

class SelectDeliveryHandler(
    private val viewModel: CartViewModel,
    private val selectedDelivery: State<SelectedDeliveryModel>
) : (DeliveryListItemModel) -> Unit {
    override fun invoke(model: DeliveryListItemModel) {
        // The state is read at call time rather than at construction, so the merge starts from the
        // latest selection. This handler never writes selectedDelivery itself.
        val current = selectedDelivery.value
        val updated = SelectedDeliveryModel.copyWithSelectedDelivery(current, model)
        ScreenUtils.launchFlowCollection(
            viewModel.viewModelScope
        ) { viewModel.saveSelectedDeliveryCoroutine(updated) }
    }
}
