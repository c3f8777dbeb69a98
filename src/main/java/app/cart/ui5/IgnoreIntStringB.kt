/*
 * A stateless callback receiving an Int and a String and ignoring both.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreIntStringB : Lambda<Unit>(2), Function2<Int, String, Unit> {
    override fun invoke(index: Int, text: String) {}
}
