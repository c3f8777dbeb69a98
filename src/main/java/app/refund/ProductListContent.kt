/*
 * Adds the complaint-reason list to a lazy list: one title item, then one row per reason.
 */
package app.refund

import androidx.compose.foundation.lazy.LazyListScope
import app.refund2.RefundComplaintUiModel

fun LazyListScope.ProductListContent(
    productState: RefundComplaintUiModel,
    onItemSelected: (Int, String) -> Unit,
    flags: Int,
    itemCount: Int,
) {
    with(productState) {

        item(content = RequestRefundComposables.reasonTitleLambda)

        items(
            refundComplaintReasonList.size
        ) { itemIndex ->
            RefundItemContent(
                checkedKind = itemCount,
                index = itemIndex,
                it1 = productState,
                items1 = refundComplaintReasonList,
                onItemClick = onItemSelected
            )

        }
    }
}
