/*
 * Immutable snapshot of what the combined cart screen renders: two loading flags, four wallet
 * balance states, the cart model, fee and order results, payment redirect fields, an error, and
 * gift and delivery extras. Every field has a default, so SuperCartState() is a valid starting
 * value with balances idle, flags false and optional results null.
 */
package app.cart.presentation

import app.cart.model.CartUIModel
import com.fendavel.shop.data.campaign.network.model.response.GetEligibleGwp
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.PlatformFeeAmountModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel

/**
 * As a data class it is changed through copy(), and a copy whose fields are all unchanged compares
 * equal to the previous value.
 */
data class SuperCartState(
    val loading: Boolean = false,
    val createOrderLoading: Boolean = false,
    val ovoState: BalanceState = BalanceState.BalanceIdle,
    val goPayState: BalanceState = BalanceState.BalanceIdle,
    val shopeePayState: BalanceState = BalanceState.BalanceIdle,
    val astroBalanceState: BalanceState = BalanceState.BalanceIdle,
    val superCartData: CartUIModel = CartUIModel(),
    val platformFeeAmount: PlatformFeeAmountModel? = null,
    val platformFeeDataModel: PlatformFeeDataModel? = null,
    val orderSetting: OrderSettingDataModel? = null,
    val orderCalculate: OrderCalculateDataModel? = null,
    val allowToContinuePurchase: Boolean = false,
    val isOvoBalanceValid: Boolean = false,
    val isUseOvoPayment: Boolean = false,
    val fullUrl: String? = null,
    val paymentStatus: String? = null,
    val error: Throwable? = null,
    val compensationDisclaimerDataModel : CompensationDisclaimerDataModel? = null,
    val getEligibleGwpState : GwpUiEvent? = null,
    val getEligibleGwp : GetEligibleGwp? = null,
    val getScheduledDeliveryInfo: ScheduledDeliveryInfo? = null
)
