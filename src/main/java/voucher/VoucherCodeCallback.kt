/*
 * When invoked, reads the voucher code from the captured state and hands it to the copy callback.
 */
package voucher

import app.ui.model.VoucherTermsConditionUiModel

 class VoucherCodeCallback(
    private val state: VoucherTermsConditionUiModel,
    private val onCodeCopied: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCodeCopied(state.voucherCode)
    }
}
