/*
 * Holds a voucher's code, period, titles, summary lines and terms text, with eligibility and
 * expansion flags that default to false.
 */
package app.ui.model

data class VoucherTermsConditionUiModel(

    val voucherCode: String = "",
    val voucherPeriod: String = "",
    val voucherTitle: String = "",
    val summary: List<String> = emptyList(),
    val title: String = "",
    val tnc: String = "",
    val isEligible: Boolean = false,
    val isTncExpand: Boolean = false
)
