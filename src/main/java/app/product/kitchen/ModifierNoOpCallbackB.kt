/*
 * Ignores both the modifier and the event it receives; holds no state.
 */
package app.product.kitchen

import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier

object ModifierNoOpCallbackB : (SelectedModifier, ModifierEvent) -> Unit {
    override fun invoke(
        modifier: SelectedModifier,
        event: ModifierEvent,
    ) = Unit
}
