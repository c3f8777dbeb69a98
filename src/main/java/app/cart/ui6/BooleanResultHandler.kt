/*
 * Reacts to a Boolean result. When it is true, the campaign state goes to Loading, address-history
 * collection starts in that view model's scope, and the update mode switches to EDIT_DETAIL. When
 * it is false, false is stored through saveBooleanPreference.
 */
package app.cart.ui6

import androidx.lifecycle.viewModelScope
import app.cart.presentation.CartStateViewModel
import app.cart.presentation.DetailMode
import app.cart.presentation.LoadAddressHistory
import app.cart.presentation.ProductsState
import app.cart.presentation.SuperCartViewModel
import app.routing.ScreenUtils

class BooleanResultHandler(
    private val campaignViewModel: CartStateViewModel,
    private val cartViewModel: SuperCartViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        if (isSaved) {
            // Loading is set before the collection is launched.
            campaignViewModel.mutableState.setValue(ProductsState.Loading)
            ScreenUtils.launchFlowCollection(
                scope = campaignViewModel.viewModelScope,
                collector = LoadAddressHistory(campaignViewModel, null),
            )
            campaignViewModel.mutableUpdate.setValue(DetailMode.EDIT_DETAIL)
        } else {
            campaignViewModel.saveBooleanPreference(false)
        }
        // Runs on both branches, after the state changes above.
        cartViewModel.refreshCart()
    }
}
