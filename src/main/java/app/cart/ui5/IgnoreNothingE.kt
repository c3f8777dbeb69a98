/*
 * A no-op callback of arity zero whose invoke simply returns Unit.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreNothingE : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
