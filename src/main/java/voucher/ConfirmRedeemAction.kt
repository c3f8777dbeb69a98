/*
 * Forwards the captured voucher to the confirm callback and leaves any dialog visibility flag
 * unchanged.
 */
package voucher

import com.fendavel.shop.data.loyalty.model.VoucherDataModel

 class ConfirmRedeemAction(
    private val onConfirm: (VoucherDataModel) -> Unit,
    private val voucher: VoucherDataModel
) : () -> Unit {
    override fun invoke() {
        onConfirm(voucher)
    }
}
