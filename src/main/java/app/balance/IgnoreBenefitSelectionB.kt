/*
 * A callback that accepts a refund click param and discards it.
 */
package app.balance

import app.param.ClickRefundParam

object IgnoreBenefitSelectionB : (ClickRefundParam) -> Unit {
    override fun invoke(p1: ClickRefundParam) {
    }
}
