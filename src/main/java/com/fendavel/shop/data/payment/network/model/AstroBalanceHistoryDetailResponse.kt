/*
 * Holds one balance history entry read by Gson from snake_case keys.
 */
package com.fendavel.shop.data.payment.network.model

import com.google.gson.annotations.SerializedName

/**
 * Here amount is a String, not an Int, and the mapper passes it through as text alongside
 * amountFmt.
 */
data class AstroBalanceHistoryDetailResponse(
    @SerializedName("invoice") val invoice: String? = null,
    @SerializedName("transaction_type") val transactionType: String? = null,
    @SerializedName("balance_type") val balanceType: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("amount_fmt") val amountFmt: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("image") val image: String? = null
)
