/*
 * Shared Int callback whose invoke accepts any index, negative included, and returns.
 */
package app.cart.ui4

internal object IntConsumer : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Silent consumer
    }
}
