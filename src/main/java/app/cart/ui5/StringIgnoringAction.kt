/*
 * A no-op handler for a single string, which is discarded without being read.
 */
package app.cart.ui5

internal object StringIgnoringAction : Function1<String, Unit> {
    override fun invoke(string: String) = Unit
}
