/*
 * Turns an order-detail network response into OrderDetailDataModel in a single constructor call,
 * copying almost every field as it is. map hands the work to a private extension on the nullable
 * response, so a null response still gives a model, with every plain field null. Nested objects
 * (voucher, driver, customer address, payment, review, tipping) are always built as wrappers, even
 * when the source object is missing. Lists (line items, special items, history, review texts) stay
 * null when missing. Only modifiers get defaults: empty names and types, converted ids and prices,
 * and empty lists.
 */
package app.mapper.order

import com.fendavel.shop.data.orderdata.model.OrderDetailDataModel
import com.fendavel.shop.data.orderdata.model.OrderLineItemsItemDataModel
import com.fendavel.shop.data.orderdata.model.OrderLineItemsSpecialDataModel
import com.fendavel.shop.data.orderdata.network.response.OrderDetailNetworkModel
import extensions.toDouble
import extensions.toInt
import app.discount2.Mapper

/**
 * The type argument is non-null, but the map override below takes a nullable input, so callers may
 * pass null.
 */
class OrderDetailMapper : Mapper<OrderDetailNetworkModel, OrderDetailDataModel> {
    /**
     * No checks happen here; all null handling is in the extension, so map(null) gives a model
     * whose plain fields and list fields are null.
     */
    override fun map(input: OrderDetailNetworkModel?): OrderDetailDataModel {
        return input.toOrderDetailDataModel()
    }

