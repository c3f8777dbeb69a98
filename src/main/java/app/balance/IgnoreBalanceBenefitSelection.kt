/*
 * A callback that accepts a benefit model and discards it unused.
 */
package app.balance

import com.fendavel.shop.data.payment.model.AstroBalanceBenefitDataModel

object IgnoreBalanceBenefitSelection : (AstroBalanceBenefitDataModel) -> Unit {
    override fun invoke(p1: AstroBalanceBenefitDataModel) {
    }
}
