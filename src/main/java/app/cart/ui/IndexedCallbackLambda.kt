/*
 * Adapts a no-argument click into an index callback and ignores the index.
 */
package app.cart.ui

class IndexedCallbackLambda(
    private val onClick: () -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onClick.invoke()
    }
}
