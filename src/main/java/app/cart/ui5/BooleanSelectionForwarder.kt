/*
 * Adapts a three-argument callback to a (position, value) callback, always passing false first.
 */
package app.cart.ui5

class BooleanSelectionForwarder(
    private val onChange: (Boolean, Int, Boolean) -> Unit
) : (Int, Boolean) -> Unit {

    override fun invoke(position: Int, value: Boolean) {
        onChange(false, position, value)
    }
}
