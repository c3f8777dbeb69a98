/*
 * Computes an order's totals in two steps on the injected IO dispatcher. It first looks up the
 * platform fee for the cart's products and payment channel, then sends that fee with cart, timing,
 * location and delivery values to the order calculation endpoint. A failed fee lookup is
 * tolerated, but a failed calculation fails the whole result. On success the caller gets the
 * calculation tagged with the cart's promo, the fee amounts to show, and the raw fee model.
 */
package app.cart.delivery

import app.prefs.AppPreferences
import app.cart.domain.CartRepository
import com.fendavel.shop.data.cart.model.PlatformFeeAmountModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.cart.network.param.GetPlatformFeeParam
import com.fendavel.shop.data.cart.network.param.ProductItem
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.network.request.OrderCalculateRequest
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import util.ValueUtils
import util.intOrZero

class OrderCalculateUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val orderRepository: OrderDataRepository,
    private val cartRepository: CartRepository,
    private val preference: AppPreferences,
) {

    /**
     * String and list fields fall back to empty through orEmpty, isSuper falls back to false, and
     * numeric fields go through intOrZero.
     */
    suspend operator fun invoke(
        param: OrderCalculateParam
    ) : Result<Triple<OrderCalculateDataModel?, PlatformFeeAmountModel, PlatformFeeDataModel?>> {
        return withContext(ioDispatcher){
            val cartData = param.cartData
            val paymentChannel = param.paymentChannel
            // Fetched first because its totalFee is sent as platformFee below. getOrNull
            // means a failed fee lookup never fails the whole result; a default model is used
            // instead.
            val paymentFeeUseCaseResult = cartRepository.getPlatformFee(
                    param.locationId.intOrZero(),
                    GetPlatformFeeParam(
                        channelCode = paymentChannel?.paymentChannelCode,
                        productItems = cartData?.carts?.map {
                            // The fee lookup gets only regular cart lines; pwpCarts are left out
                            // here, unlike in productIds below.
                            ProductItem(
                                productId = it.productId,
                                productQuantity = it.productQuantity
                            )
                        }.orEmpty()
                    )
                ).getOrNull()

            // The async block is awaited at once, so the calculation starts only after the fee
            // lookup returns. If that lookup failed, platformFee is read from a default
            // PlatformFeeDataModel.
            val orderCalculateUseCaseResult = async {
                orderRepository.fetchOrderCalculate(
                    OrderCalculateRequest(
                        hubId = param.locationId.intOrZero(),
                        orderPaymentChannel = param.orderPaymentChannel.orEmpty(),
                        orderPaymentChannelId = paymentChannel?.paymentChannelId.intOrZero(),
                        orderPaymentCode = paymentChannel?.paymentChannelCode.orEmpty(),
                        orderTotalPriceItem = ValueUtils.intOrZero(cartData?.totalPrice),
                        orderTotalShipping = param.shippingCost.intOrZero(),
                        orderVoucherId = cartData?.voucherId.orEmpty(),
                        productIds = mutableListOf<Int>().apply {
                            // productIds lists regular cart ids, then pwpCarts ids, and keeps
                            // duplicates; for example, carts 5 and 7 plus pwp item 9 give [5, 7,
                            // 9].
                            cartData?.carts?.forEach { cartItemData ->
                                add(cartItemData?.productId.intOrZero())
                            }
                            cartData?.pwpCarts?.forEach { pwpCartItemData ->
                                add(pwpCartItemData?.productId.intOrZero())
                            }
                        },
                        minimumDuration = param.minimumDuration.intOrZero(),
                        locationSlaId = param.locationSlaId.intOrZero(),
                        platformFee = (paymentFeeUseCaseResult ?: PlatformFeeDataModel()).totalFee.intOrZero(),
                        isSuper = param.isSuper ?: false,
                        timingId = param.timingId.intOrZero(),
                        timingType = param.timingType.orEmpty(),
                        timingName = param.timingName.orEmpty(),
                        orderType = param.orderType.orEmpty(),
                        finalDeliveryFee = param.finalDeliveryFee.intOrZero(),
                        sendAsGift = preference.isSendAsGiftToggleStatus(),
                    )
                )
            }.await()
            // A failure passes on the repository's exception, with a bare Throwable as fallback,
            // and the fee result is dropped.
            if (orderCalculateUseCaseResult.isFailure){
                return@withContext Result.failure(
                    orderCalculateUseCaseResult.exceptionOrNull() ?: Throwable()
                )
            }
            // The returned voucher fields are replaced by the cart's promo code and type; a null
            // cart sets both to empty strings.
            val orderCalculateDataModel = orderCalculateUseCaseResult.getOrNull()?.let {
                it.copy(
                    voucherCode = cartData?.promoCode.orEmpty(),
                    voucherType = cartData?.promoType.orEmpty()
                )
            }
            // Fee amounts are filled in only when paymentFee exists and is enabled; in that case
            // the package fee is included as well.
            val platformFee = if (paymentFeeUseCaseResult?.paymentFee != null && paymentFeeUseCaseResult.paymentFee.isEnable) {
                PlatformFeeAmountModel(
                    paymentFeeUseCaseResult.paymentFee.fee.intOrZero(),
                    paymentFeeUseCaseResult.packageFee.fee.intOrZero(),
                    paymentFeeUseCaseResult.paymentFee.isFeeEquivalentWithOthers
                )
            } else {
                // Otherwise both amounts are 0, so a disabled paymentFee with fee 2000 still
                // yields (0, 0, flag); the flag is false when there is no fee data.
                PlatformFeeAmountModel(0,0, paymentFeeUseCaseResult?.paymentFee?.isFeeEquivalentWithOthers ?: false)
            }


            // The third element is null whenever the fee lookup failed.
            return@withContext Result.success(Triple(orderCalculateDataModel, platformFee, paymentFeeUseCaseResult))
        }
    }
}
