/*
 * Accepts a list of any element type and a boolean, ignoring both.
 */
package app.cart.ui5

internal object IgnoreListAndFlag : Function2<List<*>, Boolean, Unit> {
    override fun invoke(list: List<*>, bool: Boolean) {
    }
}
