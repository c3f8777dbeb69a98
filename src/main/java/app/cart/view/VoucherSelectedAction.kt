/*
 * Passes the chosen voucher to onSelect first and then calls onDone.
 */
package app.cart.view

import com.fendavel.shop.data.loyalty.model.VoucherDataModel

class VoucherSelectedAction(
    private val onDone: () -> Unit,
    private val onSelect: (VoucherDataModel) -> Unit,
) : Function1<VoucherDataModel, Unit> {
    override fun invoke(voucherData: VoucherDataModel) {
        onSelect(voucherData)
        onDone()
    }
}
