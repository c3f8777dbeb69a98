/*
 * Wraps the balance payload found under the "data" key of the reply.
 */
package com.fendavel.shop.data.payment.network.model

import com.google.gson.annotations.SerializedName

data class PaymentAstroBalanceResponse(@SerializedName("data") val astroBalanceData: AstroBalanceDataResponse? = null)
