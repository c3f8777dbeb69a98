/*
 * Performs one cart change through the repository and writes the outcome into
 * ProductListViewModel's LiveData. On success it publishes UpdateCartResult.Success and updates
 * the local loyalty data. The loyalty update uses actionSelect 3 when the new quantity is zero and
 * 2 otherwise. It then fetches cart info again. On failure, only updateCartState receives a Fail.
 * run assigns LiveData.value directly, so it must run on the main thread.
 */
package app.loyalty5

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty
import app.routing.launchFlowCollection
import app.errors.getDisplayMessage
import kotlinx.coroutines.launch
import util.orZero

class UpdateCartJob(
    private val viewModel: ProductListViewModel,
    private val changeCartParam: ChangeCartParam,
    private val loyalty: Loyalty
) {
    suspend fun run() {
        val result = viewModel.cartRepository.updateCart(changeCartParam, "")
        // Success and Fail both carry orZero values, so a null productId or quantity is reported
        // as 0.
        result.onSuccess {
            viewModel.updateCartState.value =
                UpdateCartResult.Success(
                    productId = changeCartParam.productId.orZero(),
                    quantity = changeCartParam.productQuantity.orZero()
                )
            // A null quantity also becomes 0 here, so it takes the removal path.
            if (changeCartParam.productQuantity.orZero() == 0) {
                // Quantity dropped to zero: take the item out of the local loyalty data.
                val cartInfo = (viewModel.cartInfoState.value as? CartResult.Success)?.data
                    ?: CartInfoModel()
                viewModel.viewModelScope.launch {
                    viewModel.updateLocalLoyaltyUseCase.updateLoyaltyItems(
                        loyalty = loyalty,
                        cartInfoModel = cartInfo,
                        actionSelect = 3,
                        quantity = 0,
                    ) {
                        // postValue lets this callback deliver from any thread.
                        viewModel.cartInfoState.postValue(CartResult.Success(it))
                    }
                }
            } else {
                // With actionSelect 2 the loyalty data is set to this quantity. For example, a
                // change to 4 passes quantity = 4.
                val newQuantity = changeCartParam.productQuantity.orZero()
                val cartInfo = (viewModel.cartInfoState.value as? CartResult.Success)?.data
                    ?: CartInfoModel()
                viewModel.viewModelScope.launch {
                    viewModel.updateLocalLoyaltyUseCase.updateLoyaltyItems(
                        loyalty = loyalty,
                        cartInfoModel = cartInfo,
                        actionSelect = 2,
                        quantity = newQuantity,
                    ) {
                        viewModel.cartInfoState.postValue(CartResult.Success(it))
                    }
                }
            }
            // This refresh is launched independently of the loyalty coroutine above. Both end by
            // writing cartInfoState, and this refresh also updates cartCountState.
            viewModel.viewModelScope.launchFlowCollection({
                val result = viewModel.cartRepository.getCartInfo(viewModel.customerId, 0, 0, "", false, false)
                result.onSuccess { cartInfo ->
                    viewModel.cartInfoState.value = CartResult.Success(cartInfo)
                    viewModel.cartCountState.value = cartInfo.totalPriceAstroCoin
                }.onFailure {
                    viewModel.cartInfoState.value = CartResult.Fail(it.getDisplayMessage())
                }
            })
        }.onFailure {
            // On failure, cart info and the local loyalty data are left unchanged.
            viewModel.updateCartState.value = UpdateCartResult.Fail(
                productId = changeCartParam.productId.orZero(),
                quantity = changeCartParam.productQuantity.orZero(),
                message = it.getDisplayMessage()
            )
        }
    }
}
