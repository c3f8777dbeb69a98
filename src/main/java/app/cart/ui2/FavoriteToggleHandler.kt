/*
 * Toggles a product's favorite status. It builds a FavoriteRequest from the product id and the
 * favorite flag, then runs the submission in the view model's coroutine scope. Because the call is
 * launched, invoke returns before the request completes.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.cart.presentation.PwpViewModel
import app.cart.presentation.FavoriteSubmission
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

class FavoriteToggleHandler(
    val viewModel: PwpViewModel,
    val loadingState: MutableState<Boolean>,
) : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(productId: Int, isFavorite: Boolean, selected: Boolean) {
        val request = FavoriteRequest(productId, isFavorite)
        // The state is read here, its value is not used
        loadingState.value
        viewModel.viewModelScope.launch { FavoriteSubmission(viewModel, request)() }
    }
}
