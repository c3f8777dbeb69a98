/*
 * Takes a single int and ignores it, returning Unit with no effect.
 */
package app.cart.ui5

internal object IgnoreIntAction : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
