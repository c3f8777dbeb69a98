/*
 * Models a refund bottom-sheet reply: accumulated refund details sit two levels down under data,
 * beside an optional error with code, message and status.
 */
package com.fendavel.shop.data.datarefund.network.response

import androidx.annotation.Keep

@Keep
data class RefundBottomSheetResponse(
    val `data`: Data? = null,
    val error: Error? = null
) {
    @Keep
    data class Data(
        val accumulatedRefund: AccumulatedRefund? = null
    )

    @Keep
    data class AccumulatedRefund(
        val amount: Int? = null,
        val title: String? = null,
        val description: String? = null,
        val isExist: Boolean? = null
    )

    @Keep
    data class Error(
        val code: Int? = null,
        val message: String? = null,
        val status: Boolean? = null
    )
}
