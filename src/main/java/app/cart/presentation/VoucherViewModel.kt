/*
 * Holds the voucher screen's state as state flows and starts voucher work on the io dispatcher in
 * viewModelScope. Applying a voucher resets the promo state to idle and runs ApplyVoucherCoroutine
 * with this view model. Loading the list sets the loading flag and runs VoucherListLoader, which
 * writes the list state and clears the flag. The loaders can write the public properties directly
 * because each one is the same mutable flow as its private backing field.
 */
package app.cart.presentation

import app.dispatchers.BaseDispatchers
import app.campaign.api.CampaignEventLogger
import session.UserSession
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.delivery.GetPromoVoucherListUseCase
import app.cart.delivery.GetVoucherConfigUseCase
import app.cart.delivery.GetVoucherTermsConditionUseCase
import app.cart.delivery.PromoCodeValidator
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The list, terms and config use cases are public because VoucherListLoader and VoucherTermsLoader
 * call them through this view model.
 */
class VoucherViewModel(
    private val baseDispatcher: BaseDispatchers,
    internal val userSession: UserSession,
    val getVoucherListUseCase: GetPromoVoucherListUseCase,
    val getVoucherTermsConditionUseCase: GetVoucherTermsConditionUseCase,
    val getVoucherConfigUseCase: GetVoucherConfigUseCase,
    internal val applyVoucherUseCase: PromoCodeValidator,
    private val promoAnalytics: CampaignEventLogger
) : ViewModel() {
    /**
     * Starts as VoucherGimmickError, so the list reads as an error until VoucherListLoader
     * publishes a loaded or hidden state.
     */
    private val _voucherListState =
        MutableStateFlow<VoucherGimmickState>(VoucherGimmickState.VoucherGimmickError)
    val voucherListState = _voucherListState
    private val _voucherTermsLive = MutableStateFlow<LoyaltyVoucherState>(LoyaltyVoucherState.Empty)
    val voucherTermsLive = _voucherTermsLive
    private val _promoState = MutableStateFlow<PromoCodeState2>(PromoCodeState2.Idle)
    val promoStateLive = _promoState
    private val _uiResult = MutableStateFlow<UiResult>(UiResult.Empty)
    private val _loadingState = MutableStateFlow(false)
    val loadingStateLive = _loadingState

    fun applyVoucher(
        voucherCode: String,
        paymentChannelDataModel: PaymentChannelDataModel,
        isSuper: Boolean,
        hubId: Int,
        minDuration: Int,
        productIds: ImmutableList<Int>,
        finalDeliveryFee: Int,
        orderType: String
    ) {
        // Reset before launching, so a previous promo result is not shown while the new code is
        // being checked.
        _promoState.value = PromoCodeState2.Idle
        viewModelScope.launch(baseDispatcher.io()) {
            // ApplyVoucherCoroutine is built from the inputs and invoked at once, inside the io
            // coroutine.
            ApplyVoucherCoroutine(
                this@VoucherViewModel,
                paymentChannelDataModel,
                voucherCode,
                isSuper,
                hubId,
                minDuration,
                productIds,
                finalDeliveryFee,
                orderType
            )()
        }
    }

    /**
     * Loads the vouchers for this cart (hub, minimum duration, final delivery fee, order type,
     * super cart) into voucherListState; loadingStateLive is true until the result is published.
     */
    fun getVoucherList(hubId: Int, minDuration: Int, finalDeliveryFee: Int, orderType: String, isSuper: Boolean) {
        // Set before launching, so loading shows before the request starts; VoucherListLoader sets
        // it back to false on both outcomes.
        _loadingState.value = true
        viewModelScope.launch(baseDispatcher.io()) {
            // removePromo is always false when the list is loaded through this method.
            VoucherListLoader(this@VoucherViewModel, hubId, minDuration, finalDeliveryFee, orderType, false, isSuper)
        }
    }
}
