/*
 * Reports order-flow analytics through the Logger interface. Every method asks the factory for a
 * fresh model, overrides a few fields with copy, and sends it on. Screen-open and order-failed
 * events always go to the multi-engine tracker. The two app-monitoring events go only to the
 * session holder's engine, and only when the user is logged in and the matching feature flag is
 * on. No state is kept between calls, so the methods can be called in any order.
 */
package app.refund.repository2

import app.analytics.events.AnalyticsSessionHolder
import app.analytics.events.MultiEngineAnalyticsTracker
import app.analytics.events.OrderCreationFailedEventCallback
import app.analytics.events.OrderCreationSuccessEventCallback
import com.fendavel.shop.data.orderdata.model.OrderAnalysisModelFactory
import order.datasource.Logger

class OrderAnalyticsTracker (
    private val orderAnalytics: MultiEngineAnalyticsTracker,
    private val orderAnalysisModelFactory: OrderAnalysisModelFactory,
    private val userIndicatorExperienceAnalytics: AnalyticsSessionHolder,
) : Logger {

    override fun flush() {
        // Screen-open event with only the event name overridden; every other field keeps the
        // factory's default.
        val model = orderAnalysisModelFactory.createModel().copy(
            event = EVENT,
        )
        orderAnalytics.trackOpenScreen(model)
    }

    /**
     * reason may be null and is passed through unchanged as the label.
     */
    override fun info(reason: String?) {
        val model = orderAnalysisModelFactory.createModel().copy(
            eventCategory = "cart",
            eventAction = "failed input cc",
            eventLabel = reason,
            screenName = "cart"
        )

        orderAnalytics.trackOrderFailed(model)
    }

    override fun clear() {
        val model = orderAnalysisModelFactory.createModel()

        val event = model.copy(
            event = "app_monitoring",
            eventCategory = "cart",
            eventAction = "app monitoring - purchase",
            eventLabel = "success",
            screenName = "cart"
        )

        with(userIndicatorExperienceAnalytics) {
            // Comparing with true treats a null result as false, so the event is dropped unless
            // both checks return true.
            if (userSession.isLoggedIn() == true && userSession.isFeatureEnabled("order_creation_success") == true) {
                mixpanelAnalyticsEngine.logEvent(
                    name = "app_monitoring",
                    params = OrderCreationSuccessEventCallback(event)
                )
            }
        }
    }

    override fun error(errorCodeBE: String, source: String, cause: Throwable?) {
        // Example: errorCodeBE "E12", source "pay" and a cause message "timeout" give "E12 - pay -
        // timeout". An empty code gives "pay - timeout", and a null cause puts "null" at the end.
        val eventLabel = if (errorCodeBE.isNotEmpty()) {
            "$errorCodeBE - $source - ${cause?.localizedMessage}"
        } else {
            "$source - ${cause?.localizedMessage}"
        }

        val model = orderAnalysisModelFactory.createModel()
        val event = model.copy(
            event = "app_monitoring",
            eventCategory = "cart",
            eventAction = "app monitoring - purchase",
            eventLabel = "failed - $eventLabel",
            screenName = "cart"
        )

        with(userIndicatorExperienceAnalytics) {
            if (userSession.isLoggedIn() == true && userSession.isFeatureEnabled("order_creation_failed") == true) {
                mixpanelAnalyticsEngine.logEvent(
                    name = "app_monitoring",
                    params = OrderCreationFailedEventCallback(event)
                )
            }
        }
    }

    override fun release() {
        val model = orderAnalysisModelFactory.createModel()

        orderAnalytics.trackOpenScreen(
            model.copy(
                event = EVENT,
                eventCategory = "order detail page",
                screenName = "order detail page"
            )
        )
    }

    /**
     * paymentMethod is appended to the action, so "card" gives "order failure - card".
     */
    override fun warn(reason: String?, paymentMethod: String) {
        val model = orderAnalysisModelFactory.createModel().copy(
            eventCategory = "cart",
            eventAction = "order failure - $paymentMethod",
            eventLabel = reason,
            screenName = "cart"
        )

        orderAnalytics.trackOrderFailed(model)
    }

    companion object {
        private const val EVENT = "openScreen"
    }
}
