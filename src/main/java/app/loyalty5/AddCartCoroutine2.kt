/*
 * Adds a product to the cart through the view model's cart repository and reports the result on
 * updateCartState as Success or Fail, keyed by product id and quantity. On success it launches two
 * separate coroutines in the view model's scope: one refreshes the local loyalty items, and the
 * other runs UpdateCartInfoJob. run returns without waiting for either coroutine.
 */
package app.loyalty5

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty
import app.errors.getDisplayMessage
import util.orZero
import kotlinx.coroutines.launch

class AddCartCoroutine2(
    private val viewModel: ProductListViewModel,
    private val param: ChangeCartParam,
    private val loyalty: Loyalty
) {

    suspend fun run() {
        viewModel.cartRepository.addToCart(param, "")
            .onSuccess {
                viewModel.updateCartState.value =
                    UpdateCartResult.Success(
                        productId = param.productId.orZero(),
                        quantity = param.productQuantity.orZero()
                    )
                val response = viewModel.cartInfoState.value as? CartResult.Success
                // If cartInfoState does not hold a Success right now, an empty CartInfoModel is
                // used as the base.
                val cartInfo = response?.data ?: CartInfoModel()

                // This is launched separately, so its order against UpdateCartInfoJob is not
                // fixed. Its result is posted back into cartInfoState.
                viewModel.viewModelScope.launch {
                    viewModel.updateLocalLoyaltyUseCase.updateLoyaltyItems(loyalty, cartInfo, 1, 1) {
                        viewModel.cartInfoState.postValue(CartResult.Success(it))
                    }
                }
                viewModel.viewModelScope.launch {
                    UpdateCartInfoJob(viewModel).run()
                }
            }.onFailure { error ->
                viewModel.updateCartState.value =
                    UpdateCartResult.Fail(
                        productId = param.productId.orZero(),
                        quantity = param.productQuantity.orZero(),
                        message = error.getDisplayMessage()
                    )
            }
    }

}
