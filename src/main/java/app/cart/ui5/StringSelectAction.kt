package app.cart.ui5

import app.customer.address.FloatingButtonModel

// Invokes onSelect with the deeplink of the bound model.
internal class StringSelectAction(
    private val onSelect: (String) -> Unit,
    private val key: FloatingButtonModel,
) : () -> Unit {
    /**
     * Each call passes the deeplink of the model bound at construction.
     */
    override fun invoke() {
        onSelect(key.deeplink)
    }
}
