/*
 * Accepts a voucher data model and ignores it without any effect.
 */
package app.cart.ui2

import com.fendavel.shop.data.loyalty.model.VoucherDataModel

internal object VoucherClickAction : Function1<VoucherDataModel, Unit> {
    override fun invoke(p0: VoucherDataModel) {

    }
}
