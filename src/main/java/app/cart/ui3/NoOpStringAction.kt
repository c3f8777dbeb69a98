/*
 * Shared string callback that ignores its argument and does nothing.
 */
package app.cart.ui3

public object NoOpStringAction : (String) -> Unit {
    override fun invoke(s: String) {
    }
}
