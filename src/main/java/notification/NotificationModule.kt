package notification

import org.koin.dsl.module

/** In-app notifications (tickers); nothing the code asks for yet. */
object NotificationModule {
    val notificationModule = module {
    }
}
