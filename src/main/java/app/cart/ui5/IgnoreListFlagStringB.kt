/*
 * A shared Function3 taking a star-projected List, a Boolean and a String, and ignoring all three.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreListFlagStringB : Lambda<Unit>(3),
    Function3<List<*>, Boolean, String, Unit> {
    override fun invoke(
        list: List<*>,
        flag: Boolean,
        text: String
    ) {
    }
}
