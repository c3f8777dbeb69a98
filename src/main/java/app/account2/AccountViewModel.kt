/*
 * Holds the account screen's dependencies and observable state. Each public loader only launches a
 * coroutine in viewModelScope that hands this view model to a helper, which reaches the
 * repositories and state fields through its public properties. The UI therefore reads results from
 * the Compose state, LiveData and StateFlow fields rather than from return values. Those
 * coroutines are cancelled when the view model is cleared, and repeated calls launch separate
 * coroutines. Only the PIN status mapping is computed in this class.
 */
package app.account2

import account2.GetAccountData
import customer.address.AddressListSource
import app.analytics.events.FirebaseMixpanelHolder2
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.chat.usecase.ChatRepositoryHolder
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import app.guestmode.GuestModeConfigSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.loyalty3.LoyaltyRepository
import app.payment.PaymentApi
import app.prefs.AppPreferences
import app.product.remote.ProductService2
import order.datasource.RefundRepository
import session.UserSession
import app.state3.AddressResult
import app.state3.AstroBalanceState
import app.state3.CoinResult
import app.state3.CoinBalanceResult
import app.state3.DataResult
import app.state3.MessageResult
import app.state3.ProductDetailResult
import app.state3.ShareReferralResult
import app.state3.SimpleResult
import app.state3.TickerState
import app.ticker.contract.TickerRepository

class AccountViewModel(
    val currentAddressUseCase: AddressListSource,
    val getAccountData: GetAccountData,
    val productRepository: ProductService2,
    val refundRepository: RefundRepository,
    val loyaltyRepository: LoyaltyRepository,
    val orderRepository: OrderDataRepository,
    val paymentRepository: PaymentApi,
    val userSession: UserSession,
    val logoutChatUseCase: ChatRepositoryHolder,
    val preference: AppPreferences,
    val referralAnalytics: FirebaseMixpanelHolder2,
    val tickerRepository: TickerRepository,
    val guestModeRepository: GuestModeConfigSource,
) : ViewModel() {

    private val _accountStatusLiveData = MutableLiveData<SimpleResult>()
    /**
     * Starts false and is a var, so replacing it leaves earlier observers on the old object.
     */
    var flagLiveData = MutableLiveData(false)
    val accountState = mutableStateOf<ProductDetailResult>(ProductDetailResult.Empty)
    val addressListState = mutableStateOf<DataResult>(DataResult.Empty)
    val cartState = mutableStateOf<CoinResult>(CoinResult.Idle)
    val pointsState = mutableStateOf<CoinBalanceResult>(CoinBalanceResult.Empty)
    val feedbackState = mutableStateOf<MessageResult>(MessageResult.Empty)
    val refundState = mutableStateOf<AddressResult>(AddressResult.Empty)
    /**
     * Starts as a one-element list holding a default address, not as an empty list.
     */
    var addressState = mutableStateOf(mutableListOf(CustomerAddressDataModel()))
    val refundsFlow = MutableStateFlow<ShareReferralResult>(ShareReferralResult.Idle)
    /**
     * Exposes refundsFlow typed as a read-only StateFlow; both names refer to the same flow.
     */
    val refundStateFlow: StateFlow<ShareReferralResult> get() = refundsFlow
    /**
     * Same object as _accountStatusLiveData, so values set by updateAccountStatus reach observers
     * of accountStatus.
     */
    val accountStatus: MutableLiveData<SimpleResult> = _accountStatusLiveData
    var loyaltyLiveData = MutableLiveData<AstroBalanceState>(AstroBalanceState.Loading)
    /**
     * Bound to the object loyaltyLiveData held at construction; if that var is reassigned, this
     * still points to the original.
     */
    val loyaltyStatus: MutableLiveData<AstroBalanceState> = loyaltyLiveData
    private var _pointsFlow = MutableStateFlow<TickerState>(TickerState.Empty)
    val pointsStateFlow: MutableStateFlow<TickerState> = _pointsFlow


    /** Loads the signed-in account (addressListState) and its referral banner (accountState). */
    fun loadAccountData() {
        viewModelScope.launch { LoadAccountDataCoroutine(this@AccountViewModel)() }
    }

    /** Loads the saved addresses (refundState) and keeps the session's current address in step. */
    fun fetchCustomerAddresses(forceRefresh: Boolean) {
        viewModelScope.launch { FetchCustomerAddressesCoroutine(this@AccountViewModel, forceRefresh)() }
    }

    fun fetchShareReferral() {
        viewModelScope.launch { FetchShareReferralCoroutine(this@AccountViewModel)() }
    }

    fun getCustomerCoin() {
        viewModelScope.launch { GetCustomerCoinCoroutine(this@AccountViewModel)() }
    }

    fun getRefundBalance() {
        viewModelScope.launch { GetRefundBalanceCoroutine(this@AccountViewModel)() }
    }

    fun getAstroBalance() {
        viewModelScope.launch { GetAstroBalanceCoroutine(this@AccountViewModel)() }
    }

    fun fetchTickers(type: Int) {
        viewModelScope.launch { FetchTickersCoroutine(this@AccountViewModel, type)() }
    }

    fun logout() {
        // Resolves to the top-level logout(AccountViewModel), since the member logout takes no
        // argument.
        viewModelScope.launch { logout(this@AccountViewModel) }
    }

    /**
     * Maps the session's PIN flags to a status; if getCustomerInfo() returns null, nothing is set
     * and the previous value stays.
     */
    fun updateAccountStatus() {
        userSession.getCustomerInfo()?.let { customerDataModel ->
            if (customerDataModel.pinExist == true) {
                if (customerDataModel.pinNeedReset == true) {
                    // setValue is synchronous and must run on the main thread, unlike the
                    // postValue used in the other continuations.
                    _accountStatusLiveData.setValue(SimpleResult.Completed)
                } else {
                    _accountStatusLiveData.setValue(SimpleResult.Started)
                }
            } else {
                _accountStatusLiveData.setValue(SimpleResult.Cancelled)
            }
        }
    }
}
