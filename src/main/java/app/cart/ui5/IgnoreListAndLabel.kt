/*
 * Ignores a list of any element type and a string; nothing happens.
 */
package app.cart.ui5

internal object IgnoreListAndLabel : Function2<List<*>, String, Unit> {
    override fun invoke(list: List<*>, p2: String) {
    }
}
