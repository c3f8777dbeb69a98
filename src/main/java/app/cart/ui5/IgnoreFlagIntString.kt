/*
 * A no-op three-argument callback taking a Boolean, an Int and a String, none of them read.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreFlagIntString : Lambda<Unit>(3),
    Function3<Boolean, Int, String, Unit> {
    override fun invoke(
        flag: Boolean,
        index: Int,
        label: String
    ) {
    }
}
