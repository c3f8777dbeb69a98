/*
 * Launches HideVariantSheetAction with null in viewModelScope, then calls onCompleted right away
 * without waiting for that coroutine. Unlike the invalid-session action, it leaves
 * activeCartAction unchanged.
 */
package app.cart.ui4

import androidx.lifecycle.viewModelScope
import app.productcategory.async.HideVariantSheetAction
import app.productcategory.async.ProductCategoryViewModel
import kotlinx.coroutines.launch

internal class RefreshProductsAction(
    private val viewModel: ProductCategoryViewModel,
    private val onCompleted: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = HideVariantSheetAction(viewModel, null))
        onCompleted.invoke()
    }
}
