/*
 * Fetches one page of ticker and order widget data on the injected dispatcher and flattens it into
 * a single list of display models. Each fetched group adds its tickers first, with null fields
 * turned into 0 or empty strings, and then its order widgets that carry a description. A failed
 * fetch is passed on as a failure carrying the repository's exception.
 */
package ticker

import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.ticker.contract.TickerRepository

class TickerAndOrderWidgetUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val tickerRepository: TickerRepository
) {
    /**
     * page and pageSize go to the repository unchanged, and the returned list keeps the
     * repository's group order.
     */
    suspend operator fun invoke(page: Int, pageSize: Int): Result<List<TickerAndOrderWidgetModel>> {
        // Both the repository call and the mapping run on ioDispatcher, and the result is returned
        // to the caller's context afterwards.
        return withContext(ioDispatcher) {
            val tickerAndOrderWidgetResult = tickerRepository.fetchTickerOrderWidgets(page, pageSize)
            if (tickerAndOrderWidgetResult.isSuccess) {
                val listTickerAndOrder = mutableListOf<TickerAndOrderWidgetModel>().apply {
                    // Success was checked just above, so the empty default is never used here. For
                    // two groups that each hold one ticker and one kept order widget, the list
                    // comes out as ticker, order, ticker, order.
                    tickerAndOrderWidgetResult.getOrDefault(emptyList()).forEach { widgetDataModel ->
                        addAll(widgetDataModel.ticker.map { ticker ->
                            TickerAndOrderWidgetModel(
                                tickerIdOrOrderId = ticker.tickerId ?: 0,
                                tickerUrlLink = ticker.tickerUrlLink ?: "",
                                tickerContent = ticker.tickerContent ?: "",
                                tickerUrlImage = ticker.tickerUrlImage ?: "",
                                tickerTitle = ticker.tickerTitle ?: "",
                                tickerType = ticker.tickerType ?: "",
                                tickerNameLink = ticker.tickerNameLink ?: "",
                                tickerOrOrderWidget = TickerOrOrderWidget.Ticker.name
                            )
                        })
                        // Order widgets with a null or empty descriptionStatus are dropped, so no
                        // order widget is emitted with blank text. The ticker row shows a widget's
                        // status and description as its title and content.
                        addAll(
                            widgetDataModel.orderWidget
                                .filter { !it.descriptionStatus.isNullOrEmpty() }
                                .map { orderWidget ->
                                    TickerAndOrderWidgetModel(
                                        tickerIdOrOrderId = orderWidget.orderId ?: 0,
                                        tickerUrlImage = orderWidget.imageUrl.orEmpty(),
                                        tickerOrOrderWidget = TickerOrOrderWidget.OrderWidget.name,
                                        tickerTitle = orderWidget.titleStatus.orEmpty(),
                                        tickerContent = orderWidget.descriptionStatus.orEmpty(),
                                        status = orderWidget.status.orEmpty()
                                    )
                                }
                        )
                    }
                }
                Result.success(listTickerAndOrder)
            } else {
                // If the failed result holds no exception, a plain Throwable is used so the caller
                // still gets a failure.
                Result.failure(tickerAndOrderWidgetResult.exceptionOrNull() ?: Throwable())
            }
        }
    }
}
