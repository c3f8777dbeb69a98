/*
 * Holds two payment rule flags, isThreeDs and isUsePin, both false by default.
 */
package com.fendavel.shop.data.payment.model

data class PaymentRuleDataModel(
    val isThreeDs: Boolean = false,
    val isUsePin: Boolean = false
)
