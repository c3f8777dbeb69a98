/*
 * A () -> Unit that does nothing; CardFormScreen's default onBack.
 */
package app.payment.ui2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
