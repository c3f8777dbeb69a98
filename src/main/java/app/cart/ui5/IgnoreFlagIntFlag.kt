/*
 * A shared callback over a Boolean, an Int and a Boolean whose invoke does nothing.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreFlagIntFlag : Lambda<Unit>(3),
    Function3<Boolean, Int, Boolean, Unit> {
    override fun invoke(
        flag0: Boolean,
        index: Int,
        flag1: Boolean
    ) {
    }
}
