/*
 * Holds the product list screen's state as LiveData: the products, the page title, the cart info,
 * a cart count, and the result of cart updates. setProductList maps widget entries into
 * ProductModel objects and sets the title. It then fetches cart info, which fills cartInfoState
 * and cartCountState. The internal mutable holders, cartRepository, customerId and
 * updateLocalLoyaltyUseCase are also used by UpdateCartJob, which writes cart results back into
 * this ViewModel.
 */
package app.loyalty5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.domain.CartRepository
import com.fendavel.shop.data.loyalty.model.ProductModel
import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem
import app.routing.launchFlowCollection
import app.errors.getDisplayMessage
import app.analytics.events.LoyaltyAnalytics
import session.UserSession
import app.loyalty2.CartLoyaltyUpdater

class ProductListViewModel(
    userSession: UserSession,
    internal val cartRepository: CartRepository,
    internal val loyaltyAnalytics: LoyaltyAnalytics,
    internal val updateLocalLoyaltyUseCase: CartLoyaltyUpdater
) : ViewModel() {

    private val addToCartState: MutableLiveData<UiState> = MutableLiveData(UiState.Empty)
    internal val updateCartState: MutableLiveData<UpdateCartResult> = MutableLiveData(UpdateCartResult.Empty)
    val updateCartStateLive: LiveData<UpdateCartResult> = updateCartState
    internal val cartInfoState: MutableLiveData<CartResult> = MutableLiveData(CartResult.Loading)
    val cartInfoStateLive: LiveData<CartResult> = cartInfoState
    /**
     * Despite the name, this holds the cart's totalPriceAstroCoin, not a number of items.
     */
    internal val cartCountState: MutableLiveData<Int?> = MutableLiveData(0)
    val cartCountLive: LiveData<Int?> = cartCountState
    private val productListState: MutableLiveData<List<ProductModel>> = MutableLiveData(listOf())
    val productListLive: LiveData<List<ProductModel>> = productListState
    /**
     * Read once at construction. It falls back to 0 when the session has no customer info, and 0
     * is then used for cart requests.
     */
    val customerId: Int = userSession.getCustomerInfo()?.customerId ?: 0
    val addressId = userSession.getCustomerAddress()?.locationId ?: 0
    internal val pageTitleState = MutableLiveData<String>("")
    val pageTitle = pageTitleState

    fun setProductList(title: String, list: List<WidgetEntriesItem>) {
        // ProductModel is built with positional arguments, so this order must match its
        // constructor. coinProgress is converted to Double.
        productListState.value = list.map { ProductModel(it.coin, it.coinLabel, it.coinProgress.toDouble(), it.coinProgressLabel, it.discountPercentage, it.id, it.imageUrl, it.isSpecial, it.name, it.originalCoin, it.productActive, it.productHeight, it.productId, it.productLength, it.productPrice, it.productQuantity, it.productStock, it.productVolume, it.productWeight, it.productWidth, it.quota, it.status, it.locationId) }
        pageTitleState.value = title
        viewModelScope.launchFlowCollection({
            // UpdateCartJob uses the same argument set for its own cart refresh.
            val result = cartRepository.getCartInfo(customerId, 0, 0, "", false, false)
            result.onSuccess { cartInfo ->
                cartInfoState.value = CartResult.Success(cartInfo)
                cartCountState.value = cartInfo.totalPriceAstroCoin
            }.onFailure {
                // On failure, only cartInfoState changes. cartCountState keeps its last value.
                cartInfoState.value = CartResult.Fail(it.getDisplayMessage())
            }
        })
    }
}
