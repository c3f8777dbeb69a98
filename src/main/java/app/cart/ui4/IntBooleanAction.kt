/*
 * Singleton for an Int id and checked flag; both are ignored.
 */
package app.cart.ui4

internal object IntBooleanAction : (Int, Boolean) -> Unit {
    override fun invoke(productId: Int, isChecked: Boolean) {
        // no-op
    }
}
