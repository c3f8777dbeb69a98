/*
 * Sends analytics for two payment interactions, a home-page balance tap and a cart top-up tap, to
 * both the firebaseAnalytics and mixpanelAnalytics trackers of the order-failure tracker. Each
 * callback starts from a shared context holding the user's location and numeric user id. It then
 * overrides category, action, label and screen, and sends the same event name to each tracker with
 * a different event class. The balance goes into every event as its decimal string, so 1500 is
 * sent as "1500".
 */
package payment.card.repository

import analytics.CommonPropertyModel
import app.analytics.events.CheckoutItemsEvent
import app.analytics.events.CheckoutStepEvent
import app.analytics.events.CustomerBalanceEvent
import app.analytics.events.OrderFailureTracker
import app.analytics.events.WalletBalanceEvent
import app.payment.MidtransCallback
import app.prefs.AppPreferences
import session.UserSession

class PaymentTrackerImpl(
    private val paymentAnalytics: OrderFailureTracker,
    private val userSession: UserSession,
    private val appPreference: AppPreferences
) : MidtransCallback {

    /**
     * Only records a home-page balance click event with the given balance; nothing else is read or
     * changed.
     */
    override fun onStatusChanged(balance: Int) {
        val commonProperty = buildEventContext().copy(
            eventCategory = "click_component",
            eventAction = "global home",
            eventLabel = "click astro balance",
            screenName = "homepage"
        )

        val balanceStr = balance.toString()
        paymentAnalytics.firebaseAnalytics.trackEvent(
            "click_component",
            propsEvent = CustomerBalanceEvent(commonProperty, balanceStr)
        )
        paymentAnalytics.mixpanelAnalytics.trackEvent(
            "click_component",
            propsEvent = WalletBalanceEvent(commonProperty, balanceStr)
        )
    }

    /**
     * The step number, option and items array are passed unchanged to both event classes along
     * with the balance string.
     */
    override fun onResult(
        balance: Int,
        checkoutStep: Int,
        checkoutOption: String,
        items: Array<HashMap<String, Any>>
    ) {
        val commonProperty = buildEventContext().copy(
            eventCategory = "click_component",
            eventAction = "cart",
            eventLabel = "click top up astro balance",
            screenName = "cart"
        )
        val balanceStr = balance.toString()
        paymentAnalytics.firebaseAnalytics.trackEvent(
            "click_component",
            propsEvent = CheckoutStepEvent(commonProperty, balanceStr, checkoutStep, checkoutOption, items)
        )

        paymentAnalytics.mixpanelAnalytics.trackEvent(
            "click_component",
            propsEvent = CheckoutItemsEvent(commonProperty, balanceStr, checkoutStep, checkoutOption, items)
        )
    }

    /**
     * Uses locationMegahubId when super navigation is on, otherwise locationId; either ends up
     * null when no customer address is stored. A user id that doesn't parse as an Int, for example
     * "abc", becomes null rather than throwing.
     */
    private fun buildEventContext(): CommonPropertyModel {
        val locationId = if (appPreference.isSuperNavigation()) {
            userSession.getCustomerAddress()?.locationMegahubId
        } else {
            userSession.getCustomerAddress()?.locationId
        }
        return CommonPropertyModel(
            locationId = locationId,
            userId = userSession.getUserId().toIntOrNull()
        )
    }
}
