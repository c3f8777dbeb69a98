/*
 * A singleton callback over a Boolean, an Int and a String with an empty invoke body.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreFlagIntStringB : Lambda<Unit>(3),
    Function3<Boolean, Int, String, Unit> {
    override fun invoke(
        flag: Boolean,
        index: Int,
        label: String
    ) {
    }
}
