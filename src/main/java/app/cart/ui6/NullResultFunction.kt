/*
 * Maps any SelectedVoucherPromo to null and ignores its argument.
 */
package app.cart.ui6

object NullResultFunction : (SelectedVoucherPromo) -> Any? {
    override fun invoke(it: SelectedVoucherPromo): Any? = null
}
