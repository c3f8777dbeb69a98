/*
 * Function object taking a quantity and a Cart. It resets the view model's errorMessage to
 * SheetResult.Empty, then runs DynamicSheetDataCoroutine in viewModelScope, which cancels with the
 * view model.
 */
package app.cart.ui3

import androidx.lifecycle.viewModelScope
import app.cart.model.Cart
import cart.CartViewModel
import app.cart.presentation.DynamicSheetDataCoroutine
import app.cart.presentation.SheetResult
import kotlinx.coroutines.launch

class CartSheetDataReference(
    private val cartViewModel: CartViewModel,
) : (Int, Cart) -> Unit {
    override fun invoke(
        quantity: Int,
        product: Cart,
    ) {
        // The reset runs synchronously before the launch, so it happens even if the launched work
        // fails.
        cartViewModel.errorMessage.setValue(SheetResult.Empty)
        cartViewModel.viewModelScope.launch {
            DynamicSheetDataCoroutine(
                viewModel = cartViewModel,
                quantity = quantity,
                product = product,
            )
        }
    }
}
