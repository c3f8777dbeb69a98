/*
 * Renders the delivery list section as one lazy-list item. Each time it runs, it reads the current
 * scheduled and selected delivery values from their Compose State holders. It passes those values,
 * with the flags, address state and callbacks fixed at construction, to DeliveryListSection. Item
 * clicks go through a DeliveryItemSelectLambda built from the view model and the selected-delivery
 * State. The address change callback is wrapped in InvokeCallback, and the sheet callbacks pass
 * through unchanged.
 */
package app.cart.ui6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.cart.model.ScheduledDeliveryUIModel
import app.cart.presentation.AddressState
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.lazy.LazyItemScope

internal class DeliveryListItemComposable constructor(private val isSelected: Boolean, private val addressState: AddressState, private val isEnabled: Boolean, private val orderSettingState: SuperCartViewModel, private val selectedDeliveryState: State<SelectedDeliveryModel>, private val onSheetDismiss: () -> Unit, private val onSheetItemClick: (ImmutableList<DeliveryListItemModel>) -> Unit, private val onAddressChange: () -> Unit, private val scheduledDeliveryState: State<ScheduledDeliveryUIModel>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Reading .value inside the composable body makes Compose track the State, so a new
        // scheduled delivery recomposes this item.
        val scheduledDelivery = scheduledDeliveryState.value
        val isSelected = isSelected
        val selectedDelivery = selectedDeliveryState.value
        // The click handler receives the State holder itself, not the snapshot value read above.
        val states = selectedDeliveryState
        val orderSettingState = orderSettingState
        val addressState = addressState
        val isEnabled = isEnabled
        val onAddressChange = onAddressChange
        val onSheetItemClick = onSheetItemClick
        val onSheetDismiss = onSheetDismiss
        DeliveryListSection(
            isSelected = isSelected,
            addressState = addressState,
            isEnabled = isEnabled,
            scheduledDelivery = scheduledDelivery,
            selectedDelivery = selectedDelivery,
            onItemClick = DeliveryItemSelectLambda(orderSettingState, selectedDeliveryState = states),

            onSheetDismiss = onSheetDismiss,
            onSheetItemClick = onSheetItemClick,
            onAddressChange = InvokeCallback(onAddressChange),
        )
    }

}
