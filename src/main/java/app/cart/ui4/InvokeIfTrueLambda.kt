/*
 * Runs the callback only on true; a false argument is ignored.
 */
package app.cart.ui4

class InvokeIfTrueLambda(private val callback: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected) callback()
    }
}
