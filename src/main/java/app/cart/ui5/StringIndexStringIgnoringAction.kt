/*
 * A no-op handler for a string, an index and a second string; none is read.
 */
package app.cart.ui5

internal object StringIndexStringIgnoringAction : Function3<String, Int, String, Unit> {
    override fun invoke(first: String, second: Int, third: String) = Unit
}
