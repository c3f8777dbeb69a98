/*
 * Forwards an index to a two-argument callback, with the Boolean argument fixed to false.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

    internal class IndexFalseAction(
    private val onIndexFalse: Function2<Int, Boolean, Unit>
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        onIndexFalse(p1, false)
    }
}
