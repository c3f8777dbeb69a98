/*
 * Pairs a discount type label with an integer amount and compares by both. Two all-null values are
 * equal; with type null and value 5, the hash is 31*0 + 5 = 5.
 */
package com.fendavel.shop.data.promo.network.response

class DiscountValue {
    private val discountType: String? = null

    private val discountValue: Int? = null

    override fun toString(): String {
        return "DiscountValue(" +
            "discountType=$discountType, " +
            "discountValue=$discountValue" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountValue) return false

        if (discountType != other.discountType) return false
        if (discountValue != other.discountValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = discountType?.hashCode() ?: 0
        result = 31 * result + (discountValue?.hashCode() ?: 0)
        return result
    }
}
