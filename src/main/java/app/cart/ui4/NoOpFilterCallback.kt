/*
 * Stateless singleton that accepts an index and two flags, ignoring all three.
 */
package app.cart.ui4

internal object NoOpFilterCallback : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) {
    }
}
