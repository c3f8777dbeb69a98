/*
 * Loads a product list, fetches the regular and super PWP promo lists for a location, and sends
 * PWP analytics events. Each fetch first publishes a Loading state, then cancels the previous job
 * of its kind, so only the latest request for a location updates the UI. Both fetches share the
 * per-location promo record in UserSession. A non-empty result marks the location as having a
 * promo. An empty result after leaving a location that had one posts a one-time toast and marks
 * the new location as having none.
 */
package app.cart.presentation

import analytics.CommonPropertyModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.api.CampaignApi
import com.fendavel.shop.core.network.model.PwpAndLocationExist
import com.fendavel.shop.data.campaign.network.model.request.PwpRequestParam
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import session.UserSession
import app.analytics.events.ProductListTracker

/**
 * Both promo fetches and every tracking method read or write the same UserSession, so their promo
 * record and analytics properties come from one place.
 */
class PwpViewModel(
    private val productRepository: ProductService2,
    internal val pwpAnalytics: ProductListTracker,
    internal val userSession: UserSession,
    internal val favoriteRepository: FavoriteService2,
    private val promoRepository: CampaignApi,
) : ViewModel() {

    /**
     * Goes Idle at the start of each load, then Success or Error when the request finishes.
     */
    private val mutableProductList = MutableLiveData<ProductListState>()
    val productList: LiveData<ProductListState> = mutableProductList

    /**
     * Starts as Dismiss. This class never writes it again, but other code in the module can,
     * because it is internal and a var.
     */
    internal var mutableSelectionState = MutableLiveData<UiEvent>(UiEvent.Dismiss)
    val selectionState: LiveData<UiEvent> = mutableSelectionState

    /**
     * Written through value, so collectors see updates synchronously. The super state below uses
     * postValue instead, so its updates arrive later on the main thread.
     */
    private var mutablePwpState = MutableStateFlow<PwpState>(PwpState.Loading)
    val pwpUiState = mutablePwpState

    private val mutableSuperPwpState = MutableLiveData<PwpState>(PwpState.Loading)
    val superPwpState: LiveData<PwpState> = mutableSuperPwpState

    private var mutableToastMessage = MutableLiveData<String>()
    val toastMessage: LiveData<String> = mutableToastMessage

    private val mutablePwpContents = MutableLiveData<List<Content>>()
    val pwpContents: LiveData<List<Content>> = mutablePwpContents

    private val mutableSuperPwpContents = MutableLiveData<List<Content>>()
    val superPwpContents: LiveData<List<Content>> = mutableSuperPwpContents

    /**
     * Hold the last launched fetch of each kind so a repeat call can cancel it before starting a
     * new one.
     */
    private var pwpJob: Job? = null
    private var superPwpJob: Job? = null

    /**
     * Only this class can set it, and both fetches set it to false before launching. The toast
     * condition therefore reads false unless it changes in the meantime.
     */
    var isLoading = mutableStateOf(false)
        private set

    /**
     * Idle is posted before launching, so observers clear any earlier result before the new
     * Success or Error arrives.
     */
    fun getProductList(productId: Int, loc: String) {
        mutableProductList.postValue(ProductListState.Idle)

        viewModelScope.launch {
            productRepository.getProductReviews(productId, 100, loc)
                .onSuccess { productList ->
                    mutableProductList.postValue(ProductListState.Success(productList))
                }
                .onFailure { error ->
                    mutableProductList.postValue(ProductListState.Error(error))
                }
        }
    }

    fun fetchPwpList(locId: Int) {
        mutablePwpState.value = PwpState.Loading
        isLoading.value = false
        val requestParamPwp = PwpRequestParam(
            locationId = locId,
            page = 8,
            cartAction = "GET_CART",
            validateType = "list"
        )

        // Cancelling the previous fetch stops a slower response for an older location from
        // overwriting the state for this one.
        pwpJob?.cancel()

        pwpJob = viewModelScope.launch {

            promoRepository.getPwp(requestParamPwp.copy(isSuper = false))
                .onSuccess { pwpResponse ->
                    mutablePwpState.value = PwpState.Success(pwpResponse)
                    // A null content list leaves the previously posted contents in place. An empty
                    // list replaces them.
                    pwpResponse.data.content?.let {
                        mutablePwpContents.postValue(it)
                    }
                    // For example, if the stored record is (5, true) and location 7 returns empty
                    // content, the toast is posted and (7, false) is stored. A second empty fetch
                    // for 7 then matches the stored location, so no toast is shown. If no record
                    // exists, the pwpExist check compares null with true and fails, so no toast is
                    // shown.
                    if (!pwpResponse.data.content.isNullOrEmpty()) {
                        userSession.setPwpAndLocationExist(
                            PwpAndLocationExist(
                                locationId = locId,
                                pwpExist = true
                            )
                        )
                    } else if (userSession.getPwpAndLocationExist()?.getLocationId() != -1 &&
                        userSession.getPwpAndLocationExist()?.getLocationId() != locId &&
                        userSession.getPwpAndLocationExist()?.getPwpExist() == true &&
                        pwpResponse.data.content.isNullOrEmpty() &&
                        !isLoading.value
                    ) {
                        mutableToastMessage.postValue("Ups, promo Tebus Murah belum tersedia buat lokasimu. Cek lagi lain kali, ya.")
                        userSession.setPwpAndLocationExist(
                            PwpAndLocationExist(
                                locationId = locId,
                                pwpExist = false
                            )
                        )
                    }
                }.onFailure {
                    // Cancelling an earlier job ends in this exception, which is ignored so a
                    // superseded fetch does not flip the state to Fail.
                    if (it !is CancellationException) {
                        // A failure without a message produces Fail with an empty string.
                        mutablePwpState.value = PwpState.Fail(it.message ?: "")
                    }
                }
        }
    }

    /**
     * Follows the same flow as fetchPwpList with isSuper set to true. Its states and contents go
     * to separate LiveData, but it writes the same UserSession record and toast. A super and a
     * regular fetch for the same location can therefore overwrite each other's pwpExist flag.
     */
    fun fetchSuperPwpList(locId: Int) {
        mutableSuperPwpState.postValue(PwpState.Loading)
        isLoading.value = false
        val requestParamPwp = PwpRequestParam(
            locationId = locId,
            page = 8,
            cartAction = "GET_CART",
            validateType = "list"
        )

        // This cancels only a previous super fetch. A regular fetch in progress keeps running.
        superPwpJob?.cancel()

        superPwpJob = viewModelScope.launch {

            promoRepository.getPwp(requestParamPwp.copy(isSuper = true))
                .onSuccess { pwpResponse ->
                    mutableSuperPwpState.postValue(PwpState.Success(pwpResponse))
                    // As in the regular fetch, null content keeps the earlier super contents.
                    pwpResponse.data.content?.let {
                        mutableSuperPwpContents.postValue(it)
                    }

                    if (!pwpResponse.data.content.isNullOrEmpty()) {
                        userSession.setPwpAndLocationExist(
                            PwpAndLocationExist(
                                locationId = locId,
                                pwpExist = true
                            )
                        )
                    } else if (userSession.getPwpAndLocationExist()?.getLocationId() != -1 &&
                        userSession.getPwpAndLocationExist()?.getLocationId() != locId &&
                        userSession.getPwpAndLocationExist()?.getPwpExist() == true &&
                        pwpResponse.data.content.isNullOrEmpty() &&
                        !isLoading.value
                    ) {
                        mutableToastMessage.postValue("Ups, promo Tebus Murah belum tersedia buat lokasimu. Cek lagi lain kali, ya.")
                        userSession.setPwpAndLocationExist(
                            PwpAndLocationExist(
                                locationId = locId,
                                pwpExist = false
                            )
                        )
                    }
                }
                .onFailure {
                    // The same cancellation filter applies, so a superseded super fetch leaves the
                    // state unchanged.
                    if (it !is CancellationException) {
                        mutableSuperPwpState.postValue(PwpState.Fail(it.message ?: ""))
                    }
                }
        }
    }

    fun trackAddToCart(changeCartParam: ChangeCartParamAnalytics, isPwpPage: Boolean) {
        // The product price is sent under both price and item_category5. Brand, category and
        // variant are sent as empty strings. item_id keeps its original type here, while
        // trackRemoveFromCart converts it to a string.
        val map: HashMap<String, Any?> = hashMapOf(
            "item_id" to changeCartParam.productId,
            "item_name" to changeCartParam.productName,
            "price" to changeCartParam.productPrice,
            "item_brand" to "",
            "item_category" to "",
            "item_variant" to "",
            "item_category4" to changeCartParam.productCategory,
            "item_category5" to changeCartParam.productPrice,
            "quantity" to changeCartParam.productQuantity
        )
        // A blank type counts as PWP, a missing one as a campaign product
        val productType = if (changeCartParam.pwpType == PwpType.PWP.name ||
            changeCartParam.pwpType?.isBlank() == true
        ) {
            "pwp product - minimum trx"
        } else {
            "campaign product"
        }
        // Off the PWP page, a fixed minimum-transaction label is used and productType is not
        // included.
        val eventLabel = if (isPwpPage) {
            "click add to cart on product card pwp page - $productType"
        } else {
            "click add to cart on pwp page - minimum trx"
        }
        // Arguments are passed by position. The fourth joins campaign and rule IDs, for example 12
        // and 3 become "12 - 3". A user ID that is not numeric is sent as null.
        val commonProperty = CommonPropertyModel(
            "add_to_cart",
            "pwp page",
            eventLabel,
            "${changeCartParam.pwpCampaignId} - ${changeCartParam.pwpRuleId}",
            userSession.getAddress()?.locationId,
            "pwp",
            userSession.getUserId().toIntOrNull()
        )
        pwpAnalytics.trackAddToCart(commonProperty, map)
    }

    fun trackCartProductClick(position: Int, itemAvailable: Boolean) {
        // The availability flag becomes the label suffix. For example, false gives "... minimum
        // trx - ineligible".
        val eligibility = if (itemAvailable) "eligible" else "ineligible"
        // The card position is passed as a string in the slot that the add and remove events fill
        // with campaign and rule IDs.
        val commonProperty = CommonPropertyModel(
            "click_button",
            "cart",
            "click cari produk - pwp product - minimum trx - $eligibility",
            position.toString(),
            userSession.getAddress()?.locationId,
            "cart",
            userSession.getUserId().toIntOrNull()
        )
        pwpAnalytics.trackCartProductClick(commonProperty)
    }

    fun trackRemoveFromCart(param: ChangeCartParamAnalytics) {
        // Uses the same key layout as trackAddToCart, so removal events line up with add events in
        // reports.
        val map: HashMap<String, Any?> = hashMapOf(
            "item_id" to param.productId.toString(),
            "item_name" to param.productName,
            "price" to param.productPrice,
            "item_brand" to "",
            "item_category" to "",
            "item_variant" to "",
            "item_category4" to param.productCategory,
            "item_category5" to param.productPrice,
            "quantity" to param.productQuantity
        )
        val commonProperty = CommonPropertyModel(
            "remove_from_cart",
            "pwp page",
            "remove qty on product card - pwp page",
            "${param.pwpCampaignId} - ${param.pwpRuleId}",
            userSession.getAddress()?.locationId,
            "pwp",
            userSession.getUserId().toIntOrNull()
        )
        pwpAnalytics.trackRemoveFromCart(commonProperty, map)
    }
}
