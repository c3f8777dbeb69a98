/*
 * A singleton Function2 over a star-projected List and a Boolean, doing nothing.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreListFlagB : Lambda<Unit>(2), Function2<List<*>, Boolean, Unit> {
    override fun invoke(list: List<*>, flag: Boolean) {}
}
