/*
 * Handles the edit-detail switch. Turning it on shows the loading state, starts loading address
 * history and sets edit mode. Turning it off stores false in a preference. In both cases the cart
 * view model's state is refreshed at the end.
 */
package app.cart.view

import androidx.lifecycle.viewModelScope
import app.cart.presentation.CartStateViewModel
import cart.CartViewModel
import app.cart.presentation.DetailMode
import app.cart.presentation.LoadAddressHistory
import app.cart.presentation.ProductsState
import app.routing.ScreenUtils

class EditDetailToggleAction(
    private val viewModel: CartStateViewModel,
    private val controller: CartViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        if (checked) {
            viewModel.mutableState.value = ProductsState.ProductsLoading
            ScreenUtils.launchFlowCollection(viewModel.viewModelScope, LoadAddressHistory(viewModel))
            viewModel.mutableUpdate.value = DetailMode.EDIT_DETAIL
        } else {
            viewModel.saveBooleanPreference(false)
        }
        controller.refreshCartState()
    }
}
