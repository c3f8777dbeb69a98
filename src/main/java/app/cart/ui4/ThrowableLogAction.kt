/*
 * Singleton Throwable callback; the error passed in is neither rethrown nor recorded.
 */
package app.cart.ui4

internal object ThrowableLogAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // no-op
    }
}
