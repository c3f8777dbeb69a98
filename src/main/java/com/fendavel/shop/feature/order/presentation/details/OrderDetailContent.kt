/*
 * Builds the order detail screen as lazy-list entries. invoke receives a LazyListScope and adds
 * section items in a fixed order, and several sections are added only when the order or refund
 * data meets a condition. The constructor's order state, refund data, flags and callbacks go
 * straight to the section objects. Those objects are created and rendered inside each item lambda,
 * so they are rebuilt whenever that item recomposes.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyListScope
import com.fendavel.shop.data.orderdata.model.OrderStatus
import app.order.detail.OrderDetailViewModel
import order.detail.OrderDetailDataUiModel
import app.refund2.RefundListDataUiModel
import app.order.detail.OrderInfoItems
import app.order.detail.ProductItemsList
import app.order.detail.RefundItemsContent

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
    /**
     * Sections appear on screen in the order of these calls, so moving a block moves its section.
     * No item gets a key, so list entries are tracked by position.
     */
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
            )(this, currentComposer, 0)
        }
        // A null lateTicker makes the safe call yield null, which isNullOrEmpty treats like empty
        // text, so the tracking section is skipped in both cases.
        if (!state.lateTicker?.tickerContent.isNullOrEmpty()) {
            scope.item {
                OrderTrackingNumberSection(state)(this)
            }
        }
        scope.item {
            ShippingInfoItem(state)(this, currentComposer, 0)
        }
        // The rating entry is added only when orderStatus equals the COMPLETED status value
        // exactly.
        if (state.orderStatus == OrderStatus.COMPLETED.status) {
            scope.item {
                OrderItemContent(state, onRateClick)
            }
        }
        // Both parts must hold. For example, a driver id with status WAITING_DRIVER gives false,
        // and so does a null orderDriver in any status.
        val isOrderDriverValid = state.orderDriver?.orderDriverId != null &&
                state.orderStatus != OrderStatus.WAITING_DRIVER.status
        // The driver card is shown only when actions are hidden. With showActions true it is left
        // out even for a valid driver.
        if (!showActions && isOrderDriverValid) {
            scope.item {
                OrderDetailsItem(
                    state.orderDriver,
                    order = state,
                    onFieldChanged = onCopyText,
                    changed = rowIndex,
                    onNoteChanged = onContactClick,
                    onPairChanged = onOpenImagePreview,
                    changed1 = tabIndex
                )(this, currentComposer, 0)
            }
        }
        scope.item {
            OptionalSectionItem(state, showActions)(this, currentComposer, 0)
        }
        scope.item {
            ProductInfoItem(tabIndex, state, onSelectReason)(this, currentComposer, 0)
        }
        // A null list is treated as empty, so neither the header nor any product rows are added.
        val orderLineItems = state.orderLineItems ?: emptyList()
        if (orderLineItems.isNotEmpty()) {
            scope.item {
                ProductListHeader()
            }
            // Each row receives the whole list and its own index, and the section picks its item
            // from those two.
            scope.items(orderLineItems.size) { index ->
                ProductItemsList(orderLineItems)(this, index, currentComposer, 0)
            }
        }

        // The special items get a reward header, built from the view model and onItemClick, in
        // place of the plain product header.
        val orderLineItemsSpecial = state.orderLineItemsSpecial ?: emptyList()
        if (orderLineItemsSpecial.isNotEmpty()) {
            scope.item {
                with(OrderStatusItem(viewModel, onItemClick, state)) {
                    Content()
                }
            }

            scope.items(orderLineItemsSpecial.size) { index ->
                OrderInfoItems(orderLineItemsSpecial)(this, index, currentComposer, 0)
            }
        }
        scope.item {
            with(OrderFooterItem(state)) {
                Content()
            }
        }

        scope.item {
            OrderStatusSectionContent(
                state,
                onActionClick
            )(this)
        }
        scope.item {
            OrderPointsSection(points = state.orderPointUsed)(this)
        }


        // Total and earned coins are checked separately, so two banners can appear. A null, zero
        // or negative amount adds no banner.
        state.orderTotalCoin?.let { coins ->
            if (coins > 0) {
                scope.item {
                    CoinRewardBanner(coins = coins)(this)
                }
            }
        }

        state.orderEarnedCoin?.let { coins ->
            if (coins > 0) {
                scope.item {
                    CoinRewardBanner(coins = coins)(this)
                }
            }
        }
        // The complaint entry needs a completed order and complaints not disabled in the refund
        // data.
        if (state.orderStatus == OrderStatus.COMPLETED.status && !refundData.disableComplain) {
            scope.item {
                OrderIdItemContent(state, onRefundClick)
            }
        }
        // One entry is added per refund. Each entry gets the full refund list, the refund data and
        // its index.
        if (refundData.refunds.isNotEmpty()) {
            scope.items(refundData.refunds.size) { index ->
                RefundItemsContent(
                    items = refundData.refunds,
                    refundState = refundData,
                    onAction = onNoteChange,
                    orderDetail = state,
                    changedFlags = tabIndex,
                    onSubmit = onReviewClick,
                    changedFlags1 = rowIndex
                )(this, index, currentComposer, 0)
            }
        }


        // The tipping section appears only for an exact, case-sensitive "Payment Verified" status.
        // A null orderTipping skips it.
        if (state.orderTipping?.paymentStatus == "Payment Verified") {
            scope.item {
                OrderHeaderItem(state)(this, currentComposer, 0)
            }
        }
    }
}
