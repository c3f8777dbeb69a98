/*
 * A shared no-op callback taking one Int and returning Unit.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreIntOneC : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(index: Int) {}
}
