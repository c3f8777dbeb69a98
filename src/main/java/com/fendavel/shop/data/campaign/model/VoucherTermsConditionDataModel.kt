/*
 * Holds a voucher's code, period, title, terms text and summary lines.
 */
package com.fendavel.shop.data.campaign.model

data class VoucherTermsConditionDataModel(
    val voucherCode: String = "",
    val voucherPeriod: String = "",
    val title: String = "",
    val tnc: String = "",
    val summary: List<String> = emptyList()
) {
    // hashCode and toString follow the order voucherCode, voucherPeriod, summary, title, tnc.
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next hash, so field order
        // changes the result. The generated equals still compares these same five fields, so equal
        // objects get equal hashes.
        var result = voucherCode.hashCode()
        result = 31 * result + voucherPeriod.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + tnc.hashCode()
        return result
    }

    override fun toString(): String {
        return "VoucherTermsConditionDataModel(voucherCode=$voucherCode, voucherPeriod=$voucherPeriod, " +
            "summary=$summary, title=$title, tnc=$tnc)"
    }
}
