/*
 * A shared two-argument no-op callback taking an Int and a String.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreIntString : Lambda<Unit>(2), Function2<Int, String, Unit> {
    override fun invoke(index: Int, text: String) {}
}
