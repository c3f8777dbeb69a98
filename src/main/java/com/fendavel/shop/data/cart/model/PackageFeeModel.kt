/*
 * Holds a package fee as an integer amount, its formatted text and an enabled flag. Equality
 * covers all three fields, and the defaults give a zero, disabled fee.
 */
package com.fendavel.shop.data.cart.model

class PackageFeeModel(
    val fmtFee: String = "",
    val fee: Int = 0,
    val isEnable: Boolean = false
) {
    override fun toString(): String {
        return "PackageFeeModel(" +
                "fee=$fee, " +
                "fmtFee=$fmtFee, " +
                "isEnable=$isEnable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageFeeModel) return false
        if (fee != other.fee) return false
        if (fmtFee != other.fmtFee) return false
        if (isEnable != other.isEnable) return false
        return true
    }

    /**
     * Example: fee 2 and enabled give (31*2 + h)*31 + 1, where h is fmtFee's hash.
     */
    override fun hashCode(): Int {
        var result = fee
        result = 31 * result + fmtFee.hashCode()
        result = 31 * result + (if (isEnable) 1 else 0)
        return result
    }
}
