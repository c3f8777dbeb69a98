/*
 * Callback for a modifier and event pair that performs no action at all.
 */
package app.product.kitchen

import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier

object ModifierNoOpCallbackC : (SelectedModifier, ModifierEvent) -> Unit {
    override fun invoke(
        modifier: SelectedModifier,
        event: ModifierEvent,
    ) = Unit
}
