/*
 * Shared no-op default for ProductCarousel's onTabSelect; both indices are ignored.
 */
package app.cart.compose

internal object NoOpIntIntHandler : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) = Unit
}
