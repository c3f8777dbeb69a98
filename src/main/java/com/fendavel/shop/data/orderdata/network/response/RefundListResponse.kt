/*
 * Lists products that can still be refunded and past refunds, plus flags for disabling complaints
 * and disbursement.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RefundListResponse(
    val disableComplain: Boolean? = null,
    val disableDisbursement: Boolean? = null,
    val refundableProducts: List<RefundableProduct>? = null,
    val refunds: List<Refund>? = null
)
