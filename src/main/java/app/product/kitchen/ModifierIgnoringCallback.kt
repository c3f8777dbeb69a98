/*
 * Two-argument callback that ignores the selected modifier and its event, returning Unit.
 */
package app.product.kitchen

import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier

object ModifierIgnoringCallback : (SelectedModifier, ModifierEvent) -> Unit {
    override fun invoke(
        modifier: SelectedModifier,
        event: ModifierEvent,
    ) = Unit
}
