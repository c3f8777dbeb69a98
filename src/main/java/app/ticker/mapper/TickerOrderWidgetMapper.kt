/*
 * Converts a nullable order-widget network model into a TickerOrderWidgetDataModel holding two
 * lists, order widgets and tickers. Each item is copied field by field without defaults. Both map
 * and mapList go through the same private function.
 */
package app.ticker.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel
import com.fendavel.shop.data.notification.network.model.response.TickerOrderWidgetNetworkModel

class TickerOrderWidgetMapper :
  Mapper<TickerOrderWidgetNetworkModel?, TickerOrderWidgetDataModel> {

  /**
   * Each side defaults to an empty list on its own. For example, orderWidget present with ticker
   * null gives the copied widgets plus an empty ticker list, and a null input gives two empty
   * lists.
   */
  private fun toTickerOrderWidgetDataModel(widgetNetworkModel: TickerOrderWidgetNetworkModel?) =
    TickerOrderWidgetDataModel(
      orderWidget = widgetNetworkModel?.orderWidget?.map { orderWidget ->
        TickerOrderWidgetDataModel.OrderWidgetItem(
          descriptionStatus = orderWidget.descriptionStatus,
          isSpecial = orderWidget.isSpecial,
          imageUrl = orderWidget.imageUrl,
          isConfettiEnable = orderWidget.isConfettiEnable,
          customerId = orderWidget.customerId,
          orderId = orderWidget.orderId,
          status = orderWidget.status,
          titleStatus = orderWidget.titleStatus,
          isDismissed = orderWidget.isDismissed
        )
      } ?: emptyList(),
      ticker = widgetNetworkModel?.ticker?.map { ticker ->
        TickerOrderWidgetDataModel.TickerItem(
          tickerId = ticker.tickerId,
          tickerUrlLink = ticker.tickerUrlLink,
          tickerContent = ticker.tickerContent,
          tickerUrlImage = ticker.tickerUrlImage,
          tickerTitle = ticker.tickerTitle,
          tickerType = ticker.tickerType,
          tickerNameLink = ticker.tickerNameLink
        )
      } ?: emptyList()
    )

  override fun map(item: TickerOrderWidgetNetworkModel?): TickerOrderWidgetDataModel {
    return toTickerOrderWidgetDataModel(item)
  }

  /**
   * A null list yields an empty result, and a null element becomes a model with two empty lists.
   */
  override fun mapList(items: List<TickerOrderWidgetNetworkModel?>?): List<TickerOrderWidgetDataModel> {
    return items?.map(::toTickerOrderWidgetDataModel) ?: emptyList()
  }

}
