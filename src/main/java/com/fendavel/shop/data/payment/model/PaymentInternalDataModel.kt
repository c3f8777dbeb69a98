/*
 * Holds one parent payment record with its child records, and compares, hashes and prints them by
 * value.
 */
package com.fendavel.shop.data.payment.model

class PaymentInternalDataModel(
    private val paymentParent: PaymentParentDataModel = PaymentParentDataModel(),
    private val paymentChildren: List<PaymentChildDataModel> = emptyList()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInternalDataModel) return false
        if (paymentParent != other.paymentParent) return false
        // List equality is element-wise and order-sensitive, so the same children in a different
        // order make two models unequal.
        return paymentChildren == other.paymentChildren
    }

    override fun hashCode(): Int {
        // Starts from the parent's hash and folds in the children with multiplier 31, using the
        // same two fields that equals checks.
        var result = paymentParent.hashCode()
        result = 31 * result + paymentChildren.hashCode()
        return result
    }

    override fun toString(): String = "PaymentInternalDataModel(paymentParent=$paymentParent, paymentChildren=$paymentChildren)"
}
