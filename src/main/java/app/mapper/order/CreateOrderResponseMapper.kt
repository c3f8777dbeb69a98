/*
 * Converts an order-creation response into CreateOrderResponseModel, mapping its normal and
 * special order groups separately through mapData. map and mapResponse give the same result. A
 * group stays null when the response or that group is absent, so callers must check both groups.
 * mapData rebuilds one order together with its nested address, payment, voucher, line-item and
 * history models, and replaces nulls in its plain text fields with empty strings. The class holds
 * no state, so one instance can be reused for any number of responses.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.model.CreateOrderResponse
import com.fendavel.shop.data.orderdata.model.CreateOrderResponseDataModel
import com.fendavel.shop.data.orderdata.model.CreateOrderResponseModel
import com.fendavel.shop.data.orderdata.model.OrderCustomerAddressModel
import com.fendavel.shop.data.orderdata.model.OrderHistoryStatusModel
import com.fendavel.shop.data.orderdata.model.OrderLineItemsItemDataModel
import com.fendavel.shop.data.orderdata.model.OrderPaymentModel
import com.fendavel.shop.data.orderdata.model.OrderVoucherModel
import com.fendavel.shop.data.orderdata.network.response.CreateOrderResponseData
import util.orZero

/**
 * The input type is nullable, so a missing response still maps to a model, with both order groups
 * null, instead of failing.
 */
class CreateOrderResponseMapper : Mapper<CreateOrderResponse?, CreateOrderResponseModel> {

    /**
     * Mapper entry point; it only delegates, so any change to the mapping belongs in mapResponse
     * or mapData.
     */
    override fun map(input: CreateOrderResponse?): CreateOrderResponseModel = mapResponse(input)

    /**
     * Each group is mapped only when present, and getNormalOrders and getSpecialOrders are each
     * called at most once. Example: when getNormalOrders returns data and getSpecialOrders returns
     * null, normalOrders comes from mapData and specialOrders is null. A null response skips both
     * calls and gives a model with both groups null. Each mapData call builds new model objects,
     * so the normal and special groups do not share order, payment or voucher models.
     */
    fun mapResponse(response: CreateOrderResponse?): CreateOrderResponseModel =
        CreateOrderResponseModel(
            normalOrders = response?.getNormalOrders()?.let { mapData(it) },
            specialOrders = response?.getSpecialOrders()?.let { mapData(it) }
        )

