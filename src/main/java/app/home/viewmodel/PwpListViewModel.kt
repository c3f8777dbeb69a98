/*
 * Holds the state for a campaign's product list screen: items and counts in StateFlows, and the
 * add-to-cart result and cart state in LiveData. Loading, adding to the cart and saving snackbars
 * are passed to package-level helpers and classes that receive this view model, and these write
 * into its internal state holders. It also builds the analytics parameter map for a single listed
 * product.
 */
package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activitysheet.PwpContent
import app.analytics.events.ProductListTracker
import app.campaign.api.CampaignApi
import app.prefs.AppPreferences
import app.cart.domain.CartRepository
import app.state.AtcState
import app.state.CartState
import app.state.HomePwpState
import app.state.PwpListState
import com.fendavel.shop.data.notification.model.SnackbarType
import session.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PwpListViewModel(
    val promoRepository: CampaignApi,
    val cartRepository: CartRepository,
    val userSession: UserSession,
    val preference: AppPreferences,
    val pwpAnalytics: ProductListTracker
) : ViewModel() {

    /**
     * Starts as HomePwpState.Empty. The public itemsState refers to this same flow object.
     */
    internal val mutableItemsState = MutableStateFlow<HomePwpState>(HomePwpState.Empty)
    val itemsState = mutableItemsState
    internal val mutableCountState = MutableStateFlow(PwpListState())
    val countState = mutableCountState
    internal val mutableScreenState = MutableLiveData<AtcState>()
    val screenState: LiveData<AtcState> = mutableScreenState
    internal val mutableBannerState = MutableLiveData<CartState>()
    val bannerState: LiveData<CartState> = mutableBannerState

    /** The cart of the current navigation, for the cart id the list's adds carry; set on the main thread. */
    suspend fun loadBanners() = withContext(Dispatchers.Main) { fetchCartUtils(this@PwpListViewModel) }

    /** The campaign's products, split into those the cart is eligible for and the others. */
    suspend fun loadItems() = PwpCampaignFetcher(this).fetchPwpCampaign()

    /** Adds the product at its campaign price; the result reaches [screenState]. */
    fun addProductToCart(product: ProductWeightDataModel, param: ChangeCartParam) {
        // The block object gets this view model, the product and the param. It runs in
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = PwpAddProductToCartCoroutine(this, product, param))
    }

    fun saveSnackbarMessage(message: String, type: SnackbarType) = saveSnackbarMessageContinuation(this, message, type)

    /**
     * Each product becomes an analytics item. For example, index 0 gives an item_list_id of "1".
     * Brand, category, variant and item_category4 are always empty strings. The discount price and
     * the daily campaign limit are sent as strings in item_category5 and item_category3, and the
     * campaign limit is sent as the quantity.
     */
    fun buildItemParams(index: Int, product: PwpContent): HashMap<String,Any>{
        return hashMapOf(
            "item_id" to product.productId.toString(),
            "item_name" to product.productName,
            "price" to product.price,
            "item_brand" to "",
            "item_category" to "",
            "item_variant" to "",
            "item_list_id" to (index+1).toString(),
            "quantity" to product.limit,
            "item_category5" to product.discountPrice.toString(),
            "item_category3" to product.globalCampaignLimitPerDay.toString(),
            "item_category4" to ""
        )
    }
}
