package com.fendavel.shop.data.cart.network.response

import app.annotation.FieldAlias

/**
 * Equality and hashing cover all four fields. An instance whose fields are all null hashes to 0.
 */
class PlatformFeeResponse {
    @FieldAlias("paymentFee")
    val paymentFee: PaymentFee? = null

    @FieldAlias("totalFee")
    val totalFee: Int? = null

    @FieldAlias("fmtTotalFee")
    val fmtTotalFee: String? = null

    @FieldAlias("packageFee")
    val packageFee: PackageFee? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformFeeResponse) return false

        if (paymentFee != other.paymentFee) return false
        if (totalFee != other.totalFee) return false
        if (fmtTotalFee != other.fmtTotalFee) return false
        if (packageFee != other.packageFee) return false

        return true
    }

    override fun hashCode(): Int {
        // Keep this field order and coverage in step with equals when adding a field.
        var result = paymentFee?.hashCode() ?: 0
        result = 31 * result + (totalFee?.hashCode() ?: 0)
        result = 31 * result + (fmtTotalFee?.hashCode() ?: 0)
        result = 31 * result + (packageFee?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformFeeResponse(paymentFee=$paymentFee, totalFee=$totalFee, fmtTotalFee=$fmtTotalFee, packageFee=$packageFee)"
    }
}
