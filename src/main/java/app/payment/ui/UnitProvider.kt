/*
 * A no-argument callback that does nothing, for use wherever an empty handler is needed.
 */
package app.payment.ui

object UnitProvider : () -> Unit {
    override fun invoke() = Unit
}
