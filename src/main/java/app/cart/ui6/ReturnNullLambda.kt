/*
 * Returns null for every SelectedVoucherPromo, typed as a nullable promo.
 */
package app.cart.ui6

object ReturnNullLambda : (SelectedVoucherPromo) -> SelectedVoucherPromo? {
    override fun invoke(it: SelectedVoucherPromo): SelectedVoucherPromo? = null
}
