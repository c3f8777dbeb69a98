package app.ui.model

data class VoucherListUiModel(
    val isAutoApply: Boolean = false,
    val _autoAppliedBy: String = "",
    val eligibleConfiguration: EligibleConfigurationUiModel = EligibleConfigurationUiModel(),
    val eligibleVoucherList: List<VoucherUiModel> = emptyList(),
    val inEligibleVoucherList: List<VoucherUiModel> = emptyList(),
    val selectedVoucherCode: String = "",
) {
    /**
     * Returns who applied the voucher automatically, or an empty string when it was applied manually.
     */
    fun getAutoAppliedBy(): String {
        // The match ignores case, so "Manual" or "MANUAL" also yields an empty string.
        return if (_autoAppliedBy.equals("manual", true)) "" else _autoAppliedBy
    }
}
