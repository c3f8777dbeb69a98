/*
 * Turns a clicked voucher into a redeem call with its id and detail, always passing false as the
 * flag.
 */
package voucher

import app.ui.model.VoucherUiModel

 class VoucherItemClickAdapter(
    private val onRedeem: (Int, String, Boolean) -> Unit
) : (VoucherUiModel) -> Unit {
    override fun invoke(p1: VoucherUiModel) {
        val item = p1
        onRedeem(item.voucherId, item.voucherDetail, false)
    }
}
