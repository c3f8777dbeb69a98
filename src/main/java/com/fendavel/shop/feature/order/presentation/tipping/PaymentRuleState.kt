/*
 * Models a payment-rule load as idle, loading, error, or success carrying the loaded
 * PaymentRuleDataModel.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import com.fendavel.shop.data.payment.model.PaymentRuleDataModel

// Payment option
sealed class PaymentRuleState {
    class Error(message: String) : PaymentRuleState()
    object Idle : PaymentRuleState()
    object Loading : PaymentRuleState()
    data class Success(
        val ruleDataModel: PaymentRuleDataModel
    ) : PaymentRuleState()
}
