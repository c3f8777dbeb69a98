/*
 * Pairs a data part holding one success flag with an error part holding a code, message and
 * status; every property is mutable and non-null.
 */
package com.fendavel.shop.data.customer.network.model.response

data class DeactivateAccountResponse(
    var data: Data,
    var error: Error
) {
    data class Data(
        var isSuccess: Boolean
    )

    data class Error(
        var code: Int,
        var message: String,
        var status: Boolean
    )
}
