/*
 * Builds an order request from the current cart state and launches the payment confirmation screen
 * when checkout produces a CheckoutResult. The isCardPayment flag picks the source: one branch
 * reads SuperCartViewModel and tags the order SUPER_V2, the other reads CartViewModel and tags it
 * INSTANT. Both branches follow the same steps: strip the payment channel prefix, flatten regular,
 * pwp and loyalty lines into one item list, choose the shipping cost, and fill a
 * CardCreateOrderRequest. The result's intent factory then wraps that request with the
 * constructor's amount, payment channel and cart items, and the launcher starts it.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import cart.CartViewModel
import app.cart.presentation.SuperCartViewModel
import checkout.CheckoutResult
import com.fendavel.shop.data.cart.network.response.Cart
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.fendavel.shop.data.orderdata.network.request.CreateOrderItem
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import app.settings.AppSettings
import util.ValueUtils

/**
 * Constructor values are fixed when this object is built, but the request contents come from view
 * model state read when invoke runs, so the two can differ if the cart changes in between.
 */
internal class PlaceOrderAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val orderNote: String,
    private val cardViewModel: SuperCartViewModel,
    private val instantViewModel: CartViewModel,
    private val isCardPayment: Boolean,
    private val context: Context,
    private val amount: Double,
    private val paymentChannel: PaymentChannelDataModel?,
    private val cartItems: List<Cart>
) : (CheckoutResult) -> Unit {
    override fun invoke(result: CheckoutResult) {
        // The intent factory comes from the checkout result, so the screen launched at the end
        // depends on that result and not on this class.
        val paymentIntentFactory = result.getPaymentIntentFactory()
        val cardCreateOrderRequest = if (isCardPayment) {
            val paymentChannelDataModel = cardViewModel.paymentChannel.value
            val paymentCode = paymentChannelDataModel?.paymentChannelCode
            // The channel code sent to the order is the part after the first underscore.
            val fromIndex = paymentCode?.indexOf("_", 0, false) ?: 0
            // With no underscore, indexOf gives -1, so substring starts at 0 and the whole code is
            // kept. For example, "AB_CD" gives index 2 and "CD", while "A_B_C" keeps "B_C". A null
            // code leaves this null, and the request then falls back to an empty string.
            val paymentMethodCode = paymentCode?.substring(fromIndex + 1, paymentCode.length)
            
            val cartUiData = cardViewModel.superCartStateLive.value?.superCartData
            val listMerchants = arrayListOf<CreateOrderItem>()
            // Items are appended in a fixed order: regular cart lines, then pwp lines, then
            // loyalty lines. Regular lines default a missing id or quantity to 0 and a missing
            // price to an empty string, and they are the only ones that carry an inventory
            // discount id.
            cartUiData?.carts?.forEach {
                listMerchants.add(
                    CreateOrderItem(
                        productId = it.productId ?: 0,
                        productQty = it.productQuantity ?: 0,
                        productPrice = it.productPrice ?: "",
                        inventoryDiscountId = it.productInventoryDiscountId
                    )
                )
            }
            
            if (!cartUiData?.pwpCarts.isNullOrEmpty()) {
                val listPwpCart = cartUiData?.pwpCarts ?: listOf()
                listPwpCart.forEach { pwpCart ->
                    val priceComponent = pwpCart.priceComponents?.firstOrNull()
                    // Only the first price component is used; when there is none, the string
                    // template turns the null into the text "null". Pwp ids and quantities are
                    // passed through unchanged.
                    listMerchants.add(
                        CreateOrderItem(
                            productId = pwpCart.productId,
                            productQty = pwpCart.productQuantity,
                            productPrice = "${priceComponent?.price}"
                        )
                    )
                }
            }
            
            if (!cartUiData?.loyaltyCart.isNullOrEmpty()) {
                val listLoyaltyCart = cartUiData?.loyaltyCart ?: listOf()
                listLoyaltyCart.forEach { loyaltyCart ->
                    val priceComponent = loyaltyCart.priceComponents?.firstOrNull()
                    // Loyalty lines wrap id and quantity in ValueUtils.orZero, unlike pwp lines,
                    // and take their price from the first price component the same way.
                    listMerchants.add(
                        CreateOrderItem(
                            productId = ValueUtils.orZero(loyaltyCart.productId),
                            productQty = ValueUtils.orZero(loyaltyCart.productQuantity),
                            productPrice = "${priceComponent?.price}"
                        )
                    )
                }
            }
            
            val orderCalData = cardViewModel.superCartStateLive.value?.orderCalculate
            // A zero discounted shipping cost falls back to the total shipping cost.
            val shippingCostVal = if (orderCalData?.discountShippingCost != 0.0) {
                // The value is truncated and then clamped at 0, so 12500.9 becomes 12500 and -3.0
                // becomes 0. If orderCalData is null, the comparison null != 0.0 is true, so this
                // branch yields null and shippingCost becomes the text "null".
                orderCalData?.discountShippingCost?.toInt()?.coerceAtLeast(0)
            } else {
                // The fallback is truncated but not clamped.
                orderCalData?.totalShippingCost?.toInt()
            }
            // The card branch takes the scheduled timing from selectedDelivery, and the delivery
            // timing id, type, name and final fee from selectedDeliveryLive; the two may hold
            // different selections.
            val scheduledTimer = cardViewModel.selectedDelivery.value?.selectedDelivery
            val timer = cardViewModel.selectedDeliveryLive.value?.selectedDelivery
            val platformFee = cardViewModel.superCartStateLive.value?.platformFeeAmount
            
            // The voucher id is sent only when neither the order calculation nor the cart reports
            // a non-blank voucher error; otherwise voucherId is null. finalAmount truncates
            // totalPayment to an Int before formatting, so 99999.99 is sent as "99999".
            CardCreateOrderRequest(
                customerAddressId = ValueUtils.orZero(cardViewModel.cartCount.value),
                usedPointTrx = ValueUtils.orZero(orderCalData?.totalPointUsed),
                totalAvailablePoint = ValueUtils.orZero(cartUiData?.totalPriceAstroCoin),
                totalEarnPoint = ValueUtils.orZero(orderCalData?.totalCoinsEarned),
                shippingCost = "$shippingCostVal",
                benefitInt = ValueUtils.orZero(cartUiData?.benefitInt),
                voucherId = if (orderCalData?.voucherError.isNullOrBlank() && cartUiData?.voucherError.isNullOrBlank()) cartUiData?.voucherId else null,
                finalAmount = "${ValueUtils.orZero(orderCalData?.totalPayment?.toInt())}",
                customerNote = orderNote,
                paymentChannelCode = paymentMethodCode ?: "",
                paymentMethodName = cardViewModel.resolvePaymentType(paymentCode, paymentChannelDataModel?.paymentChannelName),
                paymentChannelId = paymentChannelDataModel?.paymentChannelId ?: 0,
                itemCarts = listMerchants,
                servicelevelId = cardViewModel.serviceLevelId,
                deliveryservicesId = cardViewModel.deliveryServiceId,
                packageFee = platformFee?.packageFee,
                paymentFee = platformFee?.paymentFee,
                scheduledTimingId = ValueUtils.orZero(scheduledTimer?.scheduledTimingId),
                enableProtectionItem = cardViewModel.appPreference.isNoteEnabled(),
                giftProductids = cardViewModel.giftProductIds,
                deliveryTimingId = ValueUtils.orZero(timer?.durationTimingId),
                timingType = timer?.timingType ?: "",
                timingName = timer?.timingName ?: "",
                orderType = "SUPER_V2",
                priceFinal = ValueUtils.orZero(timer?.deliveryFeeFinal)
            )
        } else {
            // This branch repeats the card branch's steps against CartViewModel; it differs in
            // where the address, service level and delivery service ids come from.
            val paymentChannelDataModel = instantViewModel.paymentChannelData.value
            val paymentCode = paymentChannelDataModel?.paymentChannelCode
            // The channel code sent to the order is the part after the first underscore.
            val fromIndex = paymentCode?.indexOf("_", 0, false) ?: 0
            val paymentMethodCode = paymentCode?.substring(fromIndex + 1, paymentCode.length)
            
            val cartUiData = instantViewModel.cartData.value
            val listMerchants = arrayListOf<CreateOrderItem>()
            cartUiData?.carts?.forEach {
                listMerchants.add(
                    CreateOrderItem(
                        productId = it.productId ?: 0,
                        productQty = it.productQuantity ?: 0,
                        productPrice = it.productPrice ?: "",
                        inventoryDiscountId = it.productInventoryDiscountId
                    )
                )
            }
            
            if (!cartUiData?.pwpCarts.isNullOrEmpty()) {
                val listPwpCart = cartUiData?.pwpCarts ?: listOf()
                listPwpCart.forEach { pwpCart ->
                    val priceComponent = pwpCart.priceComponents?.firstOrNull()
                    listMerchants.add(
                        CreateOrderItem(
                            productId = pwpCart.productId,
                            productQty = pwpCart.productQuantity,
                            productPrice = "${priceComponent?.price}"
                        )
                    )
                }
            }
            
            if (!cartUiData?.loyaltyCart.isNullOrEmpty()) {
                val listLoyaltyCart = cartUiData?.loyaltyCart ?: listOf()
                listLoyaltyCart.forEach { loyaltyCart ->
                    val priceComponent = loyaltyCart.priceComponents?.firstOrNull()
                    listMerchants.add(
                        CreateOrderItem(
                            productId = ValueUtils.orZero(loyaltyCart.productId),
                            productQty = ValueUtils.orZero(loyaltyCart.productQuantity),
                            productPrice = "${priceComponent?.price}"
                        )
                    )
                }
            }
            
            val orderCalData = instantViewModel.cartState.value?.orderCalculate
            // A zero discounted shipping cost falls back to the total shipping cost.
            val shippingCostVal = if (orderCalData?.discountShippingCost != 0.0) {
                // This follows the same rule as the card branch: truncated, clamped at 0, and null
                // when there is no order calculation.
                orderCalData?.discountShippingCost?.toInt()?.coerceAtLeast(0)
            } else {
                orderCalData?.totalShippingCost?.toInt()
            }
            // The roles flip relative to the card branch. Here selectedDeliveryData supplies the
            // scheduled timing, service level id and delivery service id, while selectedDelivery
            // supplies the delivery timing and final fee.
            val scheduledTimer = instantViewModel.selectedDeliveryData.value?.selectedDelivery
            val timer = instantViewModel.selectedDelivery.value?.selectedDelivery
            // The customer address comes from the user session; without one, customerAddressId is
            // 0.
            val cusAddress = instantViewModel.userSession.getCustomerAddress()
            val platformFee = instantViewModel.cartState.value?.platformFeeAmount
            
            // The voucher id again depends on both voucher errors being blank, and finalAmount is
            // truncated the same way as in the card branch.
            CardCreateOrderRequest(
                customerAddressId = cusAddress?.locationId ?: if (AppSettings.isInternal) 0 else 0,
                usedPointTrx = ValueUtils.orZero(orderCalData?.totalPointUsed),
                totalAvailablePoint = ValueUtils.orZero(cartUiData?.totalPriceAstroCoin),
                totalEarnPoint = ValueUtils.orZero(orderCalData?.totalCoinsEarned),
                shippingCost = "$shippingCostVal",
                benefitInt = ValueUtils.orZero(cartUiData?.benefitInt),
                voucherId = if (orderCalData?.voucherError.isNullOrBlank() && cartUiData?.voucherError.isNullOrBlank()) cartUiData?.voucherId else null,
                finalAmount = "${ValueUtils.orZero(orderCalData?.totalPayment?.toInt())}",
                customerNote = orderNote,
                paymentChannelCode = paymentMethodCode ?: "",
                paymentMethodName = instantViewModel.resolvePaymentMethodName(paymentCode, paymentChannelDataModel?.paymentChannelName),
                paymentChannelId = paymentChannelDataModel?.paymentChannelId ?: 0,
                itemCarts = listMerchants,
                servicelevelId = ValueUtils.orZero(scheduledTimer?.durationTimingId),
                deliveryservicesId = scheduledTimer?.minimumDuration,
                packageFee = platformFee?.packageFee,
                paymentFee = platformFee?.paymentFee,
                scheduledTimingId = ValueUtils.orZero(scheduledTimer?.scheduledTimingId),
                enableProtectionItem = instantViewModel.preference.isNoteEnabled(),
                giftProductids = instantViewModel.giftProductIds,
                deliveryTimingId = ValueUtils.orZero(timer?.durationTimingId),
                timingType = timer?.timingType ?: "",
                timingName = timer?.timingName ?: "",
                orderType = "INSTANT",
                priceFinal = ValueUtils.orZero(timer?.deliveryFeeFinal)
            )
        }
        
        // The constructor's amount, paymentChannel and cartItems go to the intent alongside the
        // built request, and guestCheckout simply mirrors isCardPayment.
        launcher.launch(
            paymentIntentFactory.cardConfirmationIntent(
                context = context,
                totalCart = amount,
                paymentChannel = paymentChannel,
                orderRequest = cardCreateOrderRequest,
                cartItems = cartItems,
                guestCheckout = isCardPayment
            )
        )
    }
}
