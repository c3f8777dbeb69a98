/*
 * Acts on a validity result and does nothing when it is true. When it is false, it sets
 * activeCartAction to "none" and launches HideVariantSheetAction with null in viewModelScope. It
 * then calls onComplete without waiting for the launched coroutine.
 */
package app.cart.ui4

import androidx.lifecycle.viewModelScope
import app.productcategory.async.HideVariantSheetAction
import app.productcategory.async.ProductCategoryViewModel
import kotlinx.coroutines.launch

internal class OnSessionInvalidAction(
    private val viewModel: ProductCategoryViewModel,
    private val onComplete: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(valid: Boolean) {
        if (!valid) {
            viewModel.activeCartAction.value = "none"
            viewModel.viewModelScope.launch(block = HideVariantSheetAction(viewModel, null))
            onComplete.invoke()
        }
    }
}
