/*
 * Sends a quantity change for a loyalty item to the cart and posts the outcome to tierState as
 * Success or Fail. On success it updates or removes the matching temporary loyalty item. It then
 * calls getAllWidget(false) to reload.
 */
package app.loyalty5

import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.Loyalty
import util.orZero
import app.errors.getDisplayMessage

internal class UpdateSuperCartCoroutine(
    private val viewModel: LoyaltyViewModel,
    private val param: ChangeCartParam,
    private val loyalty: Loyalty
) {
    suspend fun run() {
        viewModel.cartRepository.updateCart(param, "")
            .onSuccess {
                viewModel.tierState.postValue(
                    UpdateCartResult.Success(
                        productId = param.productId.orZero(),
                        quantity = param.productQuantity.orZero()
                    )
                )
                // Only an explicit quantity of 0 removes the item. A null quantity takes the
                // update path, using its orZero value.
                if (param.productQuantity == null || param.productQuantity != 0) {
                    viewModel.updateLoyaltyTemporaryItem(loyalty, param.productQuantity.orZero())
                } else {
                    viewModel.removeLoyaltyTemporaryItem(loyalty)
                }
                viewModel.getAllWidget(false)
            }.onFailure { error ->
                viewModel.tierState.postValue(
                    UpdateCartResult.Fail(
                        productId = param.productId.orZero(),
                        quantity = param.productQuantity.orZero(),
                        message = error.getDisplayMessage()
                    )
                )
            }
    }
}
