/*
 * Error callback that discards any Throwable it receives and does nothing.
 */
package app.cart.ui5

object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        /* no-op */
    }
}
