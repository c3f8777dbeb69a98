/*
 * Singleton no-argument callback; calling it has no effect or result.
 */
package app.payment.ui

internal object NoOpCallbackOne : () -> Unit {
    override fun invoke() {}
}
