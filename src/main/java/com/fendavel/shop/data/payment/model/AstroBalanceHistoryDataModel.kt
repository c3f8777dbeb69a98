/*
 * Pairs a date string with its detail entries, both kept private.
 */
package com.fendavel.shop.data.payment.model

data class AstroBalanceHistoryDataModel(
    private val date: String = "",
    private val historyDetail: List<AstroBalanceHistoryDetailDataModel> = emptyList(),
)
