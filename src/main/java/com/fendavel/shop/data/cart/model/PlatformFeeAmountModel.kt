/*
 * Combines a payment fee and a package fee into one amount. It stores their sum and an equivalence
 * flag, and uses all four values for equality, hashing and printing.
 */
package com.fendavel.shop.data.cart.model

class PlatformFeeAmountModel(
    val paymentFee: Int = 0,
    val packageFee: Int = 0,
    val isPaymentFeeEquivalent: Boolean = false,
) {
    /**
     * Computed once at construction, for example 1500 + 500 = 2000. It is private, so only
     * toString, equals and hashCode ever read it.
     */
    private val totalFee: Int = paymentFee + packageFee

    override fun toString(): String {
        return "PlatformFeeAmountModel(" +
                "paymentFee=$paymentFee, " +
                "packageFee=$packageFee, " +
                "isPaymentFeeEquivalent=$isPaymentFeeEquivalent, " +
                "totalFee=$totalFee)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformFeeAmountModel) return false
        if (paymentFee != other.paymentFee) return false
        if (packageFee != other.packageFee) return false
        if (isPaymentFeeEquivalent != other.isPaymentFeeEquivalent) return false
        if (totalFee != other.totalFee) return false
        return true
    }

    /**
     * Example: paymentFee 1, packageFee 2, flag false give 31*(31*(31*1 + 2) + 0) + 3 = 31716.
     */
    override fun hashCode(): Int {
        var result = paymentFee
        result = 31 * result + packageFee
        result = 31 * result + (if (isPaymentFeeEquivalent) 1 else 0)
        result = 31 * result + totalFee
        return result
    }
}
