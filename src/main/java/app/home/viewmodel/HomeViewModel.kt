package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.LoyaltyAnalytics
import app.chat.usecase.GetActiveRoomIdUseCase
import app.chat.usecase.GetUnreadChatCountUseCase
import app.chat.usecase.IsRedirectedToChatPageUseCase
import app.customer.address.BannerUiModel
import app.customer.address.HomeContentUiModel
import app.customer.address.HomePageStyleModel
import app.loyalty3.LoyaltyRepository
import app.payment.MidtransCallback
import app.payment.PaymentApi
import app.prefs.AppPreferences
import app.state.AutoApplyState
import app.state2.BalanceState
import app.state.BannerState2
import app.state.CoinState
import app.state.CustomerAddressState
import app.state.NotificationState
import app.state.TickerState
import app.campaign.api.BannerRepository
import cart.CartMode
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import com.google.gson.Gson
import app.config.RemoteConfig
import customer.address.AddressListSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ticker.contract.TickerRepository
import session.UserSession
import shield.ShieldRepository
import ticker.AutoApplyNewUserUseCase
import ticker.BrowseDeliveryTypeUseCase
import ticker.MapHomeScreenTypeUseCase
import ticker.SaveSelectedDeliveryUseCase
import ticker.TickerAndOrderWidgetUseCase
import ticker.TickerFilter

/**
 * Holds home screen state as LiveData and StateFlow pairs. The mutable holders stay private and
 * only read-only views are exposed, so only this class can emit.
 */
class HomeViewModel(
    private val gson: Gson,
    private val remoteConfig: RemoteConfig,
    private val currentAddressUseCase: AddressListSource,
    private val appPreference: AppPreferences,
    private val userSession: UserSession,
    private val loyaltyRepository: LoyaltyRepository,
    private val getUnreadChatCountUseCase: GetUnreadChatCountUseCase,
    private val isRedirectedToChatPageUseCase: IsRedirectedToChatPageUseCase,
    private val getActiveRoomIdUseCase: GetActiveRoomIdUseCase,
    private val shieldRepository: ShieldRepository,
    private val tickerRepository: TickerRepository,
    private val orderDataRepository: OrderDataRepository,
    private val bannerRepository: BannerRepository,
    private val tickerAndOrderWidgetUseCase: TickerAndOrderWidgetUseCase,
    private val filterShowedTicker: TickerFilter,
    private val browseDeliveryTypeUseCase: BrowseDeliveryTypeUseCase,
    private val saveSelectedDeliveryUseCase: SaveSelectedDeliveryUseCase,
    private val mapHomeScreenTypeUseCase: MapHomeScreenTypeUseCase,
    private val autoApplyNewUserUseCase: AutoApplyNewUserUseCase,
    private val paymentRepository: PaymentApi,
    private val homeAnalytics: CollectiveAnalyticsHolder3,
    private val paymentAnalyticsRepository: MidtransCallback,
    private val loyaltyAnalytics: LoyaltyAnalytics,
) : ViewModel() {

    private val loadingState = MutableStateFlow(false)

    private val mutableStringLiveData = MutableLiveData<String>()
    val stringLiveData: LiveData<String> = mutableStringLiveData

    /**
     * Starts as an empty list so observers get a value before any load. Single entries may be
     * null.
     */
    private val mutableDeliveryTypesLiveData = MutableLiveData<List<DeliveryTypesItem?>>(listOf())
    val deliveryTypesLiveData: LiveData<List<DeliveryTypesItem?>> = mutableDeliveryTypesLiveData

    /**
     * Seeded with an initial model so the first observer receives a value at once.
     */
    private val mutableHomeStateLiveData =
        MutableLiveData(HomeContentUiModel())
    val homeStateLiveData: LiveData<HomeContentUiModel> = mutableHomeStateLiveData

    private var mutableBannerStateLiveData = MutableLiveData(HomePageStyleModel())

    private var mutableLoyaltyState =
        MutableStateFlow<CustomerAddressState>(CustomerAddressState.Idle)
    val loyaltyState: StateFlow<CustomerAddressState> = mutableLoyaltyState
    /**
     * Seeded with an empty CustomerAddressDataModel, so addressState has a value before any
     * address is loaded.
     */
    private var mutableAddressState =
        MutableStateFlow<CustomerAddressDataModel?>(
            CustomerAddressDataModel()
        )
    val addressState: StateFlow<CustomerAddressDataModel?> = mutableAddressState

    private var mutableCartState = MutableStateFlow<CoinState>(CoinState.Idle)

    val cartState: StateFlow<CoinState> = mutableCartState

    private var mutableChatState = MutableStateFlow<AutoApplyState>(AutoApplyState.Idle)

    private var mutableWidgetState = MutableStateFlow<NotificationState>(NotificationState.Idle)

    /**
     * Unlike the other flows, payment state starts in Loading rather than Idle.
     */
    private val paymentState: MutableStateFlow<BannerState2> = MutableStateFlow(BannerState2.Loading)
    val paymentStateFlow: StateFlow<BannerState2> = paymentState

    private var mutablePromoState = MutableStateFlow<TickerState>(TickerState.Idle)

    val promoState: StateFlow<TickerState> = mutablePromoState
    private var mutableHomeTypeLiveData = MutableLiveData<BalanceState>(BalanceState.IdleState)

    val homeTypeLiveData: LiveData<BalanceState> = mutableHomeTypeLiveData

    /**
     * The index is 1-based: 1 saves GLOBAL, 2 INSTANT, 3 SUPER. 0 throws NullPointerException, and
     * any other value saves nothing.
     */
    fun saveHomeTypeByIndex(currentWidgetPageIndex: Int) {
        when (currentWidgetPageIndex) {
            // 0 stands for a missing value
            0 -> {
                throw NullPointerException()
            }

            else -> {
                // Shifting by one moves page 1 to case 0, e.g. index 2 gives 1 and saves INSTANT.
                when (currentWidgetPageIndex - 1) {
                    0 -> {
                        saveHomeType(CartMode.GLOBAL)
                    }
                    1 -> {
                        saveHomeType(CartMode.INSTANT)
                    }
                    2 -> {
                        saveHomeType(CartMode.SUPER)
                    }
                }
            }
        }
    }

    /**
     * Stores the enum constant's name, so renaming a CartMode constant changes the stored string
     * and older saved values will not match it.
     */
    fun saveHomeType(cartMode: CartMode) {
        appPreference.saveHomeScreenType(cartMode.name)
    }

    fun bannerAnalyticsParams(
        bannerUIModel: BannerUiModel,
        position: Int
    ): HashMap<String, Any> {
        // Every value is a string, e.g. position 3 becomes "3" in creative_slot.
        return hashMapOf(
            "item_id" to "${bannerUIModel.bannerId}",
            "item_name" to "/global home - banner",
            "creative_name" to bannerUIModel.name,
            "creative_slot" to "$position"
        )
    }
}
