/*
 * Converts the order-settings network response into OrderSettingDataModel by copying fifteen
 * fields one to one, with no defaults or conversions. map calls a private extension on the
 * nullable response, so a null response gives a settings model with every field null.
 * OrderSettingSecondaryMapper builds the same fields from the same types, so the two give equal
 * results for the same input.
 */
package app.mapper.order

import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.orderdata.network.response.OrderSettingNetworkModel
import app.discount2.Mapper

class OrderSettingMapper : Mapper<OrderSettingNetworkModel?, OrderSettingDataModel> {
    override fun map(input: OrderSettingNetworkModel?): OrderSettingDataModel {
        return input.toOrderSettingDataModel()
    }

    /**
     * Declared on the nullable receiver so every read uses this?.; for example, a response with
     * only shippingCost set gives a model where the other fourteen fields are null.
     */
    private fun OrderSettingNetworkModel?.toOrderSettingDataModel(): OrderSettingDataModel {
        return OrderSettingDataModel(
            shippingCost = this?.shippingCost,
            whosshFailedImageUrl = this?.whosshFailedImageUrl,
            maxVolume = this?.maxVolume,
            referralText = this?.referralText,
            maxWeight = this?.maxWeight,
            minimumPurchase = this?.minimumPurchase,
            whosshTextFailed = this?.whosshTextFailed,
            referralTextColor = this?.referralTextColor,
            discountedShippingCost = this?.discountedShippingCost,
            csContactMethod = this?.csContactMethod,
            whosshTextSuccess = this?.whosshTextSuccess,
            csContact = this?.csContact,
            whosshSuccessImageUrl = this?.whosshSuccessImageUrl,
            calculateOrderDiscountShippingCost = this?.calculateOrderDiscountShippingCost,
            referralTextBgColor = this?.referralTextBgColor
        )
    }
}
