/*
 * Converts a nullable tipping-list network response into its UI model. It copies the min and max
 * tip, every preferred-payment field, and each chip's name, type and value.
 */
package app.velvivel.mapper

import app.review.ui.OrderTippingListDataUiModel
import app.review.ui.OrderTippingListDataUiModel.ChipsItem
import app.review.ui.OrderTippingListDataUiModel.PreferredPayment
import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.network.response.OrderTippingListNetworkModel

class OrderTippingMapper : Mapper<OrderTippingListNetworkModel, OrderTippingListDataUiModel> {
    override fun map(input: OrderTippingListNetworkModel?): OrderTippingListDataUiModel {
        return input.mapOrderTipping()
    }

    fun OrderTippingListNetworkModel?.mapOrderTipping(): OrderTippingListDataUiModel {
        return OrderTippingListDataUiModel(
            minTip = this?.minTip,
            preferredPayment = PreferredPayment(
                id = this?.preferredPayment?.id,
                minimumAmount = this?.preferredPayment?.minimumAmount,
                pgSource = this?.preferredPayment?.pgSource,
                active = this?.preferredPayment?.active,
                maxRange = this?.preferredPayment?.maxRange,
                minRange = this?.preferredPayment?.minRange,
                imageUrl = this?.preferredPayment?.imageUrl,
                channelName = this?.preferredPayment?.channelName,
                channelType = this?.preferredPayment?.channelType,
                channelCode = this?.preferredPayment?.channelCode,
            ),
            chips = this?.chips?.map {
                // Unlike the preferred payment, chips stays null when the input or its chips list
                // is null. A null chip element still becomes a ChipsItem whose fields are all
                // null.
                ChipsItem(
                    name = it?.name,
                    type = it?.type,
                    value = it?.value
                )
            },
            maxTip = this?.maxTip
        )
    }
}
