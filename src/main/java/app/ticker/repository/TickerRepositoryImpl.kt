/*
 * Keeps a list of dismissed tickers in app preferences under one key and uses it to filter ticker
 * and order-widget data fetched from the service. Saving reads the stored list, appends one entry
 * and writes the whole list back. Clearing overwrites it with an empty TickerData. Each fetch
 * reads the stored list once and drops matching items before mapping.
 */
package app.ticker.repository

import app.network.base.BaseRepository
import app.prefs.AppPreferences
import app.ticker.contract.TickerRepository
import app.ticker.mapper.TickerMapper
import app.ticker.mapper.TickerOrderWidgetMapper
import com.fendavel.shop.data.notification.model.TickerData
import com.fendavel.shop.data.notification.model.TickerDataModel
import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel
import com.fendavel.shop.data.notification.network.model.response.TickerOrderWidgetNetworkModel
import com.fendavel.shop.data.notification.network.service.TickerService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TickerRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val tickerService: TickerService,
    ticketNetworkDataMapper: TickerMapper,
    private val tickerOrderWidgetDataMapper: TickerOrderWidgetMapper,
    private val appPreference: AppPreferences
) :
    BaseRepository(), TickerRepository {
    /**
     * Runs the read-append-write on ioDispatcher. Duplicates are not checked, so dismissing the
     * same ticker twice stores it twice.
     */
    override suspend fun saveDismissTickerWidgets(dismissedTicker: TickerDataModel) {
        withContext(ioDispatcher) {
            val newList = getDismissedTickers().toMutableList()
            newList.add(dismissedTicker)
            appPreference.putObject(
                TickerData(newList),
                "dismiss_home_ticker"
            )
        }
    }

    /**
     * Unlike the save, this write runs on the caller's dispatcher.
     */
    override fun clearDismissedTickers() {
        appPreference.putObject(
            TickerData(),
            "dismiss_home_ticker"
        )
    }

    /**
     * A failed read or null data yields an empty list, so nothing gets filtered out.
     */
    fun getDismissedTickers(): List<TickerDataModel> {
        return appPreference.getObject(TickerData::class.java, "dismiss_home_ticker")
            .getOrNull()?.data.orEmpty()
    }

    override suspend fun fetchTickerOrderWidgets(isVegUser: Int,
                                                 isCashOnDeliverySelected: Int): Result<List<TickerOrderWidgetDataModel>> {
        return runCatching {
            // The service call, the preference read and the mapping all sit in runCatching, so a
            // failure at any step returns a failed Result.
            val result = tickerService.fetchTickerOrderWidget(
                "1.9.7",
                isVegUser,
                isCashOnDeliverySelected
            )

            // Entries are matched by type: "OrderWidget" entries are compared with orderId, and
            // "Ticker" entries with tickerId. For example, a stored Ticker entry with id A removes
            // the ticker whose tickerId is A but keeps an order widget whose orderId is A.
            val dismissedTickerIds = getDismissedTickers()

            // Drop every ticker and order widget the user has already dismissed
            val filteredTickers = result.map { item ->
                TickerOrderWidgetNetworkModel(
                    orderWidget = item.orderWidget.filter { widget ->
                        widget.orderId !in dismissedTickerIds.filter { it.tickerType == "OrderWidget" }
                            .map { it.tickerId }
                    },
                    ticker = item.ticker.filter { ticker ->
                        ticker.tickerId !in dismissedTickerIds.filter { it.tickerType == "Ticker" }
                            .map { it.tickerId }
                    }
                )
            }
            // Items whose lists end up empty after filtering are still passed to the mapper.
            tickerOrderWidgetDataMapper.mapList(filteredTickers)
        }
    }
}
