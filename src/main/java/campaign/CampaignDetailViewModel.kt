package campaign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.cart.domain.CartRepository
import campaignstate.CampaignDetailState
import com.fendavel.shop.data.campaign.model.FlexiCampaignDetailDataModel
import com.fendavel.shop.data.campaign.network.model.request.CheckListedCartFlexi
import com.fendavel.shop.data.campaign.network.model.request.GetFlexiCampaignRequest
import com.fendavel.shop.data.campaign.network.model.response.GetFlexiCampaign
import com.fendavel.shop.data.campaign.network.service.PromoService
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import productmodel.ProductDetail
import session.UserSession
import util.orZero
import validator.AdditionalValidatorInfo

/**
 * A campaign bundle's page (flexi combo / kombo hemat): the campaign [flexyId] of [promoName], its
 * products, how many of each the cart holds, and adding them to the cart.
 */
class CampaignDetailViewModel(
    private val promoService: PromoService,
    private val cartRepository: CartRepository,
    private val userSession: UserSession,
) : ViewModel() {
    val flexyId = MutableLiveData<Int>()
    val promoName = MutableLiveData<String>()

    private val products = MutableStateFlow<List<FlexiCampaignDetailDataModel.Product>>(emptyList())
    /** The bundle's products, as the page's list pages them. */
    val state: StateFlow<Flow<PagingData<FlexiCampaignDetailDataModel.Product>>> = MutableStateFlow(products.map { PagingData.from(it) })

    private val detail = MutableStateFlow<CampaignDetailState>(CampaignDetailState.Loading)
    val detailState: Flow<CampaignDetailState> = detail

    /** The promo quota left of the product last added. */
    val validatorState = MutableStateFlow(AdditionalValidatorInfo())
    /** Products offered beside the bundle's. */
    val favoritesState = MutableStateFlow(emptyList<ProductDetail>())
    /** How many of each product (by id) the cart holds. */
    val cartQuantities = MutableStateFlow(emptyMap<Int, Int>())
    /** Why the last add to cart was refused; empty when it was not. */
    val cartError = MutableStateFlow("")

    /** Loads the campaign each time the page is given its id (the activity posts it). */
    fun fetchCampaignDetail() {
        viewModelScope.launch { flexyId.asFlow().collect { load(it) } }
    }

    /** Loads the campaign again, once its id is known. */
    fun refreshDetail() {
        val id = flexyId.value ?: return
        viewModelScope.launch { load(id) }
    }

    /** Reads the cart's lines, so the list shows what each product already has in it. */
    fun getListPaymentMethod() {
        viewModelScope.launch {
            cartRepository.getCartInfo(userSession.getCustomerId().orZero(), 0, 0, "", false, false).onSuccess { info ->
                cartQuantities.value = info.carts.orEmpty().associate { it.productId.orZero() to it.productQuantity.orZero() }
            }
        }
    }

    /** Puts one more of [product] into the cart; [onAdded] gets the promo quota left and the quantity the cart now holds. */
    fun addToCart(product: FlexiCampaignDetailDataModel.Product, onAdded: (AdditionalValidatorInfo, Int) -> Unit) {
        viewModelScope.launch {
            cartRepository.addToCart(ChangeCartParam(productId = product.productId, productQuantity = 1), "cart")
                .onSuccess {
                    cartQuantities.value = cartQuantities.value + (product.productId to it.productQuantity)
                    cartError.value = ""
                    validatorState.value = AdditionalValidatorInfo(product.customerProductQuota)
                    onAdded(validatorState.value, it.productQuantity)
                }
                .onFailure { cartError.value = it.message.orEmpty() }
        }
    }

    private suspend fun load(id: Int) {
        val location = userSession.selectedAddress()?.locationId.orZero()
        val request = GetFlexiCampaignRequest(
            pageSize = PAGE_SIZE,
            productPageSize = PAGE_SIZE,
            checkListedCart = listOf(CheckListedCartFlexi(locationType = promoName.value.orEmpty(), locationId = location)),
        )
        runCatching { promoService.getFlexiCampaign(id, request) }
            .onSuccess { response ->
                val campaign = response.data?.getFlexiCampaigns?.toDataModel() ?: FlexiCampaignDetailDataModel()
                products.value = campaign.products
                detail.value = CampaignDetailState.Success(campaign)
            }
            .onFailure { detail.value = CampaignDetailState.Error(it.message.orEmpty()) }
    }

    private fun GetFlexiCampaign.toDataModel() = FlexiCampaignDetailDataModel(
        campaignLabel = campaignLabel.orEmpty(), campaignName = campaignName.orEmpty(), campaignType = campaignType.orEmpty(),
        discountPercentage = discountPercentage.orZero(), id = id, locationId = locationId.orZero(), productCount = productCount.orZero(),
        title = title.orEmpty(), tresholdQty = tresholdQty.orZero(), isAvailable = isAvailable == true,
        products = products.orEmpty().map {
            FlexiCampaignDetailDataModel.Product(
                customerProductQuota = it.customerProductQuota.orZero(), locationId = it.locationId.orZero(), productId = it.productId.orZero(),
                productImageUrl = it.productImageUrl.orEmpty(), productName = it.productName.orEmpty(), productPrice = it.productPrice.orZero(),
                productStock = it.productStock.orZero(), status = it.status.orEmpty(),
            )
        },
    )

    private companion object {
        const val PAGE_SIZE = 50
    }
}
