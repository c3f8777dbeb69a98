/*
 * Singleton single-Int callback; the argument is received and never read.
 */
package app.cart.ui4

internal object IntSinkAction : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // no-op
    }
}
