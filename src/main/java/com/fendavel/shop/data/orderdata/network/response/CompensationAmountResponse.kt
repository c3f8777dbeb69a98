/*
 * Carries an optional whole-number compensation amount, null when not supplied.
 */
package com.fendavel.shop.data.orderdata.network.response

data class CompensationAmountResponse(
    val compensationAmount :Int? = null
)
