/*
 * Maps a refund detail response, which may be null, to its data model, replacing every missing
 * value with a default: 0 for numbers, 0L for the disburse time, and empty text or lists
 * otherwise. A null response gives order 0 and no refunds.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.model.RefundDetailDataModel
import com.fendavel.shop.data.orderdata.model.RefundDetailItemDataModel
import com.fendavel.shop.data.orderdata.model.RefundLineItemDataModel
import com.fendavel.shop.data.orderdata.network.response.RefundDetailResponse

class RefundDetailMapper : Mapper<RefundDetailResponse?, RefundDetailDataModel> {
    /**
     * Refunds and their line items keep their order; a refund without line items gets an empty
     * list instead of null, so readers can iterate without null checks.
     */
    override fun map(input: RefundDetailResponse?): RefundDetailDataModel = RefundDetailDataModel(
        orderId = input?.orderId ?: 0,
        refunds = input?.refunds.orEmpty().map { refund ->
            RefundDetailItemDataModel(
                disburseAt = refund.disburseAt ?: 0L,
                itemsRefundAmount = refund.itemsRefundAmount ?: 0,
                itemsRefundAmountFmt = refund.itemsRefundAmountFmt.orEmpty(),
                message = refund.message.orEmpty(),
                notes = refund.notes.orEmpty(),
                refundLineItems = refund.refundLineItems.orEmpty().map { item ->
                    RefundLineItemDataModel(
                        productId = item.productId ?: 0,
                        productName = item.productName.orEmpty(),
                        productPrice = item.productPrice ?: 0,
                        productPriceFmt = item.productPriceFmt.orEmpty(),
                        refundQuantity = item.refundQuantity ?: 0,
                    )
                },
                shippingRefundAmount = refund.shippingRefundAmount ?: 0,
                shippingRefundAmountFmt = refund.shippingRefundAmountFmt.orEmpty(),
                status = refund.status.orEmpty(),
                totalRefund = refund.totalRefund ?: 0,
                totalRefundFmt = refund.totalRefundFmt.orEmpty(),
                type = refund.type.orEmpty(),
            )
        },
    )
}
