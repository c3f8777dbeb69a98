/*
 * Reads isEnabled on every invoke, so a toggle reports the current state value rather than its
 * value when the forwarder was built.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.CategoryDataUiModel

// Forwarder for onProductToggle with isEnabled capture
internal class ProductToggleForwarder(
    private val onProductToggle: (CategoryDataUiModel, Boolean) -> Unit,
    private val isEnabled: MutableState<Boolean>
) : Function1<CategoryDataUiModel, Unit> {
    override fun invoke(product: CategoryDataUiModel) {
        onProductToggle(product, isEnabled.value)
    }
}
