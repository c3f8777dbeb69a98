/*
 * Copies each field of a nullable ticker network model one-to-one into a TickerDataModel, keeping
 * nulls as they are. Both map and mapList use the same conversion.
 */
package app.ticker.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.notification.model.TickerDataModel
import com.fendavel.shop.data.notification.network.model.response.TickerNetworkModel

class TickerMapper : Mapper<TickerNetworkModel?, TickerDataModel> {

  private fun toTickerDataModel(tickerNetworkModel: TickerNetworkModel?): TickerDataModel =
    TickerDataModel(
      tickerId = tickerNetworkModel?.tickerId,
      tickerTitle = tickerNetworkModel?.tickerTitle,
      tickerContent = tickerNetworkModel?.tickerContent,
      tickerType = tickerNetworkModel?.tickerType,
      tickerUrlLink = tickerNetworkModel?.tickerUrlLink,
      tickerNameLink = tickerNetworkModel?.tickerNameLink
    )

  override fun map(item: TickerNetworkModel?): TickerDataModel = toTickerDataModel(item)

  override fun mapList(items: List<TickerNetworkModel?>?): List<TickerDataModel> {
    // A null list gives an empty list, while null elements inside it still become TickerDataModels
    // with every field null.
    return items?.map(::toTickerDataModel) ?: emptyList()
  }

}
