/*
 * Wraps a voucher list response in a nullable data field.
 */
package com.fendavel.shop.data.promo.network.response

data class RootVoucherNetworkResponse(
    val data: VoucherListNetworkResponse? = null
)
