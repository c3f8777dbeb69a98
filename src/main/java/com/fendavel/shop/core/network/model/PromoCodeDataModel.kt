/*
 * Bundles a promo code and a toaster message with two flags, one read through getFromLogin and the
 * other through getNewBuyer.
 */
package com.fendavel.shop.core.network.model

/**
 * Every parameter has a default, so PromoCodeDataModel() yields false, false and two empty
 * strings; nulls appear only when passed explicitly.
 */
class PromoCodeDataModel(
    private val fromLogin: Boolean? = false,
    private val isNewBuyer: Boolean? = false,
    private val promoCode: String? = "",
    private val toasterMessage: String? = ""
) {

    fun getFromLogin():Boolean? = fromLogin

    fun getPromoCode():String? = promoCode

    fun getToasterMessage():String? = toasterMessage

    fun getNewBuyer():Boolean? = isNewBuyer

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoCodeDataModel) return false

        if (promoCode != other.promoCode) return false
        if (fromLogin != other.fromLogin) return false
        if (isNewBuyer != other.isNewBuyer) return false
        if (toasterMessage != other.toasterMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing starts from promoCode, in the same order equals checks the fields, and counts
        // each null as 0.
        var result = promoCode?.hashCode() ?: 0
        result = 31 * result + (fromLogin?.hashCode() ?: 0)
        result = 31 * result + (isNewBuyer?.hashCode() ?: 0)
        result = 31 * result + (toasterMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromoCodeDataModel(promoCode=$promoCode, fromLogin=$fromLogin, isNewBuyer=$isNewBuyer, toasterMessage=$toasterMessage)"
    }
}
