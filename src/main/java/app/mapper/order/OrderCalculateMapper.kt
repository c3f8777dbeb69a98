/*
 * Maps the order-price calculation response into OrderCalculateDataModel. Each missing money
 * amount becomes 0.0, each missing text becomes an empty string, and a missing totalPointUsed
 * becomes 0.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.network.response.OrderCalculateNetworkModel
import util.orZero

class OrderCalculateMapper : Mapper<OrderCalculateNetworkModel?, OrderCalculateDataModel> {

    /**
     * Mapper entry point; it delegates, so map and mapCalculate always agree.
     */
    override fun map(input: OrderCalculateNetworkModel?): OrderCalculateDataModel = mapCalculate(input)

    /**
     * Example: a response with only totalPayment set to 25000.0 gives totalPayment 25000.0,
     * shippingCost 0.0, an empty voucherError and totalPointUsed 0. A null response gives these
     * same defaults in every field.
     */
    fun mapCalculate(model: OrderCalculateNetworkModel?): OrderCalculateDataModel =
        OrderCalculateDataModel(
            saving = model?.saving ?: 0.0,
            voucherError = model?.voucherError ?: "",
            shippingCost = model?.shippingCost ?: 0.0,
            totalRefundPointUsed = model?.totalRefundPointUsed ?: 0.0,
            discountShippingCost = model?.discountShippingCost ?: 0.0,
            textDiscountShipping = model?.textDiscountShipping ?: "",
            totalPointUsed = model?.totalPointUsed ?: 0,
            voucherDiscount = model?.voucherDiscount ?: 0.0,
            totalPayment = model?.totalPayment ?: 0.0,
            textSaving = model?.textSaving ?: "",
            totalShippingCost = model?.totalShippingCost ?: 0.0,
            totalCoinsEarned = model?.totalCoinsEarned.orZero()
        )
}
