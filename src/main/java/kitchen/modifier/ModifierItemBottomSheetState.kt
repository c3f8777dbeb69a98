/*
 * Modifier bottom-sheet state. The defaults describe a hidden sheet with an empty product, no
 * modifiers and both flags off.
 */
package kitchen.modifier

import app.cart.modifier.ModifierItemUiModel

data class ModifierItemBottomSheetState(
    val visible: Boolean = false,
    val product: VelviVelProductData = VelviVelProductData(),
    val modifierVariantList: List<ModifierItemUiModel> = emptyList(),
    val isSuper: Boolean = false,
    val skipVariantChecking: Boolean = false
)
