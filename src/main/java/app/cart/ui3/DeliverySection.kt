/*
 * Composable that renders content only after the address has loaded. It then shows a close-reason
 * alert, a ticker pager the user can close, the address block and, if the location is open and
 * delivery days exist, a delivery picker. A grey separator follows. User actions are only passed
 * up: closing a ticker reports its id, and address taps, delivery selection and schedule clicks go
 * to the caller's callbacks. Local remembered state holds the ticker visibility and an expanded
 * flag.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import app.cart.model.ScheduledDeliveryUIModel
import app.cart.presentation.AddressState
import app.cart.presentation.TickerState
import app.alert.AlertModel
import app.alert.PagerWithoutTabs
import app.alert.AlertType
import app.cart.view.DeliveryPicker
import app.ui.divider.divider
import app.functional2.Colors
import kotlinx.collections.immutable.toImmutableList

@Composable
fun DeliverySection(
    modifier: Modifier = Modifier.fillMaxWidth(),
    hideAlert: Boolean = true,
    addressState: AddressState = AddressState.Empty,
    tickerState: TickerState = TickerState.Empty,
    scheduledDelivery: ScheduledDeliveryUIModel = ScheduledDeliveryUIModel(),
    selectedDelivery: SelectedDeliveryModel = SelectedDeliveryModel(),
    onSelect: (DeliveryListItemModel) -> Unit = {},
    isEditable: Boolean = false,
    onIndexClick: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onAddressClick: () -> Unit = {}
) {
    Column(modifier = modifier) {
        // Remembered in the outer Column, outside the Success branch, so the value survives while
        // addressState moves in and out of Success. It reaches AddressSection as isExpanded.
        val expanded = remember { mutableStateOf(false) }
        // Any AddressState other than Success leaves the column empty, with no separator either.
        if (addressState is AddressState.Success) {
            val addressDataModel = addressState.addressDataModel
            // This padded inner column holds the banner, the tickers and the address. The picker
            // and the separator sit outside it at full width.
            Column(modifier = Modifier.padding(16.dp)) {
                val alert = addressDataModel.locationCloseReason
                // The danger banner needs a non-blank close reason and hideAlert set to false. With
                // the default of true, it never shows.
                if (alert.reasonContent.isNotBlank() && !hideAlert) {
                    // The pager takes a list, so the single close-reason alert is wrapped as a
                    // one-item immutable list.
                    PagerWithoutTabs(
                        data = listOf(AlertModel(
                            alertType = AlertType.DANGER,
                            title = alert.reasonTitle,
                            content = alert.reasonContent
                        )).toImmutableList(),
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                }

                // Remembered inside the Success branch, so the flag goes back to true whenever
                // that branch leaves and re-enters composition. Closing any one ticker hides the
                // whole pager, not just that ticker.
                var showTickerSection by remember { mutableStateOf(true) }
                // The pager shows only while it has not been dismissed, the tickers loaded
                // successfully and there is at least one ticker.
                if (showTickerSection && tickerState is TickerState.Success && tickerState.tickers.isNotEmpty()) {
                    PagerWithoutTabs(
                        modifier = Modifier.padding(bottom = 16.dp),
                        data = tickerState.tickers.map { ticker ->
                            AlertModel(
                                title = ticker.tickerTitle.orEmpty(),
                                content = ticker.tickerContent.orEmpty(),
                                trailingIcon = {
                                    // Close icon that hides the ticker section
                                    Icon(
                                        painter = rememberVectorPainter(Icons.Default.Close),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(16.dp)
                                            .clickable {
                                                // A null tickerId is reported as 0, the same as a
                                                // ticker whose id really is 0. Setting the flag
                                                // afterwards removes the pager on the next
                                                // recomposition.
                                                onIndexClick(ticker.tickerId ?: 0)
                                                showTickerSection = false
                                            },
                                        tint = Color.Unspecified
                                    )
                                },
                                maxContentLine = 2
                            )
                        }.toImmutableList()
                    )
                }

                AddressSection(
                    address = addressDataModel,
                    isEditable = isEditable,
                    isExpanded = expanded.value,
                    onChangeAddress = { onAddressClick() }
                )
            }

            // This test is the reverse of the banner's content check, and it ignores hideAlert. A
            // blank reason with two delivery days shows the picker. Any non-blank reason hides the
            // picker, even when the banner itself is hidden.
            if (addressDataModel.locationCloseReason.reasonContent.isBlank() && scheduledDelivery.dayList.isNotEmpty()) {
                divider(modifier = Modifier.padding(horizontal = 16.dp))
                DeliveryPicker(
                    scheduledDelivery = scheduledDelivery,
                    model = selectedDelivery,
                    onItemClick = onSelect,
                    onScheduleClick = onDismiss
                )
            }
            // The separator is drawn in every Success case, whether or not the picker appeared.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(Colors.SectionSeparator)
            )
        }
    }
}
