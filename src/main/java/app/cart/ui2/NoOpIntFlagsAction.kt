/*
 * Takes an integer and two boolean flags and does nothing.
 */
package app.cart.ui2

internal object NoOpIntFlagsAction : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(p0: Int, p1: Boolean, p2: Boolean) {}
}
