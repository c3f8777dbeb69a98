/*
 * Immutable bottom-sheet state; a default instance is hidden with quantity 1 and empty ids, and
 * updates need copy().
 */
package kitchen.modifier

data class VelviVelBottomSheetState(
    val visible: Boolean = false,
    val cartId: Int = 0,
    val productId: Int = 0,
    val quantity: Int = 1,
    val isPwp: Boolean = false,
    val editCartType: String = "",
    val modifierAttribute: VelviVelAttribute = VelviVelAttribute(),
    val activeModifiers: List<Int> = emptyList(), //ids
    val isSuper: Boolean = false,
    val disableVariantChange: Boolean = false
)
