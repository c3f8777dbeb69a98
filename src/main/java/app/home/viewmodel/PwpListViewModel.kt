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
import session.UserSession
import kotlinx.coroutines.flow.MutableStateFlow

class PwpListViewModel(
    val promoRepository: CampaignApi,
    val cartRepository: CartRepository,
    val userSession: UserSession,
    val preference: AppPreferences,
    val pwpAnalytics: ProductListTracker
) : ViewModel() {

    /**
     * Items start as Empty and the count starts at zero.
     */
    private val _itemsState = MutableStateFlow<HomePwpState>(HomePwpState.Empty)
    val itemsState = _itemsState
    private val _countState = MutableStateFlow(PwpListState(0))
    val countState = _countState
    private val _screenState = MutableLiveData<AtcState>()
    val screenState: LiveData<AtcState> = _screenState
    private val _bannerState = MutableLiveData<CartState>()
    val bannerState: LiveData<CartState> = _bannerState

    /**
     * Builds analytics item parameters. The list position is one-based, so index 0 gives "1".
     * Brand, category, variant and category4 are always empty. Quantity carries the product limit,
     * category5 the discount price and category3 the daily campaign limit.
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
