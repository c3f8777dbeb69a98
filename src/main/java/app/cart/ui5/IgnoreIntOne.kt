/*
 * A singleton one-argument callback that accepts an Int and ignores it.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreIntOne : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(index: Int) {}
}
