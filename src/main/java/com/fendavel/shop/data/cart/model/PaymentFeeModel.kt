/*
 * Holds the fee for one payment channel. It carries a channel name, type and code, an integer fee
 * with its formatted text, an enabled flag and a flag for whether the fee matches the other
 * channels. Value equality and hashing cover all seven fields, and the defaults produce an empty,
 * disabled, zero fee.
 */
package com.fendavel.shop.data.cart.model

/**
 * The three channel fields are private and cannot be read from outside, but they still decide
 * equality, so two fees differing only by channel code are unequal.
 */
class PaymentFeeModel(
    private val channelName: String = "",
    private val channelType: String = "",
    private val channelCode: String = "",
    val isFeeEquivalentWithOthers: Boolean = false,
    val fee: Int = 0,
    val fmtFee: String = "",
    val isEnable: Boolean = false
) {
    override fun toString(): String {
        return "PaymentFeeModel(" +
                "channelName=$channelName, " +
                "channelType=$channelType, " +
                "channelCode=$channelCode, " +
                "isFeeEquivalentWithOthers=$isFeeEquivalentWithOthers, " +
                "fee=$fee, " +
                "fmtFee=$fmtFee, " +
                "isEnable=$isEnable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentFeeModel) return false
        if (channelName != other.channelName) return false
        if (channelType != other.channelType) return false
        if (channelCode != other.channelCode) return false
        if (isFeeEquivalentWithOthers != other.isFeeEquivalentWithOthers) return false
        if (fee != other.fee) return false
        if (fmtFee != other.fmtFee) return false
        if (isEnable != other.isEnable) return false
        return true
    }

    /**
     * Folds the fields in constructor order with multiplier 31. Each boolean contributes 1 or 0
     * and fee is added directly. Example: if the three string hashes are all h, the first three
     * steps give (31h + h)*31 + h = 993h.
     */
    override fun hashCode(): Int {
        var result = channelName.hashCode()
        result = 31 * result + channelType.hashCode()
        result = 31 * result + channelCode.hashCode()
        result = 31 * result + (if (isFeeEquivalentWithOthers) 1 else 0)
        result = 31 * result + fee
        result = 31 * result + fmtFee.hashCode()
        result = 31 * result + (if (isEnable) 1 else 0)
        return result
    }
}
