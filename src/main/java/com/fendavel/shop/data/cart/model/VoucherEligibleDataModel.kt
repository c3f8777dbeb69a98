/*
 * Holds an eligibility result and error message; hashCode folds nulls to 0 and agrees with the
 * generated equals.
 */
package com.fendavel.shop.data.cart.model

data class VoucherEligibleDataModel(
    val errorMessage: String? = null,
    val eligibility: Boolean? = null
) {
    override fun hashCode(): Int {
        return (eligibility?.hashCode() ?: 0) * 31 + (errorMessage?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "VoucherEligibleDataModel(eligibility=$eligibility, errorMessage=$errorMessage)"
    }
}
