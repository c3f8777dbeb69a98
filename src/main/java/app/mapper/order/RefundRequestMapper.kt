/*
 * Maps a refund request response to its model field by field; a null response or field becomes 0L
 * for the creation time, 0 for ids and 0.0 for amounts.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.model.RequestRefundDataModel
import com.fendavel.shop.data.orderdata.network.response.RequestRefundResponse

class RefundRequestMapper : Mapper<RequestRefundResponse?, RequestRefundDataModel> {
    /**
     * Amounts here are doubles, unlike the integer amounts of the refund detail mapper, and
     * missing strings become empty text.
     */
    override fun map(input: RequestRefundResponse?): RequestRefundDataModel = RequestRefundDataModel(
        createdAt = input?.createdAt ?: 0L,
        customerId = input?.customerId ?: 0,
        id = input?.id ?: 0,
        itemsRefundAmount = input?.itemsRefundAmount ?: 0.0,
        locationId = input?.locationId ?: 0,
        notes = input?.notes.orEmpty(),
        orderId = input?.orderId ?: 0,
        refundMessage = input?.refundMessage.orEmpty(),
        shippingRefundAmount = input?.shippingRefundAmount ?: 0.0,
        status = input?.status.orEmpty(),
        totalRefund = input?.totalRefund ?: 0.0,
        transactionId = input?.transactionId.orEmpty(),
        type = input?.type.orEmpty(),
    )
}
