/*
 * Applies a modifier selection event to productState by building a new selected set from the event
 * kind. It then recomputes the extra, total and unit prices and whether all required modifier ids
 * are selected. The discount fields keep their previous values.
 */
package app.velvivel.viewmodel

import app.velvivel.viewmodel.ProductModifierViewModel.Companion.calculateExtraPrice
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.calculateTotalPrice
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.getDiscountLabel
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.getDiscountText
import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.update

/**
 * Coroutine continuation for modifier selection updates processed asynchronously.
 */
internal suspend fun ProductModifierViewModel.updateSelectedModifierContinuation(
    viewModel: ProductModifierViewModel,
    action: ModifierEvent,
    modifier: SelectedModifier
) {
    viewModel.productState.update { current ->
        val selectedModifier = when (action) {
            // Confirm replaces by modifierId: the first entry sharing the modifier's id is dropped
            // before the new one is added.
            ModifierEvent.Confirm -> {
                val existingModifier = current.selectedModifier.find { item ->
                    item.modifierId == modifier.modifierId
                }
                val removeModifier = current.selectedModifier.toMutableSet()
                if (existingModifier != null) {
                    removeModifier.remove(existingModifier)
                }

                removeModifier + modifier
            }

            // Dismiss adds the modifier as is. The set skips it only when an equal element is
            // already present, so an unequal entry with the same modifierId stays alongside it.
            ModifierEvent.Dismiss -> {
                current.selectedModifier + modifier
            }

            // Retry removes only an element equal to modifier; an entry with the same id but other
            // field values remains.
            ModifierEvent.Retry -> {
                current.selectedModifier - modifier
            }
        }.toImmutableSet()

        // isRequiredModifierSelected is true when the selected ids cover every id in
        // requiredModifier, so an empty requiredModifier always gives true.
        current.copy(
            finalPrice = calculateExtraPrice(
                viewModel,
                selectedModifier,
                current.quantity,
                current.activeProductUiModel
            ),
            baseFinalPrice = calculateTotalPrice(
                viewModel,
                selectedModifier,
                current.quantity,
                current.activeProductUiModel
            ),
            finalProductPrice = viewModel.getUnitPrice(current.quantity, current.activeProductUiModel),
            selectedModifier = selectedModifier,
            isRequiredModifierSelected = selectedModifier.map { it.modifierId }
                .toImmutableSet()
                .containsAll(current.requiredModifier)
        )
    }
}
