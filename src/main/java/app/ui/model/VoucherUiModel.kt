package app.ui.model

data class VoucherUiModel(
    val voucherId: Int = 0,
    val voucherCode: String = "",
    val imageUrl: String = "",
    val voucherDetail: String = "",
    val quota: String = "",
    val voucherPeriod: String = "",
    val voucherMinimum: String = "",
    val paymentChannelNotes: String = "",
    val categoryRules: RulesUiModel = RulesUiModel(),
    val productRules: RulesUiModel = RulesUiModel()
) {
    /**
     * Counts the rule sections to show: payment channel notes, and category and
     * product rules that are not exclusions and have names.
     */
    fun countActiveRules(): Int {
        // The result ranges from 0 to 3.
        var count = 0

        // isBlank treats notes that are only whitespace as absent.
        if (!paymentChannelNotes.isBlank()) count++

        if (!categoryRules.isExclude && categoryRules.names.isNotEmpty()) count++

        if (!productRules.isExclude && productRules.names.isNotEmpty()) count++

        return count
    }

}
