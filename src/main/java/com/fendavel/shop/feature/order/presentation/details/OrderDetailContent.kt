package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import com.fendavel.shop.data.orderdata.model.OrderStatus
import app.order.detail.OrderDetailViewModel
import order.detail.OrderDetailDataUiModel
import app.refund2.RefundListDataUiModel

/**
 * Builds the order detail lazy list. Items appear on screen in the order they are added here, so
 * moving a call moves that section.
 */
class OrderDetailContent(
    private val state: OrderDetailDataUiModel,
    private val showActions: Boolean,
    private val refundData: RefundListDataUiModel,
    private val statusHistory: List<OrderDetailDataUiModel.OrderHistoryStatusItem>,
    private val tabIndex: Int,
    private val message: String,
    private val showPromo: Boolean,
    private val showBanner: Boolean,
    private val selectedReason: MutableState<String>,
    private val onRateClick: (Int, Int) -> Unit,
    private val onCopyText: (String) -> Unit,
    private val rowIndex: Int,
    private val onContactClick: (String) -> Unit,
    private val onOpenImagePreview: (String, String) -> Unit,
    private val onSelectReason: (String) -> Unit,
    private val viewModel: OrderDetailViewModel,
    private val onItemClick: (Int) -> Unit,
    private val onActionClick: (BottomSheetState) -> Unit,
    private val onRefundClick: (Int) -> Unit,
    private val onNoteChange: (Int?, Int?, String) -> Unit,
    private val onReviewClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        scope.item {
            OrderItemsItem(
                showActions,
                statusHistory,
                state,
                tabIndex,
                message,
                showPromo,
                showBanner,
                selectedReason
            ).Content()
        }
        // Shown only when the ticker content is non-null and non-empty. A null lateTicker also
        // skips it.
        if (!state.lateTicker?.tickerContent.isNullOrEmpty()) {
            scope.item {
                OrderInfoItems(state).Content()
            }
        }
        scope.item {
            ShippingInfoItem(state, tabIndex).Content()
        }
        // The rating footer appears only for completed orders.
        if (state.orderStatus == OrderStatus.COMPLETED.status) {
            scope.item {
                OrderFooterItem2(state, onRateClick, tabIndex).Content()
            }
        }
        // The driver card needs a driver id and an order that is no longer waiting for a driver.
        // It is also hidden whenever showActions is true.
        val isOrderDriverValid = state.orderDriver?.orderDriverId != null &&
                state.orderStatus != OrderStatus.WAITING_DRIVER.status
        if (!showActions && isOrderDriverValid) {
            scope.item {
                OrderInfoItem(
                    state.orderDriver,
                    state = state,
                    onCopyText = onCopyText,
                    rowIndex = rowIndex,
                    onContactClick = onContactClick,
                    onOpenImagePreview = onOpenImagePreview,
                    tabIndex = tabIndex
                ).Content()
            }
        }
        scope.item {
            TrackingItem(state, showActions).Content()
        }
        scope.item {
            OrderHeaderItem(tabIndex, state, onSelectReason).Content()
        }
        // A null list counts as empty, so the header and its rows are either both added or both
        // skipped.
        val orderLineItems = state.orderLineItems ?: emptyList()
        if (orderLineItems.isNotEmpty()) {
            scope.item {
                ProductListHeader()
            }
            scope.items(orderLineItems.size) { index ->
                val item = orderLineItems[index]
                ProductItemsList(item).Content()
            }
        }

        val orderLineItemsSpecial = state.orderLineItemsSpecial ?: emptyList()
        // The reward section sits above the special products and appears only when there is at
        // least one of them.
        if (orderLineItemsSpecial.isNotEmpty()) {
            scope.item {
                with(OrderStatusItem(viewModel, onItemClick, state)) {
                    Content()
                }
            }

            scope.items(orderLineItemsSpecial.size) { index ->
                val item = orderLineItemsSpecial[index]

                SpecialProductItem(item).Content()
            }
        }
        scope.item {
            with(OrderFooterItem(state)) {
                Content()
            }
        }

        scope.item {
            OrderNoteContent(
                state,
                onActionClick,
                rowIndex,
                tabIndex
            ).Content()
        }
        scope.item {
            OrderPointsSection(order = state).Content()
        }


        // Coin banners appear only for positive counts. Null or zero adds no item.
        state.orderTotalCoin?.let { coins ->
            if (coins > 0) {
                scope.item {
                    CoinRewardBanner(coinValue = coins).Content()
                }
            }
        }

        state.orderEarnedCoin?.let { coins ->
            if (coins > 0) {
                scope.item {
                    EarnedCoinBanner(coinValue = coins).Content()
                }
            }
        }
        // Complaints can be raised only on completed orders, and only when refundData doesn't
        // disable them.
        if (state.orderStatus == OrderStatus.COMPLETED.status && !refundData.disableComplain) {
            scope.item {
                RefundRequestItem(tabIndex, state, onRefundClick).Content()
            }
        }
        if (refundData.refunds.isNotEmpty()) {
            // One item per refund. Each item gets the whole list plus its own index.
            scope.items(refundData.refunds.size) { index ->
                RefundItemsContent(
                    index = index,
                    items = refundData.refunds,
                    refundData = refundData,
                    onNoteChange = onNoteChange,
                    order = state,
                    tabIndex = tabIndex,
                    onReviewClick = onReviewClick,
                    rowIndex = rowIndex
                ).Content()
            }
        }


        // Needs an exact, case-sensitive match. Any other status, or a null orderTipping, hides
        // the item.
        if (state.orderTipping?.paymentStatus == "Payment Verified") {
            scope.item {
                PaymentVerifiedItem(state).Content()
            }
        }
    }
}
