/*
 * Models a refund listing reply: pagination, a data block of disable flags, refundable products
 * and refunds, and an optional error, every field nullable.
 */
package com.fendavel.shop.data.datarefund.network.response

import androidx.annotation.Keep

@Keep
data class RefundNetworkModel(
    val pagination: Any? = null,
    val data: Data? = null,
    val error: Error? = null
) {
    @Keep
    data class Data(
        val disableComplain: Boolean? = null,
        val disableDisbursement: Boolean? = null,
        val refundableProducts: List<RefundableProductsItem?>? = null,
        val refunds: List<Any?>? = null
    ) {
        @Keep
        data class RefundableProductsItem(
            val productImage: String? = null,
            val productId: Int? = null,
            val maxRefundableQty: Int? = null,
            val productName: String? = null
        )
    }

    @Keep
    data class Error(
        val code: Int? = null,
        val message: String? = null,
        val status: Boolean? = null
    )
}
