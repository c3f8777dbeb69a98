/*
 * Stateless (SelectedModifier, ModifierEvent) -> Unit whose invoke does nothing with either
 * argument.
 */
package app.product.kitchen

import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier

object ModifierNoOpCallbackAlt : (SelectedModifier, ModifierEvent) -> Unit {
    override fun invoke(
        modifier: SelectedModifier,
        event: ModifierEvent,
    ) = Unit
}
