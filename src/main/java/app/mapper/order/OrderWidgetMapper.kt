/*
 * Converts order-widget network models into OrderWidgetDataModel, one at a time or as a list, with
 * both paths using one private extension. All seven fields are copied as they are, with no
 * defaults.
 */
package app.mapper.order

import com.fendavel.shop.data.orderdata.model.OrderWidgetDataModel
import com.fendavel.shop.data.orderdata.network.response.OrderWidgetNetworkModel
import app.discount2.Mapper

class OrderWidgetMapper : Mapper<OrderWidgetNetworkModel?, OrderWidgetDataModel> {
    override fun map(input: OrderWidgetNetworkModel?): OrderWidgetDataModel {
        return input.toOrderWidgetDataModel()
    }

    /**
     * A null list gives an empty list. Null elements are kept as models with all fields null, so
     * [a, null] gives two models and the second is blank.
     */
    override fun mapList(list: List<OrderWidgetNetworkModel?>?): List<OrderWidgetDataModel> {
        return list?.map { input ->
            input.toOrderWidgetDataModel()
        }.orEmpty()
    }

    /**
     * Declared on the nullable receiver so a null widget still gives a model instead of throwing.
     */
    private fun OrderWidgetNetworkModel?.toOrderWidgetDataModel(): OrderWidgetDataModel {
        return OrderWidgetDataModel(
            orderId = this?.orderId,
            customerId = this?.customerId,
            status = this?.status,
            titleStatus = this?.titleStatus,
            descriptionStatus = this?.descriptionStatus,
            imageUrl = this?.imageUrl,
            isDismissed = this?.isDismissed
        )
    }
}
