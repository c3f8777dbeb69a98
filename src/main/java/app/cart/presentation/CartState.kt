/*
 * Holds the cart screen state: loading flags for the cart and for order creation, platform fee and
 * order calculation data, whether the purchase may continue, a URL, the payment status, the last
 * error, a compensation disclaimer, and gift-with-purchase and scheduled-delivery data. Every
 * field has a default, so CartState() gives an empty state and changes are made through copy.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.response.GetEligibleGwp
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.PlatformFeeAmountModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel

/**
 * getEligibleGwpState holds a GwpUiEvent and getEligibleGwp holds the response model, so they are
 * set separately.
 */
data class CartState(
    val loading: Boolean = false,
    val createOrderLoading: Boolean = false,
    val platformFeeAmount: PlatformFeeAmountModel? = null,
    val platformFeeDataModel: PlatformFeeDataModel? = null,
    val orderCalculate: OrderCalculateDataModel? = null,
    val allowToContinuePurchase: Boolean = false,
    val fullUrl: String? = null,
    val paymentStatus: String? = null,
    val error: Throwable? = null,
    val compensationDisclaimerDataModel: CompensationDisclaimerDataModel? = null,
    val getEligibleGwpState: GwpUiEvent? = null,
    val getEligibleGwp: GetEligibleGwp? = null,
    val getScheduledDeliveryInfo: ScheduledDeliveryInfo? = null,
)

/** A notice about the scheduled delivery that replaces the cart's additional information. */
data class ScheduledDeliveryInfo(val message: String? = null)
