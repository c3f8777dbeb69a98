/*
 * Wraps onModifierSelected and relays every call's modifier and event to it unchanged and in the
 * same order, adding no logic of its own.
 */
package app.product.kitchen

import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier

class ModifierSelectionForwarder(
    private val onModifierSelected: (SelectedModifier, ModifierEvent) -> Unit,
) : (SelectedModifier, ModifierEvent) -> Unit {
    override fun invoke(
        selected: SelectedModifier,
        event: ModifierEvent,
    ) = onModifierSelected(selected, event)
}
