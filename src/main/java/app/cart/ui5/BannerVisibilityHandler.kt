/*
 * Forwards each category to onBannerVisibility together with the value visibleFlag holds when the
 * call is made, not when the handler was built.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.CategoryDataUiModel

private class BannerVisibilityHandler(
    private val onBannerVisibility: (CategoryDataUiModel, Boolean) -> Unit,
    private val visibleFlag: MutableState<Boolean>
) : (CategoryDataUiModel) -> Unit {
    override fun invoke(category: CategoryDataUiModel) {
        onBannerVisibility(category, visibleFlag.value)
    }
}
