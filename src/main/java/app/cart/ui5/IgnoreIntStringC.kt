/*
 * A no-op two-argument callback over an Int and a String.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreIntStringC : Lambda<Unit>(2), Function2<Int, String, Unit> {
    override fun invoke(index: Int, text: String) {}
}
