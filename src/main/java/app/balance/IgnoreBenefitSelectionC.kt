/*
 * A callback that accepts a view-balance param and discards it.
 */
package app.balance

import app.param.ViewAstroBalanceParam

object IgnoreBenefitSelectionC : (ViewAstroBalanceParam) -> Unit {
    override fun invoke(p1: ViewAstroBalanceParam) {
    }
}
