/*
 * Click handler for a delivery option. Disabled options are ignored. An enabled option is reported
 * to onSelect and then stored in selectedState, which redraws the rows.
 */
package app.cart.view

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.DeliveryListItemModel

class DeliverySelectAction(
    private val model: DeliveryListItemModel,
    private val onSelect: (DeliveryListItemModel) -> Unit,
    private val selectedState: MutableState<DeliveryListItemModel>,
) : Function0<Unit> {
    override fun invoke() {
        if (model.isEnable) {
            onSelect(model)
            selectedState.value = model
        }
    }
}
