/*
 * Holds the details of an entered voucher from response data, with value equality across all
 * seventeen fields. equals, hashCode and toString walk the fields in one alphabetical order. The
 * two VoucherRules fields delegate to that class's own equals, hashCode and toString. Every field
 * is a nullable val that starts at null, and a null field adds 0 to the hash.
 */
package com.fendavel.shop.data.promo.network.response

class InputVoucherData {
    private val autoAppliedBy: String? = null

    private val categoryRules: VoucherRules? = null

    private val imageUrl: String? = null

    /**
     * isValid has three states: null, false and true are all unequal, and they hash as 0, 1237 and
     * 1231.
     */
    private val isValid: Boolean? = null

    /**
     * maxAmount and minimumPurchase are Strings, so they compare by exact text: "5000" and "5,000"
     * are different.
     */
    private val maxAmount: String? = null

    private val minimumPurchase: String? = null

    private val paymentNotes: String? = null

    private val productRules: VoucherRules? = null

    private val promoPeriod: String? = null

    private val quotaFmt: String? = null

    private val voucherCode: String? = null

    private val voucherDetail: String? = null

    private val voucherDiscountPercentage: String? = null

    private val voucherId: Int? = null

    private val voucherMinimum: String? = null

    private val voucherPeriod: String? = null

    private val voucherScore: Int? = null

    /**
     * Prints every field by name, so the nested rule fields show whatever VoucherRules.toString
     * returns.
     */
    override fun toString(): String {
        return "InputVoucherData(" +
            "autoAppliedBy=$autoAppliedBy, " +
            "categoryRules=$categoryRules, " +
            "imageUrl=$imageUrl, " +
            "isValid=$isValid, " +
            "maxAmount=$maxAmount, " +
            "minimumPurchase=$minimumPurchase, " +
            "paymentNotes=$paymentNotes, " +
            "productRules=$productRules, " +
            "promoPeriod=$promoPeriod, " +
            "quotaFmt=$quotaFmt, " +
            "voucherCode=$voucherCode, " +
            "voucherDetail=$voucherDetail, " +
            "voucherDiscountPercentage=$voucherDiscountPercentage, " +
            "voucherId=$voucherId, " +
            "voucherMinimum=$voucherMinimum, " +
            "voucherPeriod=$voucherPeriod, " +
            "voucherScore=$voucherScore" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputVoucherData) return false

        if (autoAppliedBy != other.autoAppliedBy) return false
        // Both rule fields use VoucherRules.equals, so two rule objects with the same contents
        // count as equal only if that class compares by value.
        if (categoryRules != other.categoryRules) return false
        if (imageUrl != other.imageUrl) return false
        if (isValid != other.isValid) return false
        if (maxAmount != other.maxAmount) return false
        if (minimumPurchase != other.minimumPurchase) return false
        if (paymentNotes != other.paymentNotes) return false
        if (productRules != other.productRules) return false
        if (promoPeriod != other.promoPeriod) return false
        if (quotaFmt != other.quotaFmt) return false
        if (voucherCode != other.voucherCode) return false
        if (voucherDetail != other.voucherDetail) return false
        if (voucherDiscountPercentage != other.voucherDiscountPercentage) return false
        // voucherId and voucherScore are boxed Int?, so a null id is unequal to 0 even though both
        // hash to 0.
        if (voucherId != other.voucherId) return false
        if (voucherMinimum != other.voucherMinimum) return false
        if (voucherPeriod != other.voucherPeriod) return false
        if (voucherScore != other.voucherScore) return false

        return true
    }

    override fun hashCode(): Int {
        // With every field null the hash is 0. If only voucherId is set to 7, the result is 7 *
        // 31^3 = 208537, because three fields follow it in the chain; larger values wrap on
        // overflow.
        var result = autoAppliedBy?.hashCode() ?: 0
        result = 31 * result + (categoryRules?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (isValid?.hashCode() ?: 0)
        result = 31 * result + (maxAmount?.hashCode() ?: 0)
        result = 31 * result + (minimumPurchase?.hashCode() ?: 0)
        result = 31 * result + (paymentNotes?.hashCode() ?: 0)
        result = 31 * result + (productRules?.hashCode() ?: 0)
        result = 31 * result + (promoPeriod?.hashCode() ?: 0)
        result = 31 * result + (quotaFmt?.hashCode() ?: 0)
        result = 31 * result + (voucherCode?.hashCode() ?: 0)
        result = 31 * result + (voucherDetail?.hashCode() ?: 0)
        result = 31 * result + (voucherDiscountPercentage?.hashCode() ?: 0)
        result = 31 * result + (voucherId?.hashCode() ?: 0)
        result = 31 * result + (voucherMinimum?.hashCode() ?: 0)
        result = 31 * result + (voucherPeriod?.hashCode() ?: 0)
        result = 31 * result + (voucherScore?.hashCode() ?: 0)
        return result
    }
}
