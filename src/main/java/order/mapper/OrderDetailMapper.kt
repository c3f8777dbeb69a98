/*
 * Converts a nullable order-detail network response into the UI model for the order detail screen
 * in one pass, with no state kept between calls. Values go to OrderDetailDataUiModel's constructor
 * by position, so the argument order here must match that constructor's parameter order. Most
 * nested objects (voucher, driver, address, payment, review, tipping, platform fee, arrival
 * estimation) are built with run on a nullable receiver, so the wrapper object exists even when
 * its source is null and only its fields are null. Lists are mapped element by element and stay
 * null when the source list is null. The exception is the per-item modifier list, which falls back
 * to empty.
 */
package order.mapper

import com.fendavel.shop.data.orderdata.network.response.OrderDetailNetworkModel
import util.orZero
import app.discount2.Mapper
import order.detail.OrderDetailDataUiModel
import app.order.model.OrderLineItemsSpecialDataModel
import app.order.model.OrderLineItemsItemDataModel
import app.order.model.TicketDetailModel

/**
 * Holds no fields, so one instance can be reused for every response.
 */
class OrderDetailMapper : Mapper<OrderDetailNetworkModel?,OrderDetailDataUiModel>{
    /**
     * A null i does not stop the mapping early. The result then has null top-level values and
     * lists, while the wrapper objects built below are still created.
     */
    override fun map(i: OrderDetailNetworkModel?): OrderDetailDataUiModel {
        // The arguments are positional, and many share a type. Swapping two of them would still
        // compile but would put data in the wrong field.
        return OrderDetailDataUiModel(
            i?.orderStatusLateAnimationText,i?.orderLineItems?.map { lineItem ->
                val modifierList = lineItem?.modifiers?.flatMap { modifier ->
                    modifier.modifierVariants?.map { variant ->
                        "${modifier.name}: ${variant.name}"
                    } ?: emptyList()
                } ?: emptyList()
                // modifierList turns each modifier's variants into "name: variant" strings. For
                // example, a modifier Size with variants Large and Extra gives "Size: Large" and
                // "Size: Extra", and modifierFmt joins all such strings with ", ". A modifier
                // whose variants are null adds nothing to modifierFmt, but it still appears in
                // modifier with an empty variant list. In modifier, ids and price changes fall
                // back to zero and text falls back to empty strings. ticketDetail is always
                // non-null, with empty strings for any missing value. A null entry in
                // orderLineItems still produces an item, with its remaining fields null.
                OrderLineItemsItemDataModel(
                    orderItemProductCoin = lineItem?.orderItemProductCoin,
                    orderItemProductDiscountDailyQuotaLabel =lineItem?.orderItemProductDiscountDailyQuotaLabel,
                    orderItemProductDiscountPrice =lineItem?.orderItemProductDiscountPrice ,
                    orderItemProductQuantity = lineItem?.orderItemProductQuantity,
                    orderItemProductId = lineItem?.orderItemProductId,
                    orderItemProductName = lineItem?.orderItemProductName,
                    orderItemIsSpecial = lineItem?.orderItemIsSpecial,
                    orderItemProductPrice = lineItem?.orderItemProductPrice,
                    orderItemProductImage = lineItem?.orderItemProductImage,
                    orderLineItemId = lineItem?.orderLineItemId,
                    orderItemProductNonDiscountQuantity = lineItem?.orderItemProductNonDiscountQuantity,
                    orderItemProductInventoryDiscountId = lineItem?.orderItemProductInventoryDiscountId,
                    orderItemProductDiscountQuantity = lineItem?.orderItemProductDiscountQuantity,
                    orderItemLabel = lineItem?.orderItemLabel,
                    productModifier = lineItem?.productModifier,
                    specialType = lineItem?.specialType,
                    ticketDetail = lineItem?.ticketDetail.run { TicketDetailModel(this?.name.orEmpty(),this?.email.orEmpty(),this?.identityNumber.orEmpty()) },
                    modifier = lineItem?.modifiers?.let { modifiers ->
                        modifiers.map { modifier ->
                            OrderLineItemsItemDataModel.Modifier(
                                name = modifier.name.orEmpty(),
                                id = modifier.id.orZero(),
                                modifierVariants = modifier.modifierVariants?.map { variant ->
                                    OrderLineItemsItemDataModel.ModifierVariant(
                                        id = variant.id.orZero(),
                                        name = variant.name.orEmpty(),
                                        modifierType = variant.modifierType.orEmpty(),
                                        changeType = variant.changeType.orEmpty(),
                                        priceChange = variant.priceChange.orZero()
                                    )
                                }.orEmpty()
                            )
                        }
                    } ?: emptyList(),
                    modifierFmt = modifierList.joinToString(", ")
                )
            },i?.orderReasonCancel,i?.orderTotalPriceItem,i?.orderIsSpecial
            ,i?.orderNote,i?.orderIdSpecial,i?.orderStatus,i?.orderStatusLateImagePlaceholder
            ,i?.orderVoucher.run{
                // run runs even when orderVoucher is null, so the voucher object is always
                // present, with null fields in that case.
                OrderDetailDataUiModel.OrderVoucher(
                    this?.promoType,this?.promoCode,this?.benefit,this?.benefitInt,this?.voucherId,this?.description
                )
            },i?.orderTotalCoin,i?.orderStatusImagePlaceholder,
            i?.orderStatusImage,i?.orderDriver.run {
                // Driver fields are passed by position in the order id, name, number, plate
                // number, image, note. Like the voucher, the object is always built.
                OrderDetailDataUiModel.OrderDriver(this?.orderDriverId,this?.orderDriverName,this?.orderDriverNumber
                ,this?.orderDriverPlateNumber,this?.orderDriverImage,this?.orderDriverNote)
            },i?.orderTotalPrice,i?.orderRefundPointUsedFmt,i?.orderStatusLateImage
            ,i?.orderCustomerAddress.run {
                // The address has eight positional nullable fields. Keep this order in step with
                // OrderCustomerAddress's constructor.
                OrderDetailDataUiModel.OrderCustomerAddress(this?.orderCustomerAddressShippingInstruction
                ,this?.orderCustomerAddressId,this?.orderCustomerAddressServiceTotalDuration
                ,this?.orderCustomerAddressServiceLevelId,this?.orderCustomerAddressDetail
                ,this?.orderCustomerAddressDesc,this?.orderCustomerAddressPlaceName,this?.orderCustomerAddressLabel)
            },i?.orderPointUsed,i?.orderTotalDiscount,i?.orderTotalShipping,i?.orderInvoice,i?.orderEarnedCoin,
            i?.orderStatusAnimationText,i?.orderRefundPointUsed,i?.orderStatusWaitingText
            ,i?.orderPayment.run{OrderDetailDataUiModel.OrderPayment(this?.paymentChannel,this?.paymentImage
            ,this?.paymentMethod,this?.paymentOvoNumber)},i?.financialStatus,
            i?.orderReview.run {
                // textReviews stays null when the source list is null rather than becoming empty.
                // Each entry keeps comment, id and type unchanged.
                OrderDetailDataUiModel.OrderReview(this?.additionalComment,this?.isUpdated,this?.scoreReview, this?.textReview,
                    this?.textReviews?.map {
                        OrderDetailDataUiModel.OrderReview.TextReview(
                            it.comment,
                            it.id,
                            it.type
                        )
                    }
                )
            },
            i?.orderLineItemsSpecial?.map{
                // Special line items are copied field by field by position. Unlike regular items,
                // there is no modifier flattening or conversion of ticketDetail: the ticket detail
                // is passed through as it is.
                OrderLineItemsSpecialDataModel(
                    it?.orderItemIsSpecial,
                    it?.orderItemLabel,
                    it?.orderItemPriceFmt,
                    it?.orderItemProductCoin,
                    it?.orderItemProductDiscountDailyQuotaLabel,
                    it?.orderItemProductDiscountPrice,
                    it?.orderItemProductDiscountQuantity,
                    it?.orderItemProductId,
                    it?.orderItemProductImage,
                    it?.orderItemProductInventoryDiscountId,
                    it?.orderItemProductName,
                    it?.orderItemProductNonDiscountQuantity,
                    it?.orderItemProductPrice,
                    it?.orderItemProductQuantity,
                    it?.orderLineItemId,
                    it?.productModifier,
                    it?.specialType,
                    it?.ticketDetail

                )
            },
            i?.locationType,i?.orderOriginalShipping,i?.orderId,
            i?.orderHistoryStatus?.map {
                // History entries keep the order of the source list. A null entry becomes an item
                // with all fields null.
                OrderDetailDataUiModel.OrderHistoryStatusItem(
                    it?.activityName,it?.activityCreatedAt,it?.activityId,it?.activityStatus)
            },i?.orderTipping.run{
                // The tipping object is always built. totalTip and the payment fields pass through
                // without defaults.
                OrderDetailDataUiModel.OrderTipping(
                    this?.paymentChannel,
                    this?.paymentCheckoutUrl,
                    this?.paymentImage,
                    this?.paymentMethod,
                    this?.paymentOvoNumber,
                    this?.paymentStatus,
                    this?.totalTip
                )
            },i?.platformFee.run{
                // Unlike the other nested objects, PlatformFee gets defaults. When platformFee is
                // null, each amount is 0, each formatted string is empty and each enable flag is
                // true. The fee rows are therefore marked enabled even with no fee data.
                OrderDetailDataUiModel.PlatformFee(
                    paymentFee = this?.paymentFee ?: 0,
                    fmtPaymentFee = this?.fmtPaymentFee ?: "",
                    isEnablePaymentFee =this?.isEnablePaymentFee ?: true,
                    packagingFee = this?.packagingFee ?: 0,
                    fmtPackagingFee = this?.fmtPackagingFee ?: "",
                    isEnablePackagingFee = this?.isEnablePackagingFee ?: true,
                    platformFeeTotal = this?.platformFeeTotal ?: 0,
                    fmtPlatformFeeTotal = this?.fmtPlatformFeeTotal ?: "",
                    isEnablePlatformFeeTotal = this?.isEnablePlatformFeeTotal ?: true
                )
            },i?.orderArrivalEstimation.run{
                // After the arrival estimation, LateTicker and OrderSla each wrap a single
                // nullable field and are always built. superOrderTimeslotEnd and orderType close
                // the argument list.
                OrderDetailDataUiModel.OrderArrivalEstimation(this?.showExclamationMark,
                this?.orderArrivalEstimationTitleText,this?.orderArrivalEstimationContentText,
                this?.serviceLevelTypeText,this?.serviceLevelTypeTextBackgroundColor,
                this?.serviceLevelTypeTextFontColor)
            },
            OrderDetailDataUiModel.LateTicker(
                i?.lateTicker?.tickerContent
            ),
            OrderDetailDataUiModel.OrderSla(
                i?.orderSla?.maxDuration
            ),i?.superOrderTimeslotEnd,
            i?.orderType
        )

    }
}
