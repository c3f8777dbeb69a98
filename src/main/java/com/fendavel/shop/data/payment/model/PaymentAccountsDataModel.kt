/*
 * Wraps a list of accounts, which is an empty list when none is supplied.
 */
package com.fendavel.shop.data.payment.model

data class PaymentAccountsDataModel(
    val paymentAccount: List<PaymentAccountDataModel> = emptyList()
)
