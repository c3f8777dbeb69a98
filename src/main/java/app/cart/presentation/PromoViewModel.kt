/*
 * Holds the cart's promo and voucher state: promo code application, once-only promo analytics,
 * voucher gimmick loading and redeemable loyalty vouchers. applyPromoCode builds a request from
 * the session's customer and selected address, marks promoCodeState idle and launches
 * invalidatePromoCode, and resetVoucherState moves it back to loading. Loyalty vouchers load once
 * when the view model is created. updateState launches a voucher gimmick fetch in viewModelScope.
 */
package app.cart.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.CollectiveAnalyticsHolder2
import app.analytics.events.ViewComponentTracker
import app.campaign.api.CampaignApi
import app.campaign.api.CampaignEventLogger
import app.loyalty3.LoyaltyRepository
import app.prefs.AppPreferences
import session.UserSession
import app.ui.model.AddressUIModel
import com.fendavel.shop.data.campaign.network.model.request.PromoCodeDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PromoViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    internal val promoRepository: CampaignApi,
    internal val userSession: UserSession,
    dynamicOngkirAnalytics: CollectiveAnalyticsHolder2,
    internal val preference: AppPreferences,
    internal val promoAnalytics: CampaignEventLogger,
    internal val voucherGimmickAnalytics: ViewComponentTracker
) : ViewModel() {

    /**
     * Starts at PromoCodeLoading; promoCodeState and getVoucherState expose this same object, so
     * writes through any of them are shared.
     */
    private var promoCodeState2 = MutableLiveData<PromoCodeState>(PromoCodeState.PromoCodeLoading)
    val promoCodeState: MutableLiveData<PromoCodeState> = promoCodeState2

    val resultState = MutableStateFlow<ResultState>(ResultState.Empty)
    internal var promoResult = MutableLiveData<MessageResult>()
    val retryCount = MutableLiveData<Int>(0)
    val errorMessage = MutableLiveData<String>()
    /**
     * Once-only flags for trackPromoOnce: manualSent guards failures and promoApplied guards
     * successes; nothing here resets them, so each outcome logs at most once per view model.
     */
    private val manualSent = MutableLiveData(false)
    private val promoApplied = MutableLiveData(false)
    var selectedAddress = MutableLiveData<AddressUIModel>()

    private val loyaltyVoucherState_ =
        MutableLiveData<LoyaltyVoucherState2>(LoyaltyVoucherState2.NoVouchers)

    // Gimmick
    private val trackedEvents = mutableSetOf<String>()
    private val _voucherGimmick = MutableLiveData<VoucherGimmickLoadModel?>()
    val voucherGimmick: MutableLiveData<VoucherGimmickLoadModel?> = _voucherGimmick

    private val _voucherGimmickLoad = MutableLiveData<VoucherGimmickLoadModel?>()
    val voucherGimmickLoad: MutableLiveData<VoucherGimmickLoadModel?> = _voucherGimmickLoad

    fun updateState(
        shouldShowCheckout: Boolean?,
        manualTrigger: Boolean,
        ignoreSameState: Boolean = false,
        hasVoucher: Boolean = false
    ) {
        // Each call launches a separate fetch; nothing here cancels or merges earlier ones.
        viewModelScope.launch {
            fetchVoucherGimmick(
                isCheckedOut = shouldShowCheckout,
                isDeliveryCode = ignoreSameState,
                isCheckoutVoucher = hasVoucher,
                showVoucherDetail = manualTrigger
            )
        }
    }

    fun trackPromoOnce(
        isApply: Boolean,
        code: String?,
        message: String?,
        isSuccess: Boolean
    ) {
        // A "manual" code in any letter case is logged as an empty string; a null code stays null
        // because the nullable equals returns false.
        val safeCode = if (code.equals("manual", ignoreCase = true)) {
            ""
        } else {
            code
        }
        // Both outcomes go to logError, each behind its own flag, so a failure then a success logs
        // two events, but a second success logs none.
        if (isSuccess) {
            if (promoApplied.value == true) return
            promoAnalytics.logError(
                finalCode = safeCode,
                finalMessage = message,
                isVoucher = isApply
            )
            promoApplied.value = true
        } else {
            if (manualSent.value == true) return
            promoAnalytics.logError(
                finalCode = safeCode,
                finalMessage = message,
                isVoucher = isApply
            )
            manualSent.value = true
        }
    }

    fun getPromoResult() = promoResult

    fun getVoucherState() = promoCodeState

    /**
     * The flow emits Loading first and the empty onFailure swallows errors, so a failing
     * getVoucher leaves loyaltyVoucherState_ at Loading.
     */
    init {
        this.loyaltyVoucherFlow()
            .launchCollection(
                scope = this.viewModelScope,
                onFailure = { }
            )
    }

    /**
     * Sends no courier, delivery type or shipment price, and the request has no tokopoint field.
     * A missing address sends location 0.
     */
    fun applyPromoCode(productList: ArrayList<String>, promoCode: String, isTokopoint: Boolean) {
        val customerInfo = userSession.getCustomerInfo()
        val location = userSession.getSelectedAddress()

        val promoCodeData = PromoCodeDataRequest(
            userId = customerInfo?.customerId,
            promoCode = promoCode,
            hubId = location?.locationId ?: 0,
            productIds = productList.mapNotNull { it.toIntOrNull() }
        )

        // Idle is set before the launch, so observers see it before invalidatePromoCode produces
        // anything.
        promoCodeState2.value = PromoCodeState.PromoCodeIdle
        viewModelScope.launch { invalidatePromoCode(promoCodeData) }
    }

    fun resetVoucherState() {
        promoCodeState2.value = PromoCodeState.PromoCodeLoading
    }

    /** The redeemable loyalty vouchers: Loading, then Loaded, or NoVouchers when there are none. */
    private fun loyaltyVoucherFlow(): Flow<LoyaltyVoucherState2> = flow {
        emit(LoyaltyVoucherState2.Loading)
        val vouchers = loyaltyRepository.getVoucher().getOrThrow()
        emit(if (vouchers.isEmpty()) LoyaltyVoucherState2.NoVouchers else LoyaltyVoucherState2.Loaded(vouchers))
    }.onEach { loyaltyVoucherState_.value = it }
}

/** Collects this flow in [scope] for its side effects; a failure goes to [onFailure]. */
private fun <T> Flow<T>.launchCollection(scope: CoroutineScope, onFailure: (Throwable) -> Unit) =
    catch { onFailure(it) }.launchIn(scope)
