/*
 * A stateless singleton Function3 of Boolean, Int and Boolean that ignores all three arguments.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreFlagIntFlagB : Lambda<Unit>(3),
    Function3<Boolean, Int, Boolean, Unit> {
    override fun invoke(
        flag0: Boolean,
        index: Int,
        flag1: Boolean
    ) {
    }
}
