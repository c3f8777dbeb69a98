/*
 * Passes a picked voucher to the caller and then closes, in that order, so the voucher is
 * delivered before dismissal.
 */
package app.cart.ui6

import com.fendavel.shop.data.loyalty.model.VoucherDataModel

/**
 * Forwards the selected voucher, then calls [onDismiss].
 */
internal class OnVoucherSelected(
    val onVoucher: (VoucherDataModel) -> Unit,
    val onDismiss: () -> Unit,
) : (VoucherDataModel) -> Unit {
    override fun invoke(voucherData: VoucherDataModel) {
        onVoucher(voucherData)
        onDismiss()
    }
}
