/*
 * Draws one refund entry in a lazy list. It shows the refund header, each refunded product,
 * platform and shipping rows when their amounts are positive, a total row, and then one action
 * chosen by the refund status. DISBURSED or CONVERTED refunds may get a withdraw action, and a
 * PROCESSED refund may get a track action. Each action object is kept by the Composer until its
 * inputs change. Which action shows depends on the entry's position in refundState.refunds and on
 * refundState.disableDisbursement.
 */
package app.order.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.fendavel.shop.data.orderdata.model.RefundStatus
import com.fendavel.shop.feature.order.presentation.details.ConfirmActionWithNote
import com.fendavel.shop.feature.order.presentation.details.ConfirmActionWithNoteAlt
import com.fendavel.shop.feature.order.presentation.details.OrderIdNotifier
import order.detail.OrderDetailDataUiModel
import app.refund2.RefundDataUiModel
import app.refund2.RefundListDataUiModel
import app.order.ui2.RefundScreens

class RefundItemsContent(
    private val items: List<Any?>,
    private val refundState: RefundListDataUiModel,
    private val onAction: (Int, Int, String) -> Unit,
    private val orderDetail: OrderDetailDataUiModel,
    changedFlags: Int,
    private val onSubmit: (Int) -> Unit,
    changedFlags1: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x2db) != 146 || !composer.skipping) {
            // The index is also compared with refundState.refunds below, so the last-entry checks
            // only match when items and refunds share positions.
            val refund = items[index] as RefundDataUiModel
            // Index 0 is shown as refund 1. nextIndex is also used below to look up the refund
            // after this one.
            val nextIndex = index + 1
            RefundScreens.refundDetails(refund, nextIndex)

            // Each optional section sits in its own replaceable group with a fixed key, so the
            // Composer can tell the sections apart when rows appear or disappear.
            composer.startReplaceableGroup(2119782597)
            val productCount = refund.refundProducts.size
            var productIndex = 0
            while (productIndex < productCount) {
                RefundScreens.productItem(refund.refundProducts[productIndex])
                productIndex++
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(2119782751)
            val platformAmount = refund.platformAmount
            // A platform amount of zero or less hides the row.
            if (platformAmount > 0) {
                RefundScreens.platformFeeRow(platformAmount)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(2119782908)
            val shippingAmount = refund.shippingAmount
            // A shipping amount of 0.0 or less hides the row.
            if (shippingAmount > 0.0) {
                RefundScreens.shippingAmountRow(shippingAmount)
            }
            composer.endReplaceableGroup()

            // When totalRefund is 0 or less, for example 0, the loyalty formatted total is shown
            // instead of totalRefundFmt.
            RefundScreens.totalRefundRow(
                if (refund.totalRefund > 0) refund.totalRefundFmt else refund.totalRefundLoyaltyFmt
            )

            // When disableDisbursement is true, no withdraw action is shown in the DISBURSED or
            // CONVERTED branch.
            val canAddProduct = !refundState.disableDisbursement

            when (refund.status) {
                RefundStatus.DISBURSED.status, RefundStatus.CONVERTED.status -> {
                    composer.startReplaceableGroup(2119783417)
                    // Only the last refund gets ConfirmActionWithNote; with three refunds, that is
                    // index 2.
                    if (index == refundState.refunds.lastIndex && canAddProduct) {
                        composer.startReplaceableGroup(2119783519)
                        composer.startReplaceableGroup(1618982084)
                        val invalid = composer.changed(onAction) or composer.changed(orderDetail) or
                            composer.changed(refund)
                        var action = composer.rememberedValue()
                        // The stored action is rebuilt when onAction, orderDetail or refund
                        // changed, or when nothing has been stored yet.
                        if (invalid || action == Composer.Empty) {
                            action = ConfirmActionWithNote(onAction, orderDetail, refund)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceableGroup()
                        RefundScreens.withdrawAction(action as () -> Unit)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(2119783963)
                        if (canAddProduct) {
                            // For an earlier refund, the status of the next refund decides.
                            // CANCELED or PENDING shows ConfirmActionWithNoteAlt, and a missing
                            // next refund gives an empty status and no action.
                            val currentStatus = refundState.refunds.getOrNull(nextIndex)?.status ?: ""
                            val canReopenCanceled =
                                currentStatus == RefundStatus.CANCELED.status
                            val canReopenPending = currentStatus == RefundStatus.PENDING.status
                            if (canReopenCanceled || canReopenPending) {
                                composer.startReplaceableGroup(1618982084)
                                val invalid = composer.changed(onAction) or composer.changed(orderDetail) or
                                    composer.changed(refund)
                                var action = composer.rememberedValue()
                                if (invalid || action == Composer.Empty) {
                                    action = ConfirmActionWithNoteAlt(onAction, orderDetail, refund)
                                    composer.updateRememberedValue(action)
                                }
                                composer.endReplaceableGroup()
                                RefundScreens.withdrawAction(action as () -> Unit)
                            }
                        }

                        composer.endReplaceableGroup()
                    }

                    composer.endReplaceableGroup()
                }

                RefundStatus.PROCESSED.status -> {
                    composer.startReplaceableGroup(2119785029)

                    // Only the last refund in refundState.refunds shows the track action.
                    if (index == refundState.refunds.lastIndex) {
                        composer.startReplaceableGroup(511388516)
                        val invalid = composer.changed(onSubmit) or composer.changed(refund)
                        var action = composer.rememberedValue()
                        // An OrderIdNotifier built from onSubmit and the refund is reused until
                        // either of them changes.
                        if (invalid || action == Composer.Empty) {
                            action = OrderIdNotifier(onSubmit, refund)
                            composer.updateRememberedValue(action)
                        }

                        composer.endReplaceableGroup()
                        RefundScreens.trackOrderAction(action as () -> Unit)
                    }

                    composer.endReplaceableGroup()
                }

                else -> {
                    // Other statuses show no action. The empty group keeps the group layout the
                    // same shape as in the other branches.
                    composer.startReplaceableGroup(2119785387)
                    composer.endReplaceableGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