    /**
     * Declared on the nullable receiver so each field read can use this?. and a missing response
     * never throws; it reads no other state.
     */
    private fun OrderDetailNetworkModel?.toOrderDetailDataModel(): OrderDetailDataModel {
        // Wrapper objects are built whatever the input holds: if orderDriver is null, the result
        // still has an OrderDriver with all six fields null, while a null orderLineItems stays
        // null. platformFee is flattened to its platformFeeTotal, so the rest of the fee object is
        // dropped.
        return OrderDetailDataModel(
            orderStatusLateAnimationText = this?.orderStatusLateAnimationText,
            orderLineItems = this?.orderLineItems?.map {
                OrderLineItemsItemDataModel(
                    orderItemProductCoin = it?.orderItemProductCoin,
                    orderItemProductDiscountDailyQuotaLabel = it?.orderItemProductDiscountDailyQuotaLabel,
                    orderItemProductDiscountPrice = it?.orderItemProductDiscountPrice,
                    orderItemProductQuantity = it?.orderItemProductQuantity,
                    orderItemProductId = it?.orderItemProductId,
                    orderItemProductName = it?.orderItemProductName,
                    orderItemIsSpecial = it?.orderItemIsSpecial,
                    orderItemProductPrice = it?.orderItemProductPrice,
                    orderItemProductImage = it?.orderItemProductImage,
                    orderLineItemId = it?.orderLineItemId,
                    orderItemProductNonDiscountQuantity = it?.orderItemProductNonDiscountQuantity,
                    orderItemProductInventoryDiscountId = it?.orderItemProductInventoryDiscountId,
                    orderItemProductDiscountQuantity = it?.orderItemProductDiscountQuantity,
                    productModifier = it?.productModifier,
                    specialType = it?.specialType,
                    modifier = it?.modifiers?.map { modifier ->
                        OrderLineItemsItemDataModel.Modifier(
                            name = modifier.name.orEmpty(),
                            id = modifier.id.toInt(),
                            modifierVariants = modifier.modifierVariants?.map { variant ->
                                OrderLineItemsItemDataModel.ModifierVariant(
                                    id = variant.id.toInt(),
                                    name = variant.name.orEmpty(),
                                    modifierType = variant.modifierType.orEmpty(),
                                    changeType = variant.changeType.orEmpty(),
                                    priceChange = variant.priceChange.toDouble()
                                )
                            } ?: listOf()
                        )
                    } ?: listOf()
                )
            },
            orderReasonCancel = this?.orderReasonCancel,
            orderTotalPriceItem = this?.orderTotalPriceItem,
            orderIsSpecial = this?.orderIsSpecial,
            orderNote = this?.orderNote,
            orderIdSpecial = this?.orderIdSpecial,
            orderStatus = this?.orderStatus,
            orderStatusLateImagePlaceholder = this?.orderStatusLateImagePlaceholder,
            orderVoucher = OrderDetailDataModel.OrderVoucher(
                promoType = this?.orderVoucher?.promoType,
                promoCode = this?.orderVoucher?.promoCode,
                benefit = this?.orderVoucher?.benefit,
                benefitInt = this?.orderVoucher?.benefitInt,
                voucherId = this?.orderVoucher?.voucherId,
                description = this?.orderVoucher?.description
            ),
            orderTotalCoin = this?.orderTotalCoin,
            orderStatusImagePlaceholder = this?.orderStatusImagePlaceholder,
            orderStatusImage = this?.orderStatusImage,
            orderDriver = OrderDetailDataModel.OrderDriver(
                orderDriverId = this?.orderDriver?.orderDriverId,
                orderDriverName = this?.orderDriver?.orderDriverName,
                orderDriverNumber = this?.orderDriver?.orderDriverNumber,
                orderDriverPlateNumber = this?.orderDriver?.orderDriverPlateNumber,
                orderDriverImage = this?.orderDriver?.orderDriverImage,
                orderDriverNote = this?.orderDriver?.orderDriverNote
            ),
            orderTotalPrice = this?.orderTotalPrice,
            orderRefundPointUsedFmt = this?.orderRefundPointUsedFmt,
            orderStatusLateImage = this?.orderStatusLateImage,
            orderCustomerAddress = OrderDetailDataModel.OrderCustomerAddress(
                orderCustomerAddressShippingInstruction = this?.orderCustomerAddress?.orderCustomerAddressShippingInstruction,
                orderCustomerAddressId = this?.orderCustomerAddress?.orderCustomerAddressId,
                orderCustomerAddressServiceTotalDuration = this?.orderCustomerAddress?.orderCustomerAddressServiceTotalDuration,
                orderCustomerAddressServiceLevelId = this?.orderCustomerAddress?.orderCustomerAddressServiceLevelId,
                orderCustomerAddressDetail = this?.orderCustomerAddress?.orderCustomerAddressDetail,
                orderCustomerAddressDesc = this?.orderCustomerAddress?.orderCustomerAddressDesc,
                orderCustomerAddressPlaceName = this?.orderCustomerAddress?.orderCustomerAddressPlaceName,
                orderCustomerAddressLabel = this?.orderCustomerAddress?.orderCustomerAddressLabel
            ),
            orderPointUsed = this?.orderPointUsed,
            orderTotalDiscount = this?.orderTotalDiscount,
            orderTotalShipping = this?.orderTotalShipping,
            orderInvoice = this?.orderInvoice,
            orderEarnedCoin = this?.orderEarnedCoin,
            orderStatusAnimationText = this?.orderStatusAnimationText,
            orderRefundPointUsed = this?.orderRefundPointUsed,
            orderStatusWaitingText = this?.orderStatusWaitingText,
            orderPayment = OrderDetailDataModel.OrderPayment(
                paymentChannel = this?.orderPayment?.paymentChannel,
                paymentImage = this?.orderPayment?.paymentImage,
                paymentMethod = this?.orderPayment?.paymentMethod,
                paymentOvoNumber = this?.orderPayment?.paymentOvoNumber
            ),
            orderReview = OrderDetailDataModel.OrderReview(
                additionalComment = this?.orderReview?.additionalComment,
                isUpdated = this?.orderReview?.isUpdated,
                scoreReview = this?.orderReview?.scoreReview,
                textReview = this?.orderReview?.textReview,
                textReviews = this?.orderReview?.textReviews?.map {
                    // Review text entries are copied without a null check on the element, and
                    // unlike modifiers a missing textReviews list stays null instead of becoming
                    // empty.
                    OrderDetailDataModel.OrderReview.TextReview(
                        comment = it.comment,
                        id = it.id,
                        type = it.type
                    )
                }
            ),
            orderLineItemsSpecial = this?.orderLineItemsSpecial?.map {
                // Special items copy the same product fields as regular line items plus label,
                // formatted price and ticketDetail, but no modifiers. A null element gives an
                // entry with all fields null.
                OrderLineItemsSpecialDataModel(
                    orderItemIsSpecial = it?.orderItemIsSpecial,
                    orderItemLabel = it?.orderItemLabel,
                    orderItemPriceFmt = it?.orderItemPriceFmt,
                    orderItemProductCoin = it?.orderItemProductCoin,
                    orderItemProductDiscountDailyQuotaLabel = it?.orderItemProductDiscountDailyQuotaLabel,
                    orderItemProductDiscountPrice = it?.orderItemProductDiscountPrice,
                    orderItemProductDiscountQuantity = it?.orderItemProductDiscountQuantity,
                    orderItemProductId = it?.orderItemProductId,
                    orderItemProductImage = it?.orderItemProductImage,
                    orderItemProductInventoryDiscountId = it?.orderItemProductInventoryDiscountId,
                    orderItemProductName = it?.orderItemProductName,
                    orderItemProductNonDiscountQuantity = it?.orderItemProductNonDiscountQuantity,
                    orderItemProductPrice = it?.orderItemProductPrice,
                    orderItemProductQuantity = it?.orderItemProductQuantity,
                    orderLineItemId = it?.orderLineItemId,
                    productModifier = it?.productModifier,
                    specialType = it?.specialType,
                    ticketDetail = it?.ticketDetail
                )
            },
            orderOriginalShipping = this?.orderOriginalShipping,
            orderId = this?.orderId,
            orderHistoryStatus = this?.orderHistoryStatus?.map {
                // History entries keep their order, and a null entry becomes an item whose four
                // activity fields are all null.
                OrderDetailDataModel.OrderHistoryStatusItem(
                    activityName = it?.activityName,
                    activityCreatedAt = it?.activityCreatedAt,
                    activityId = it?.activityId,
                    activityStatus = it?.activityStatus
                )
            },
            orderTipping = OrderDetailDataModel.OrderTipping(
                paymentChannel = this?.orderTipping?.paymentChannel,
                paymentCheckoutUrl = this?.orderTipping?.paymentCheckoutUrl,
                paymentImage = this?.orderTipping?.paymentImage,
                paymentMethod = this?.orderTipping?.paymentMethod,
                paymentOvoNumber = this?.orderTipping?.paymentOvoNumber,
                paymentStatus = this?.orderTipping?.paymentStatus,
                totalTip = this?.orderTipping?.totalTip
            ),
            orderType = this?.orderType,
            platformFee = this?.platformFee?.platformFeeTotal
        )
    }
}
