/*
 * Pairs a data block holding a status flag with an error block of code, message and status.
 */
package com.fendavel.shop.data.customer.network.model.response

data class WelroTraResponse(
    var data: Data,
    private var error: Error,
) {

    data class Data(
        var status: Boolean = false,
    )

    data class Error(
        private var code: Int = 0,
        private var message: Any,
        private var status: Boolean = false,
    )
}
