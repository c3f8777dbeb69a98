/*
 * Holds a fee breakdown read from JSON, with Gson @SerializedName keys mapping onto four nullable
 * properties, so a field missing from the payload stays null. equals, hashCode and toString are
 * written out by hand over the same four properties, so instances that are equal also hash alike.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

class PlatformFeeResponse {
    @SerializedName("paymentFee")
    val paymentFee: PaymentFee? = null

    @SerializedName("totalFee")
    val totalFee: Int? = null

    @SerializedName("fmtTotalFee")
    val fmtTotalFee: String? = null

    @SerializedName("packageFee")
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
        // Each step multiplies by 31 before adding the next property, so the field order shapes
        // the hash, and a null property adds 0.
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
