/*
 * A singleton zero-argument callback whose invoke has an empty body and no effect.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreNothingA : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
