/*
 * Singleton taking an Int and two Booleans; its empty body discards them.
 */
package app.cart.ui4

internal object NoOpIndexToggle : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) {
    }
}
