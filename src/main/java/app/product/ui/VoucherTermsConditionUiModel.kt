/*
 * Holds a voucher's code, period, titles, summary lines and terms text, with eligibility and
 * terms-expanded flags.
 */
package app.product.ui

data class VoucherTermsConditionUiModel(
    val voucherCode: String = "",
    val voucherPeriod: String = "",
    val voucherTitle: String = "",
    val summary: List<String> = emptyList(),
    val title: String = "",
    val tnc: String = "",
    val isEligible: Boolean = false,
    val isTncExpand: Boolean = false,
)
