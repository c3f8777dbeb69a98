/*
 * Koin module that wires the ticker feature: Retrofit builds the TickerService, and a single
 * TickerRepository works on the IO dispatcher.
 */
package notification

import app.dispatchers.BaseDispatchers
import app.ticker.contract.TickerRepository
import app.ticker.mapper.TickerMapper
import app.ticker.mapper.TickerOrderWidgetMapper
import app.ticker.repository.TickerRepositoryImpl
import com.fendavel.shop.data.notification.network.service.TickerService
import org.koin.dsl.module
import retrofit2.Retrofit

/** In-app notifications: the tickers (short notices) of the home and order screens. */
object NotificationModule {
    val notificationModule = module {
        single<TickerService> { get<Retrofit>().create(TickerService::class.java) }
        single<TickerRepository> {
            // Both mappers are created fresh for the repository. Koin resolves the two bare get()
            // calls by their parameter types.
            TickerRepositoryImpl(get<BaseDispatchers>().io(), get(), TickerMapper(), TickerOrderWidgetMapper(), get())
        }
    }
}
