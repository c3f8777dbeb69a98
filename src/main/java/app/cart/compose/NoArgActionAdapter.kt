/*
 * Wraps a no-argument action as a function object that forwards each call to it.
 */
package app.cart.compose

class NoArgActionAdapter(
    private val action: () -> Unit
) : () -> Unit {
    override operator fun invoke() = action()
}
