/*
 * Shared object usable wherever a () -> Unit is required; does nothing.
 */
package app.payment.ui

internal object NoOpCallbackThree : () -> Unit {
    override fun invoke() {}
}
