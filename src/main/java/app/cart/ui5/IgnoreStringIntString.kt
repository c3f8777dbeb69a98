/*
 * A singleton no-op callback taking a String, an Int and another String.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreStringIntString : Lambda<Unit>(3),
    Function3<String, Int, String, Unit> {
    override fun invoke(
        role: String,
        index: Int,
        label: String
    ) {
    }
}
