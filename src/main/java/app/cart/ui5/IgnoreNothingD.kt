/*
 * A singleton zero-arity Function0 with an empty invoke and no state.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreNothingD : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
