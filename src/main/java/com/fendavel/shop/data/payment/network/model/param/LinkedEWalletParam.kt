/*
 * Carries one public, nullable mobile number that callers may omit when constructing.
 */
package com.fendavel.shop.data.payment.network.model.param

data class LinkedEWalletParam(
    val ovoMobileNumber: String? = ""
)
