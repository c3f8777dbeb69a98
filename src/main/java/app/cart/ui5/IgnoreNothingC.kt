/*
 * A shared no-argument callback that does nothing when called.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreNothingC : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
