/*
 * Handles picking a delivery option: it merges the picked entry into the current selection and
 * saves the result in a coroutine on the view model's scope.
 */
package app.cart.ui6

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.cart.presentation.saveSelectedDeliveryCoroutine2
import app.cart.presentation.SuperCartViewModel
import app.routing.launchFlowCollection
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel

class DeliveryItemSelectLambda(
    val cartViewModel: SuperCartViewModel,
    val selectedDelivery: State<SelectedDeliveryModel>
) : Function1<DeliveryListItemModel, Unit> {
    override fun invoke(delivery: DeliveryListItemModel) {
        val selected = delivery
        // Reads selectedDelivery.value at click time, so the copy builds on the latest selection.
        val updated = SelectedDeliveryModel.copyWithSelectedDelivery(selectedDelivery.value, selected)
        launchFlowCollection(cartViewModel.viewModelScope) {
            cartViewModel.saveSelectedDeliveryCoroutine2(updated)
        }
    }
}
