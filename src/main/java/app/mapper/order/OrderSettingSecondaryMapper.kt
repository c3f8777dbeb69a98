/*
 * Builds OrderSettingDataModel from the settings network response inline on the input, copying the
 * same fifteen fields as OrderSettingMapper with no defaults or conversions. It has no state, and
 * the two mappers give equal models for the same input.
 */
package app.mapper.order

import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.orderdata.network.response.OrderSettingNetworkModel
import app.discount2.Mapper

class OrderSettingSecondaryMapper :
    Mapper<OrderSettingNetworkModel?, OrderSettingDataModel> {
    /**
     * Each field is read with input?., so map(null) gives a model with all fields null instead of
     * throwing.
     */
    override fun map(input: OrderSettingNetworkModel?): OrderSettingDataModel {
        return OrderSettingDataModel(
            shippingCost = input?.shippingCost,
            whosshFailedImageUrl = input?.whosshFailedImageUrl,
            maxVolume = input?.maxVolume,
            referralText = input?.referralText,
            maxWeight = input?.maxWeight,
            minimumPurchase = input?.minimumPurchase,
            whosshTextFailed = input?.whosshTextFailed,
            referralTextColor = input?.referralTextColor,
            discountedShippingCost = input?.discountedShippingCost,
            csContactMethod = input?.csContactMethod,
            whosshTextSuccess = input?.whosshTextSuccess,
            csContact = input?.csContact,
            whosshSuccessImageUrl = input?.whosshSuccessImageUrl,
            calculateOrderDiscountShippingCost = input?.calculateOrderDiscountShippingCost,
            referralTextBgColor = input?.referralTextBgColor,
        )
    }
}
