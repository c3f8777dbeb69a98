/*
 * Carries a decision's action, message and error flag, with custom text and hash forms.
 */
package com.fendavel.shop.data.payment.model

data class PaymentDecisionDataModel(val action: String, val message: String, val isError: Boolean) {

    // Fields are listed as action, isError, message.
    override fun toString(): String =
        "PaymentDecisionDataModel(action=$action, isError=$isError, message=$message)"

    /**
     * Hashes all three fields that equals compares, so equal values match; a true isError adds 31.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (if (isError) 1 else 0)
        return 31 * result + message.hashCode()
    }
}
