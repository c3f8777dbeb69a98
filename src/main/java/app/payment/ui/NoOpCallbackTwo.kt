/*
 * Singleton empty callback taking no arguments and performing no work.
 */
package app.payment.ui

internal object NoOpCallbackTwo : () -> Unit {
    override fun invoke() {}
}
