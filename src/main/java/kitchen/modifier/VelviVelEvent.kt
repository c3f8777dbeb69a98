/*
 * Sealed set of UI events; OnSubmitClick carries no cartId, unlike UpdateQuantity in
 * VelviVelAction.
 */
package kitchen.modifier

sealed class VelviVelEvent {
    data class OnSubmitClick(
        val productData: VelviVelProductData,
        val quantity: Int,
        val modifierVariantIds: List<Int>
    ) : VelviVelEvent()

    object OnCloseClick : VelviVelEvent()

    data class OnVisibilityChanges(val visible: Boolean) : VelviVelEvent()

}
