/*
 * Pairs a modifier id with its chosen variant; equality covers both.
 */
package app.kitchen.modifier

import app.product.ui.ModifierVariantUiModel

data class SelectedModifier(
    val modifierId: Int = 0,
    val modifierVariant: ModifierVariantUiModel = ModifierVariantUiModel()
)
