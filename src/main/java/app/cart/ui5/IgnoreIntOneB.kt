/*
 * A stateless Function1 over Int whose invoke body is empty.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreIntOneB : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(index: Int) {}
}
