/*
 * Holds a voucher configuration flag and a count, and equality, hashing and text output use just
 * these two properties.
 */
package com.fendavel.shop.data.campaign.model

/**
 * The constructor argument is ignored; both properties always take their default values.
 */
class VoucherConfigDataModel(value: Int = 0) {
    val isEligibleExpandActive: Boolean = false
    val count: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoucherConfigDataModel) return false

        if (isEligibleExpandActive != other.isEligibleExpandActive) return false
        if (count != other.count) return false

        return true
    }

    /**
     * Both properties are fixed at false and 0, so every instance hashes to 31 * 0 + 0 = 0 and
     * equals every other.
     */
    override fun hashCode(): Int {
        var result = if (isEligibleExpandActive) 1 else 0
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "VoucherConfigDataModel(isEligibleExpandActive=$isEligibleExpandActive, count=$count)"
    }
}
