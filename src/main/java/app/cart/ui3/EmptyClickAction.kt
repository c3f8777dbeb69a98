/*
 * Acts as a shared callback that does nothing, used as CompensationDisclaimer's default onClose.
 */
package app.cart.ui3

internal object EmptyClickAction : () -> Unit {
    override fun invoke() {}
}
