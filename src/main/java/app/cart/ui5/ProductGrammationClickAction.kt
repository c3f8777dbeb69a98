/*
 * Adapts a (position, productGrammation) callback to onProductSelected, always passing false as
 * the selected flag.
 */
package app.cart.ui5

class ProductGrammationClickAction(
    private val onProductSelected: (selected: Boolean, position: Int, productGrammation: String) -> Unit
) : (Int, String) -> Unit {

    override fun invoke(position: Int, productGrammation: String) {
        onProductSelected(false, position, productGrammation)
    }
}
