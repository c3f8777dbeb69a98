/*
 * A stateless Function0 whose invoke returns Unit without doing any work.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

private object IgnoreNothingB : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
