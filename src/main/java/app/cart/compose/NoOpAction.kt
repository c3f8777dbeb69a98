/*
 * Shared no-op default for the onSelect callback of CartProductList.
 */
package app.cart.compose

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
