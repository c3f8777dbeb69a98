/*
 * Switches the loyalty screen to a chosen tier tab and rebuilds that tab's loyalty list against
 * the cart. It posts the tab name into rewardSummary first. It then gathers a tier id, the cart
 * quantities and the customer's new-buyer flag for the repository query. Finally it publishes the
 * result to tabsState.
 */
package app.loyalty5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import util.orZero
import com.fendavel.shop.data.loyalty.model.ProductQuantityInfo
import app.loyalty3.IgnoreStringAction

internal class UpdateSelectedTierTabCoroutine(
    private val viewModel: LoyaltyViewModel,
    private val tabName: String,
    private val cartInfo: CartInfoModel?,
    private val tierIndex: Int
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        // If rewardSummary has no value yet, null is posted.
        viewModel.rewardSummary.postValue(
            viewModel.rewardSummary.value?.copy(
                selectedTierTab = tabName
            )
        )
        val virtualHubResponse = viewModel.loyaltyRepository.fetchVirtualHub().getOrNull()
        // Falls back to tier id 321 when the lookup fails or returns no hub.
        val tierId = virtualHubResponse?.data?.virtualHub ?: 321
        // Cart info is requested up front; it is only awaited when no cart was passed in.
        val cartInfoDeferred = coroutineScope.async {
            viewModel.cartRepository.getCartInfo(viewModel.customerId, 0, 0, "", false, false)
        }
        // A failed fetch gives an empty CartInfoModel, so both quantity lists below end up empty.
        val cartInfo = cartInfo ?: cartInfoDeferred.await().getOrElse { CartInfoModel() }
        val cartSpecialsQuantity = cartInfo.loyaltyCartSpecial?.map {
            ProductQuantityInfo(it.productId.orZero(), it.productQuantity.orZero())
        }.orEmpty()
        val cartProductsQuantity = cartInfo.loyaltyCart?.map {
            ProductQuantityInfo(it.productId.orZero(), it.productQuantity.orZero())
        }.orEmpty()
        // Regular cart lines come first, then specials. A product found in both lists stays as two
        // separate entries.
        val cartQuantity = cartProductsQuantity + cartSpecialsQuantity
        val user = viewModel.userSession.getCustomerInfo()
        // A missing customer counts as not a new buyer, and this flag is passed on as
        // allSpecialVisible.
        val isNewBuyer = user?.isNewBuyer ?: false

        val allLoyalty = viewModel.loyaltyRepository.observeLoyaltyInCart(
            tierIndex = tierIndex,
            tierId = tierId,
            allSpecialVisible = isNewBuyer,
            locationId = tabName,
            cartQuantity = cartQuantity,
            paginator = IgnoreStringAction
        )
        viewModel.tabsState.value = LoyaltyTierState.Success(allLoyalty)
    }

}
