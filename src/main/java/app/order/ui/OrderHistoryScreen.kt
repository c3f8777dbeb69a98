/*
 * Draws the order history page as a column with two parts. The top part is a pager of ticker
 * alerts built from the view model's orderWidget flow. Below it is the paged order list from the
 * view model's tickers flow. Both flows are collected with lifecycle awareness, so the column
 * recomposes when either one emits. Tapping an order passes currentHub two handlers, one that
 * opens the payment status screen and one that opens the order detail page.
 */
package app.order.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.alert.AlertModel
import app.alert.PagerWithoutTabs
import alerts.TitleSubtitleSection
import app.order.components.TippingSkeletonList
import app.order.history.OrderHistoryViewModel
import portal.PortalNavigator
import com.fendavel.shop.R
import com.fendavel.shop.feature.order.presentation.OrderHistoryState
import com.fendavel.shop.feature.order.presentation.TickerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import timber.log.Timber

@Composable
internal fun OrderHistoryScreen(
    modifier: Modifier = Modifier,
    viewModel: OrderHistoryViewModel = getViewModel(),
    portalNavigator: PortalNavigator = get(),
    onBack: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    Column {

        val tickers = viewModel.tickers.collectAsStateWithLifecycle()
        val context = LocalContext.current
        val orderWidget = viewModel.orderWidget.collectAsStateWithLifecycle()


        // Any TickerState other than Success draws nothing here, so the orders section moves up to
        // the top of the column.
        when (val orderWidgetResponse = orderWidget.value) {

            is TickerState.Success -> {
                val data = orderWidgetResponse.tickers.map {

                    // A null title or content becomes an empty string. Each alert's icon gets its
                    // own OnTickerItemClick bound to that item, so a tap dismisses that ticker by
                    // its parsed id.
                    AlertModel(
                        content = it.tickerContent.orEmpty(),
                        title = it.tickerTitle.orEmpty(),
                        trailingIcon = {
                            Icon(
                                painter = rememberVectorPainter(o0.a_2.a()),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable(onClick = OnTickerItemClick(viewModel, it)),
                                tint = l1.x_2.j
                            )
                        }
                    )

                }
                PagerWithoutTabs(modifier = Modifier.padding(16.dp), a5.r_2.M(data))
            }

            else -> {

            }
        }
        // A Fail state is only logged, and the orders area stays blank. The else branch logs every
        // state that is neither Fail nor Success.
        when (val response = tickers.value) {
            is OrderHistoryState.Fail -> {
                Timber.e(response.message)
            }

            is OrderHistoryState.Success -> {
                val items = response.tickers.collectAsLazyPagingItems()
                // Only the refresh load state counts here. While the first page or a refresh is
                // loading, the skeleton replaces the whole list. Appending later pages leaves the
                // list in place.
                val isLoading = items.loadState.refresh is LoadState.Loading
                val swipeRefreshState = rememberSwipeRefreshState(isLoading)
                if (isLoading) {
                    TippingSkeletonList()
                } else {
                    // Pulling down refreshes the tickers, fetches order history with true, and
                    // then calls onDismiss, in that order.
                    SwipeRefresh(
                        state = swipeRefreshState,
                        onRefresh = {
                            viewModel.refreshTickers()
                            viewModel.fetchOrderHistory(true)
                            onDismiss()
                        }
                    ) {
                        // When the refresh finishes with zero items, this empty-state section
                        // appears, and its button calls onBack.
                        if (items.itemCount == 0) {
                            TitleSubtitleSection(
                                R.drawable.ic_astronaut_empty_order,
                                stringResource(R.string.title_empty_order),
                                stringResource(R.string.title_asking_to_shopping),
                                showButton = true,
                                buttonText = stringResource(R.string.action_start_explore),
                                onButtonClick = { onBack() }
                            )
                        } else {
                            // Each click builds new handlers from the current Context and the
                            // tapped order, and currentHub receives both of them.
                            OrderList(
                                order = items,
                                onItemClick = { order ->
                                    portalNavigator.currentHub(
                                        OpenOrderActivityWithHub(context, order),
                                        OpenOrderActivityWithLegacyHub(context, order)
                                    )
                                }
                            )
                        }
                    }
                }


            }


            else -> {
                Timber.e("nothing match when populate order history response")
            }
        }
    }

}
