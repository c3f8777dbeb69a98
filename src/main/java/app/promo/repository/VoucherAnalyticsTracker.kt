/*
 * Turns voucher interactions on the cart and voucher-list screens into analytics events. Each
 * method builds an action string from the auto-apply and eligibility flags. It then copies a base
 * property model, filling in event name, category, label and screen, and sends one event name to
 * the router's primary tracker and then its secondary tracker, each wrapped in its own properties
 * type. The base model carries location and user ids taken from the session. The class keeps no
 * state between calls.
 */
package app.promo.repository

import analytics.CommonPropertyModel
import analyticsevents.CartVoucherClickPrimaryProperties
import analyticsevents.CartVoucherClickSecondaryProperties
import analyticsevents.CartVoucherRemovePrimaryProperties
import analyticsevents.CartVoucherRemoveSecondaryProperties
import analyticsevents.CartVoucherViewPrimaryProperties
import analyticsevents.CartVoucherViewSecondaryProperties
import app.analytics.events.FirebaseMixpanelRouter
import analyticsevents.VoucherListClickPrimaryProperties
import analyticsevents.VoucherListClickSecondaryProperties
import analyticsevents.VoucherListViewPrimaryProperties
import analyticsevents.VoucherListViewSecondaryProperties
import app.campaign.api.CampaignEventLogger
import app.prefs.AppPreferences
import session.UserSession

class VoucherAnalyticsTracker(
    private val promoAnalytics: FirebaseMixpanelRouter,
    private val userSession: UserSession,
    private val appPreference: AppPreferences
) : CampaignEventLogger {

    /**
     * Sends a cart "click_remove" event. For example, isAutoApply true with autoAppliedBy "system"
     * gives the action "click remove voucher card - auto apply true - auto apply by system". A
     * null autoAppliedBy appears as "null".
     */
    override fun trackVoucherApply(voucherId: String, autoAppliedBy: String?, isAutoApply: Boolean) {
        var action = "click remove voucher card - auto apply $isAutoApply"
        if (isAutoApply) {
            action += " - auto apply by $autoAppliedBy"
        }

        val commonPropertyModel = buildAnalyticsContext().copy(
            event = "click_remove",
            eventCategory = "cart",
            eventAction = action,
            eventLabel = voucherId,
            screenName = "cart",
        )

        // Both trackers receive the same property model and event name, primary first.
        promoAnalytics.primaryTracker.track(
            "click_remove",
            properties = CartVoucherRemovePrimaryProperties(commonPropertyModel)
        )
        promoAnalytics.secondaryTracker.track(
            "click_remove",
            properties = CartVoucherRemoveSecondaryProperties(commonPropertyModel)
        )
    }

    /**
     * Sends a cart "click_component" event whose action has the same format as above but starts
     * with "click voucher card".
     */
    override fun trackVoucherSelected(autoAppliedBy: String?, voucherId: String, isAutoApply: Boolean) {
        var action = "click voucher card - auto apply $isAutoApply"
        if (isAutoApply) {
            action += " - auto apply by $autoAppliedBy"
        }

        val commonPropertyModel = buildAnalyticsContext().copy(
            event = "click_component",
            eventCategory = "cart",
            eventAction = action,
            eventLabel = voucherId,
            screenName = "cart",
        )

        promoAnalytics.primaryTracker.track(
            "click_component",
            properties = CartVoucherClickPrimaryProperties(commonPropertyModel)
        )
        promoAnalytics.secondaryTracker.track(
            "click_component",
            properties = CartVoucherClickSecondaryProperties(commonPropertyModel)
        )
    }

    /**
     * Sends a voucher-list "click_component" event and appends eligibility in both branches. For
     * example, isAutoApply false with isEligible true gives "click voucher card - auto apply false
     * - eligible true". cartId goes to the properties types, not the base model.
     */
    override fun logPurchaseEvent(
        autoAppliedBy: String,
        voucherId: String,
        cartId: String,
        isAutoApply: Boolean,
        isEligible: Boolean
    ) {
        var action = "click voucher card - auto apply $isAutoApply"
        if (isAutoApply) {
            action += " - auto apply by $autoAppliedBy - eligible $isEligible"
        } else {
            action += " - eligible $isEligible"
        }

        val commonPropertyModel = buildAnalyticsContext().copy(
            event = "click_component",
            eventCategory = "voucher list",
            eventAction = action,
            eventLabel = voucherId,
            screenName = "voucher list",
        )

        promoAnalytics.primaryTracker.track(
            "click_component",
            properties = VoucherListClickPrimaryProperties(commonPropertyModel, cartId)
        )
        promoAnalytics.secondaryTracker.track(
            "click_component",
            properties = VoucherListClickSecondaryProperties(commonPropertyModel, cartId)
        )
    }

    /**
     * Sends a voucher-list "view_component" event with the card index appended last. For example,
     * index 3, auto-applied by "x", not eligible gives "view voucher card - auto apply true - auto
     * apply by x - eligible false - 3".
     */
    override fun logOrderEvent(
        index: Int,
        autoAppliedBy: String,
        voucherId: String,
        cartId: String,
        isAutoApply: Boolean,
        isEligible: Boolean
    ) {
        var action = "view voucher card - auto apply $isAutoApply"
        if (isAutoApply) {
            action += " - auto apply by $autoAppliedBy - eligible $isEligible"
        } else {
            action += " - eligible $isEligible"
        }
        action += " - $index"

        val commonPropertyModel = buildAnalyticsContext().copy(
            event = "view_component",
            eventCategory = "voucher list",
            eventAction = action,
            eventLabel = voucherId,
            screenName = "voucher list",
        )

        promoAnalytics.primaryTracker.track(
            "view_component",
            properties = VoucherListViewPrimaryProperties(commonPropertyModel, cartId)
        )
        promoAnalytics.secondaryTracker.track(
            "view_component",
            properties = VoucherListViewSecondaryProperties(commonPropertyModel, cartId)
        )
    }

    /**
     * Sends a cart "view_component" event. A null voucherId is passed through unchanged as the
     * event label.
     */
    override fun logError(autoAppliedBy: String?, voucherId: String?, isAutoApply: Boolean) {
        var action = "view voucher card - auto apply $isAutoApply"
        if (isAutoApply) {
            action += " - auto apply by $autoAppliedBy"
        }

        val commonPropertyModel = buildAnalyticsContext().copy(
            event = "view_component",
            eventCategory = "cart",
            eventAction = action,
            eventLabel = voucherId,
            screenName = "cart",
        )

        promoAnalytics.primaryTracker.track(
            "view_component",
            properties = CartVoucherViewPrimaryProperties(commonPropertyModel)
        )
        promoAnalytics.secondaryTracker.track(
            "view_component",
            properties = CartVoucherViewSecondaryProperties(commonPropertyModel)
        )
    }

    /**
     * Builds the base properties. Location uses the megahub id under super navigation and the
     * regular location id otherwise; both are null when there is no customer address. userId is
     * parsed with toIntOrNull, so a non-numeric or empty id gives null.
     */
    private fun buildAnalyticsContext(): CommonPropertyModel = CommonPropertyModel(
        locationId = when {
            appPreference.isSuperNavigation() -> userSession.customerAddress?.locationMegahubId
            else -> userSession.customerAddress?.locationId
        },
        userId = userSession.userId.toIntOrNull()
    )
}
