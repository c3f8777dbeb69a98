/*
 * Shared no-op default for CartProductList's onAnimation callback; all arguments are ignored.
 */
package app.cart.compose

internal object NoOpIntBoolBoolHandler : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) = Unit
}
