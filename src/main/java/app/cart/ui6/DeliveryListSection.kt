/*
 * Composes the cart's delivery block, and shows content only once the address has loaded
 * successfully. In that case a padded column holds an optional closure alert, the address summary
 * and, when scheduled options exist, a divider and the delivery picker. A full-width 8dp band in
 * the divider background colour follows the column. Any other address state adds nothing inside
 * the outer column and only logs an error. Every parameter has a default, so a bare call gets a
 * selected, disabled section with an Empty address. That call therefore draws nothing but the log
 * entry.
 */
package app.cart.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alert.AlertModel
import app.alert.AlertType
import app.alert.ItemWithText
import app.cart.model.ScheduledDeliveryUIModel
import app.cart.presentation.AddressState
import app.cart.ui3.AddressSection
import app.cart.view.DeliveryPicker
import palette.ColorPalette
import app.ui.divider.divider
import logging.ErrorLogger
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import kotlinx.collections.immutable.ImmutableList

@Composable
fun DeliveryListSection(
    isSelected: Boolean = true,
    modifier: Modifier = Modifier.fillMaxWidth(),
    addressState: AddressState = AddressState.Empty,
    isEnabled: Boolean = false,
    scheduledDelivery: ScheduledDeliveryUIModel = ScheduledDeliveryUIModel(showOnList = emptyList()),
    selectedDelivery: SelectedDeliveryModel = SelectedDeliveryModel(),
    onItemClick: (DeliveryListItemModel) -> Unit = {},
    onSheetDismiss: () -> Unit = {},
    onSheetItemClick: (ImmutableList<DeliveryListItemModel>) -> Unit = {},
    onAddressChange: () -> Unit = {}
) {
    Column(modifier = modifier) {
        // Every state other than Success falls to else, including the default AddressState.Empty.
        // The section then stays blank rather than showing a placeholder.
        when (addressState) {
            is AddressState.Success -> {
                val deliveryAddress = addressState.addressDataModel

                Column(modifier = Modifier.padding(16.dp)) {
                    deliveryAddress.locationCloseReason.let { closeReason ->
                        if (closeReason.reasonContent.isBlank().not() &&
                            !isSelected
                        ) {
                            ItemWithText(
                                AlertModel(
                                    text = closeReason.reasonContent,
                                    type = AlertType.DANGER,
                                    title = closeReason.reasonTitle
                                ),
                                modifier = Modifier.padding(bottom = 16.dp)
                            )
                        }
                    }

                    AddressSection.Content(
                        model = deliveryAddress,
                        isLoading = isEnabled,
                        onAddressChange = onAddressChange,
                    )

                    // Both conditions must hold: isLocationTypeVm false and at least one entry in
                    // showOnList. With the default empty list, neither the divider nor the picker
                    // is drawn.
                    if (deliveryAddress.isLocationTypeVm.not() && scheduledDelivery.showOnList.isNotEmpty()) {
                        divider(
                            customPadding = Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 0.dp
                            )
                        )

                        // The picker always gets isEnabled true here, whatever the section's own
                        // isEnabled is. Clicks and sheet events go straight to the caller's
                        // callbacks.
                        DeliveryPicker(
                            isEnabled = true,
                            scheduledDelivery = scheduledDelivery,
                            selectedDelivery = selectedDelivery,
                            onItemClick = onItemClick,
                            onSheetDismiss = onSheetDismiss,
                            onSheetItemClick = onSheetItemClick
                        )
                    }
                }
                // The spacer sits outside the 16dp-padded column, so its band spans the full width
                // with no side inset.
                Spacer(
                    modifier = Modifier.fillMaxWidth()
                        .height(8.dp)
                        .background(color = ColorPalette.dividerBackground)
                )
            }

            else -> ErrorLogger.logError("Nothing match when populate customer address response")
        }
    }
}
