/*
 * Builds the order history screen from three view-model flows: order list state, address events
 * and tickers. The top area shows a danger alert with the primary address's location-close reason
 * when one exists, otherwise a pager of dismissible tickers once tickers succeed. Below it, a
 * successful order result is collected as paging items and shown as a skeleton while refreshing,
 * an empty state with an explore button when there are no items, or the order list, whose taps go
 * to OrderItemClickHandler. Pull-to-refresh re-fetches orders and tickers before calling
 * onRefresh.
 */
package app.order.history2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.alert.AlertModel
import app.alert.AlertType
import app.alert.ItemWithText
import app.alert.PagerWithoutTabs
import app.display.DeferredAwaiter
import app.order.ui.OrderList
import app.order.history.OrderHistoryViewModel
import app.order.ui2.TippingSkeletonList
import alerts.TitleSubtitleSection
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import app.state.results.AddressListState
import app.state.results.ServiceResultState
import app.state.results.TickerOrderWidgetState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import logging.ErrorLogger
import portal.PortalNavigator
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import resources.resolveString

/**
 * Composable that represents the order history screen, displaying a closed-location alert or the
 * tickers, followed by the list of orders or an empty state.
 *
 * @param modifier Modifier to adjust the layout or appearance.
 * @param viewModel The [OrderHistoryViewModel] providing the data and actions.
 * @param hub The [PortalNavigator] instance used for navigation.
 * @param onAction Callback invoked by the empty state's explore button.
 * @param onRefresh Callback invoked after a pull-to-refresh.
 */
@Composable
public fun OrderHistoryScreen(
    modifier: Modifier = Modifier,
    viewModel: OrderHistoryViewModel = koinViewModel(),
    hub: PortalNavigator = get(),
    onAction: () -> Unit = NoOpAction,
    onRefresh: () -> Unit = NoOpCallback,
) {
    val context = LocalContext.current
    val state by viewModel.orderListState.collectAsStateWithLifecycle()
    // Address events start as Loading until the flow emits, so the first close-reason check sees a
    // default address.
    val addressListState by viewModel.uiEventsRef.collectAsStateWithLifecycle(AddressListState.Loading)
    val tickerState by viewModel.tickersState.collectAsStateWithLifecycle()

    Column {
        // Keyed on addressListState, so each new address state rebuilds the value: the first
        // address of a Success list is primary, while an empty list or any non-success state
        // yields a default CustomerAddressDataModel.
        val primaryAddress = remember(addressListState) {
            derivedStateOf {
                if (addressListState is AddressListState.Success) {
                    (addressListState as AddressListState.Success).customerAddressDataModel.firstOrNull() ?: CustomerAddressDataModel()
                } else {
                    CustomerAddressDataModel()
                }
            }
        }

        val locationCloseReason = primaryAddress.value.locationCloseReason.reasonContent
        // A null, empty or whitespace-only reason falls through to the tickers; for example a
        // reason of "  " shows tickers, not the alert.
        if (locationCloseReason.isNullOrBlank().not()) {
            AlertModel(
                content = locationCloseReason ?: "",
                alertType = AlertType.DANGER,
                title = primaryAddress.value.locationCloseReason.reasonTitle ?: "",
            ).ItemWithText(
                shapeModifier = Modifier.padding(16.dp)
            )
        } else {
            // Tickers appear only when there is no close reason and the ticker state is Success;
            // any other ticker state draws nothing here.
            if (tickerState is TickerOrderWidgetState.Success) {
                val successState =
                    (tickerState as TickerOrderWidgetState.Success)
                // Each ticker becomes one alert page, with null title or content turned into an
                // empty string; its close icon dismisses that ticker.
                val contents: List<AlertModel> = successState.tickers.map { tickerItem ->
                    AlertModel(
                        content = tickerItem.tickerContent ?: "",
                        title = tickerItem.tickerTitle ?: "",
                        trailingIcon = {
                            Icon(
                                painter = rememberVectorPainter(Icons.Filled.Close),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable(onClick = TickerClickAction(viewModel, tickerItem)),
                                tint = Color.Black,
                            )
                        },
                    )
                }
                PagerWithoutTabs(
                    modifier = Modifier
                        .padding(16.dp),
                    data = DeferredAwaiter.toPagerItems(contents),
                )
            }
        }

        // Binding state to a local lets the branches smart-cast, which the delegated property
        // cannot; Fail only logs its message and any other state logs a fixed text, so neither
        // draws a list.
        when (val result = state) {
            is ServiceResultState.Success -> {
                // Only the Success branch collects paging items, and their refresh load state
                // decides between the skeleton and the list.
                val items = result.results.collectAsLazyPagingItems()
                val isRefreshing = items.loadState.refresh is LoadState.Loading
                val pullRefreshState = rememberSwipeRefreshState(isRefreshing = isRefreshing)

                // While the paging refresh is loading, the skeleton replaces the swipe container
                // and its content entirely.
                if (isRefreshing) {
                    TippingSkeletonList()
                } else {
                    // A pull asks the view model for order history and tickers, passing false to
                    // fetchTickers, and then calls the caller's onRefresh.
                    SwipeRefresh(state = pullRefreshState, onRefresh = {
                        viewModel.fetchOrderHistory()
                        viewModel.fetchTickers(false)
                        onRefresh.invoke()
                    }) {
                        // Zero items after refresh has finished means there are no orders, so the
                        // empty state is shown instead of the list.
                        if (items.itemCount == 0) {
                            val imageId = R.drawable.ic_astronaut_empty_order
                            val title = R.string.title_empty_order.resolveString()
                            val subtitle = R.string.title_asking_to_shopping.resolveString()
                            val buttonText = R.string.action_start_explore.resolveString()
                            // Remembered against onAction, so the wrapper is recreated only when
                            // the caller passes a different action.
                            val onButtonClick = remember(onAction) { ActionWrapper(onAction) }

                            TitleSubtitleSection.TitleSubtitle(
                                imageId,
                                title,
                                subtitle,
                                showButton = true,
                                buttonText = buttonText,
                                action = onButtonClick,
                            )
                        } else {
                            // A new handler is built on each recomposition; tapped orders are
                            // routed by status.
                            val orderItemClickNavigation = OrderItemClickHandler(context, hub, viewModel)
                            OrderList(order = items, onItemClick = orderItemClickNavigation)
                        }
                    }
                }
            }

            is ServiceResultState.Fail -> ErrorLogger.log(result.message)
            else -> ErrorLogger.log("nothing match when populate order history response")
        }
    }
}
