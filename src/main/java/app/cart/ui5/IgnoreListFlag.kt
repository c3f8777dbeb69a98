/*
 * A no-op callback taking a list of any element type and a Boolean.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreListFlag : Lambda<Unit>(2), Function2<List<*>, Boolean, Unit> {
    override fun invoke(list: List<*>, flag: Boolean) {}
}
