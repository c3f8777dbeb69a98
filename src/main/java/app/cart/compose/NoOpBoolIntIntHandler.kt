/*
 * Shared do-nothing default for ProductCarousel's onCheckboxChange callback, ignoring all
 * arguments.
 */
package app.cart.compose

internal object NoOpBoolIntIntHandler : (Boolean, Int, Int) -> Unit {

    override fun invoke(p1: Boolean, p2: Int, p3: Int) = Unit
}
