/*
 * Click callback bound to one option; passes that option's reason id and reason text to
 * onSelectOption.
 */
package app.refund

import app.refund2.RefundComplaintReasonUiModel

private class OptionClickHandler(
    private val onSelectOption: (Int, String) -> Unit,
    private val option: RefundComplaintReasonUiModel
) : () -> Unit {
    override fun invoke() {
        onSelectOption(option.refundComplaintReasonId, option.reason)
    }
}
