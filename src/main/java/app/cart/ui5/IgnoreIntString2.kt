/*
 * A singleton Function2 over Int and String whose invoke does nothing.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreIntString2 : Lambda<Unit>(2), Function2<Int, String, Unit> {
    override fun invoke(index: Int, text: String) {}
}
