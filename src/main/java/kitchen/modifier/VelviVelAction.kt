/*
 * Sealed set of actions, so a `when` over them can be exhaustive.
 */
package kitchen.modifier

sealed class VelviVelAction {
    /**
     * No validation runs on construction, so quantity and ids are stored as given.
     */
    data class UpdateQuantity(
        val productData: VelviVelProductData,
        val quantity: Int,
        val modifierVariantIds: List<Int>, // ids
        val cartId: Int
    ) : VelviVelAction()

    data class AddNewVariant(
        val productId: Int
    ) : VelviVelAction()

    data class OnVisibilityChanges(val visible: Boolean) : VelviVelAction()
    object OnDismissClick  : VelviVelAction()
}
