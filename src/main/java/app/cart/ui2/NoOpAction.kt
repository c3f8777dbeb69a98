/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package app.cart.ui2

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