    /**
     * orderCustomerAddress is read without a null check, and only the description and shipping
     * instruction get fallbacks. A null payment or voucher still gives a model with empty strings and zero ids.
     * Null line item or history lists become empty lists. orderId, orderStatus and each line item
     * field pass through unchanged. Point and coin counts go through orZero.
     */
    fun mapData(data: CreateOrderResponseData): CreateOrderResponseDataModel = CreateOrderResponseDataModel(
        orderId = data.orderId,
        orderStatus = data.orderStatus,
        orderStatusImagePlaceholder = data.orderStatusImagePlaceholder ?: "",
        orderStatusImage = data.orderStatusImage ?: "",
        orderStatusLateImage = data.orderStatusLateImage ?: "",
        orderStatusLateImagePlaceholder = data.orderStatusLateImagePlaceholder ?: "",
        orderStatusAnimationText = data.orderStatusAnimationText ?: "",
        orderStatusLateAnimationText = data.orderStatusLateAnimationText ?: "",
        orderStatusWaitingText = data.orderStatusWaitingText ?: "",
        orderCustomerAddress = data.orderCustomerAddress.let { address ->
            OrderCustomerAddressModel(
                orderCustomerAddressId = address.orderCustomerAddressId,
                orderCustomerAddressServiceLevelId = address.orderCustomerAddressServiceLevelId,
                orderCustomerAddressServiceTotalDuration = address.orderCustomerAddressServiceTotalDuration,
                orderCustomerAddressPlaceName = address.orderCustomerAddressPlaceName,
                orderCustomerAddressLabel = address.orderCustomerAddressLabel,
                orderCustomerAddressDetail = address.orderCustomerAddressDetail,
                orderCustomerAddressDesc = address.orderCustomerAddressDesc ?: "",
                orderCustomerAddressShippingInstruction = address.orderCustomerAddressShippingInstruction ?: ""
            )
        },
        orderInvoice = data.orderInvoice ?: "",
        orderPayment = data.orderPayment.let { payment ->
            OrderPaymentModel(
                paymentMethod = payment?.paymentMethod ?: "",
                paymentChannel = payment?.paymentChannel ?: "",
                paymentOvoNumber = payment?.paymentOvoNumber ?: "",
                paymentImage = payment?.paymentImage ?: ""
            )
        },
        orderLineItems = data.orderLineItems?.map { item ->
            OrderLineItemsItemDataModel(
                orderItemProductCoin = item.orderItemProductCoin,
                orderItemProductDiscountDailyQuotaLabel = item.orderItemProductDiscountDailyQuotaLabel,
                orderItemProductDiscountPrice = item.orderItemProductDiscountPrice,
                orderItemProductQuantity = item.orderItemProductQuantity,
                orderItemProductId = item.orderItemProductId,
                orderItemProductName = item.orderItemProductName,
                orderItemIsSpecial = item.orderItemIsSpecial,
                orderItemProductPrice = item.orderItemProductPrice,
                orderItemProductImage = item.orderItemProductImage,
                orderLineItemId = item.orderLineItemId,
                orderItemProductNonDiscountQuantity = item.orderItemProductNonDiscountQuantity,
                orderItemProductInventoryDiscountId = item.orderItemProductInventoryDiscountId,
                orderItemProductDiscountQuantity = item.orderItemProductDiscountQuantity
            )
        } ?: emptyList(),
        orderNote = data.orderNote ?: "",
        orderReasonCancel = data.orderReasonCancel ?: "",
        orderVoucher = data.orderVoucher.let { voucher ->
            OrderVoucherModel(
                benefitInt = voucher?.benefitInt ?: 0,
                voucherId = voucher?.voucherId ?: 0,
                promoType = voucher?.promoType ?: "",
                promoCode = voucher?.promoCode ?: "",
                benefit = voucher?.benefit ?: "",
                description = voucher?.description ?: ""
            )
        },
        orderTotalPriceItem = data.orderTotalPriceItem ?: "",
        orderTotalShipping = data.orderTotalShipping ?: "",
        orderOriginalShipping = data.orderOriginalShipping ?: "",
        orderTotalDiscount = data.orderTotalDiscount ?: "",
        orderTotalPrice = data.orderTotalPrice ?: "",
        orderPointUsed = data.orderPointUsed.orZero(),
        orderRefundPointUsed = data.orderRefundPointUsed.orZero(),
        orderRefundPointUsedFmt = data.orderRefundPointUsedFmt ?: "",
        orderHistoryStatus = data.orderHistoryStatus?.map {
            // History entries are mapped in source order. activityId, activityName,
            // activityCreatedAt and activityStatus are copied as they are, with no defaults
            // applied, unlike the order-level text fields. Example: two history entries become two
            // models in the same order, and an empty list stays empty.
            OrderHistoryStatusModel(
                activityId = it.activityId,
                activityName = it.activityName,
                activityCreatedAt = it.activityCreatedAt,
                activityStatus = it.activityStatus
            )
        } ?: emptyList(),
        financialStatus = data.financialStatus ?: "",
        orderTotalCoin = data.orderTotalCoin.orZero(),
        orderTotalCoinFmt = data.orderTotalCoinFmt ?: "",
        orderEarnedCoin = data.orderEarnedCoin.orZero(),
        orderEarnedCoinFmt = data.orderEarnedCoinFmt ?: ""
    )
}
