/*
 * Renders one refund entry of a lazy list: a numbered header, its products, optional fee and
 * shipping rows, its total, an optional loyalty section and a status-dependent action. The entry
 * comes from orderItems, while the last-item and next-item checks read detailState.refunds, so
 * both lists must share indexing.
 */
package app.order.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.ui2.platformFeeRow
import app.order.ui2.productItem
import app.order.ui2.refundDetails
import app.order.ui2.refundMethodSection
import app.order.ui2.shippingAmountRow
import app.order.ui2.totalRefundRow
import app.order.ui2.trackOrderAction
import app.order.ui2.withdrawAction
import com.fendavel.shop.data.orderdata.model.RefundStatus
import com.fendavel.shop.feature.order.presentation.details.OrderNoteAction
import com.fendavel.shop.feature.order.presentation.details.OrderTotalsAction
import com.fendavel.shop.feature.order.presentation.details.RefundItemClickAction
import order.detail.OrderDetailDataUiModel
import app.refund2.RefundDataUiModel
import app.refund2.RefundListDataUiModel

class OrderItemsBlock(
  val orderItems: List<RefundDataUiModel>,
  val detailState: RefundListDataUiModel,
  val onRefundClick: (RefundStatus, String, RefundDataUiModel?) -> Unit,
  val refundNavigator: OrderDetailDataUiModel,
  changed: Int,
  val onReviewClick: (RefundDataUiModel?) -> Unit,
  defaults: Int,
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    // Index must lie within orderItems or this lookup throws; the header number is 1-based, so
    // index 0 shows 1.
    val data = orderItems[index]
    refundDetails(data, index + 1)

    data.refundProducts.forEach { product ->
      productItem(product)
    }

    //total amount
    if (data.platformAmount > 0)
      // Fee and shipping rows appear only for amounts above zero.
      platformFeeRow(data.platformAmount)
    if (data.shippingAmount > 0.0)
      shippingAmountRow(data.shippingAmount)

    totalRefundRow(data.totalRefundFmt)

    //loyalty point
    if (data.refundProductsLoyalty.isNotEmpty()) {
      // The loyalty section, its products and its own total appear only when loyalty products
      // exist.
      refundMethodSection(
        modifier = Modifier.padding(horizontal = 16.dp),
        data = data,
        loyalty = true
      )

      data.refundProductsLoyalty.forEach { loyaltyProd ->
        productItem(loyaltyProd)
      }

      totalRefundRow(totalRefund = data.totalRefundLoyaltyFmt)
    }

    // Negated so true means disbursement actions are allowed; no withdraw or note action shows
    // otherwise.
    val disableDisbursement = !detailState.disableDisbursement
    when (data.status) {
      RefundStatus.DISBURSED.status, RefundStatus.CONVERTED.status -> {
        if (index == detailState.refunds.lastIndex) {
          if (disableDisbursement) {
            val onWithdrawClick = remember(onRefundClick, refundNavigator, data) {
              OrderTotalsAction(onRefundClick, refundNavigator, data)
            }
            withdrawAction(onWithdrawClick)
          }
        } else {
          //check if the next one is either canceled or pending refund
          if (disableDisbursement) {
            // A missing next refund or a null status becomes an empty string, which matches
            // neither check; a next status of CANCELED or PENDING shows the action.
            val nextRefundItem = detailState.refunds.getOrNull(index + 1)
            val nextData = nextRefundItem?.status.orEmpty()
            val prevRefundSubmitted = nextData == RefundStatus.CANCELED.status
            val prevRefundPending = nextData == RefundStatus.PENDING.status
            if (prevRefundSubmitted || prevRefundPending) {
              val onNoteClick = remember(onRefundClick, refundNavigator, data) {
                OrderNoteAction(onRefundClick, refundNavigator, data)
              }
              withdrawAction(onNoteClick)
            }
          }
        }
      }

      RefundStatus.PROCESSED.status -> {
        // Processed refunds get a track action only when last; other statuses get no action.
        if (index == detailState.refunds.lastIndex) {
          //the last item
          val onTrackClick = remember(onReviewClick, data) {
            RefundItemClickAction(onReviewClick, data)
          }
          trackOrderAction(onTrackClick)
        }
      }
    }
  }
}
