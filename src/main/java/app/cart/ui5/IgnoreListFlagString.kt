/*
 * A stateless three-argument callback over a list, a Boolean and a String that does nothing.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreListFlagString : Lambda<Unit>(3),
    Function3<List<*>, Boolean, String, Unit> {
    override fun invoke(list: List<*>, flag: Boolean, text: String) {}
}
