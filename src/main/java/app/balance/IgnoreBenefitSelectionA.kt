/*
 * A callback that accepts a voucher click param and discards it.
 */
package app.balance

import app.param.ClickItemVoucherParam

object IgnoreBenefitSelectionA : (ClickItemVoucherParam) -> Unit {
    override fun invoke(p1: ClickItemVoucherParam) {
    }
}
