/*
 * Wraps balance history entries in a list that defaults to empty.
 */
package com.fendavel.shop.data.payment.model

data class PaymentAstroBalanceHistoryDataModel(
    val historyData: List<AstroBalanceHistoryDetailDataModel> = emptyList(),
)
