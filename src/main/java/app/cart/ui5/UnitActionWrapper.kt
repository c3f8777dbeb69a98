/*
 * Wraps a no-argument callback and runs it as-is on each invocation.
 */
package app.cart.ui5

import kotlin.jvm.internal.Lambda

internal class UnitActionWrapper(
    private val onUnitAction: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onUnitAction()
    }
}
