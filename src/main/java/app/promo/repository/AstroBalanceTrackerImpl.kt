/*
 * Sends astro balance screen analytics. Each tracking method builds shared user and location
 * properties through buildTrackingContext and sets the event name, category, action and page name
 * to fixed values. It then emits one event, under the same name and with the same property set, to
 * the Firebase tracker first and then to the Mixpanel tracker. Shared properties become Branch
 * params via toMap, and per-call values are added through the private put, which writes only Int
 * and String values. No state is kept between calls, and user and location are read again from the
 * session and preferences on every call.
 */
package app.promo.repository

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam
import app.analytics.events.FirebaseMixpanelHolder
import app.campaign.api.CampaignTracker
import app.prefs.AppPreferences
import session.UserSession

class AstroBalanceTrackerImpl(
    private val astroBalanceAnaltics: FirebaseMixpanelHolder,
    private val userSession: UserSession,
    private val appPreference: AppPreferences
): CampaignTracker {
    override fun trackImpression(
        id: Int,
        position: Int,
        page: Int,
        slot: Int,
        label: String
    ) {
        // Each call starts from a freshly built context, so a change of selected address or
        // navigation mode shows up in the next event; copy keeps userId and locationId and
        // replaces only the named fields.
        val commonProperty = buildTrackingContext().copy(
            event = "click_component",
            eventCategory = "astro balance",
            eventAction = "click bayar sebelum pilih metode pembayaran",
            pageName = "astro balance"
        )
        // The Firebase and Mixpanel blocks list the same keys, and toMap is called inside each
        // block, so each tracker gets its own newly built params.
        astroBalanceAnaltics.firebaseAnalytics.track("click_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
            put("label", label)
            put("slot", slot)
        }
        // Mixpanel is called after Firebase, and nothing here catches exceptions, so anything
        // thrown by the Firebase call stops the Mixpanel event from being sent.
        astroBalanceAnaltics.mixpanelAnalytics.track("click_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
            put("label", label)
            put("slot", slot)
        }
    }

    override fun logPayment(
        id:Int,
        position:Int,
        page: Int,
        title: String?,
        slot: Int,
        users:Int,
        trafficPrimary:Int,
        creativeId:String,
        landingPageUrl:String,
    ) {
        // title is nullable; when it is null, put drops it, so that event carries no title key
        // while every other key is still sent.
        val commonProperty = buildTrackingContext().copy(
            event = "click_component",
            eventCategory = "astro balance",
            eventAction = "click metode pembayaran",
            pageName = "astro balance"
        )
        astroBalanceAnaltics.firebaseAnalytics.track("click_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
            put("title", title)
            put("slot", slot)
            put("users", users)
            put("traffic_primary", trafficPrimary)
            put("creative_id", creativeId)
            put("landing_page_url", landingPageUrl)
        }
        astroBalanceAnaltics.mixpanelAnalytics.track("click_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
            put("title", title)
            put("slot", slot)
            put("users", users)
            put("traffic_primary", trafficPrimary)
            put("creative_id", creativeId)
            put("landing_page_url", landingPageUrl)
        }
    }

    override fun trackView(
        id: Int,
        position: Int,
        page: Int
    ) {
        val commonProperty = buildTrackingContext().copy(
            event = "view_component",
            eventCategory = "astro balance",
            eventAction = "view pasang pin",
            pageName = "astro balance"
        )
        astroBalanceAnaltics.firebaseAnalytics.track("view_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
        }
        astroBalanceAnaltics.mixpanelAnalytics.track("view_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
        }
    }

    override fun track(
        id: Int,
        position: Int,
        page: Int,
        title: String,
        code: String,
        slot: Int,
        users: Int,
        trafficPrimary: String,
        creativeId: String
    ) {
        // trafficPrimary is a String here but an Int in logPayment; put accepts both types,
        // writing a StringParam here and an IntParam there under the same traffic_primary key.
        val commonProperty = buildTrackingContext().copy(
            event = "view_component",
            eventCategory = "astro balance",
            eventAction = "view payment success",
            pageName = "astro balance"
        )
        astroBalanceAnaltics.firebaseAnalytics.track("view_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
            put("title", title)
            put("code", code)
            put("slot", slot)
            put("users", users)
            put("traffic_primary", trafficPrimary)
            put("creative_id", creativeId)
        }
        astroBalanceAnaltics.mixpanelAnalytics.track("view_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
            put("title", title)
            put("code", code)
            put("slot", slot)
            put("users", users)
            put("traffic_primary", trafficPrimary)
            put("creative_id", creativeId)
        }
    }

    override fun trackClickRefund(id: Int, position: Int, page: Int) {
        val commonProperty = buildTrackingContext().copy(
            event = "click_component",
            eventCategory = "astro balance",
            eventAction = "click tarik saldo refund",
            pageName = "astro balance"
        )
        astroBalanceAnaltics.firebaseAnalytics.track("click_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
        }
        astroBalanceAnaltics.mixpanelAnalytics.track("click_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
        }
    }

    override fun trackViewAstroBalance(id: Int, position: Int, page: Int) {
        // Unlike the other events, no category or action is set here, so those fields keep the
        // constructor defaults from buildTrackingContext, and customerId is filled in from the
        // session.
        val commonProperty = buildTrackingContext().copy(
            event = "openScreen",
            pageName = "astro balance",
            customerId = userSession.getCustomerId()
        )
        // The name passed to track matches the event field set in the copy, so both trackers
        // record openScreen.
        astroBalanceAnaltics.firebaseAnalytics.track("openScreen") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
        }
        astroBalanceAnaltics.mixpanelAnalytics.track("openScreen") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
        }
    }

    override fun trackClickItemVoucher(
        id: Int,
        position: Int,
        page: Int,
        title: String?,
        code: String?,
        voucherCode: String?,
    ) {
        val commonProperty = buildTrackingContext().copy(
            event = "click_component",
            eventCategory = "astro balance",
            eventAction = "click voucher button",
            pageName = "astro balance"
        )
        // Only id, position, page and title go into this event, and title is left out when it is
        // null.
        astroBalanceAnaltics.firebaseAnalytics.track("click_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
            put("title", title)
        }
        astroBalanceAnaltics.mixpanelAnalytics.track("click_component") {
            putAll(commonProperty.toMap())
            put("id", id)
            put("position", position)
            put("page", page)
            put("title", title)
        }
    }

    // Location comes from the megahub when super navigation is on, else from the regular location.
    fun buildTrackingContext(): CommonPropertyModel {
        // With super navigation on, locationMegahubId is used, otherwise locationId; with no
        // selected address, both branches give null and the context carries no location.
        val locationId = if (appPreference.isSuperNavigation()) {
            userSession.getSelectedAddress()?.locationMegahubId
        } else {
            userSession.getSelectedAddress()?.locationId
        }
        return CommonPropertyModel(
            userId = userSession.userId.toIntOrNull(),
            locationId = locationId
        )
    }
}

/** The shared properties as Branch params, written as putAnalyticsData writes them. */
private fun CommonPropertyModel.toMap(): Map<String, BranchParam> =
    BranchParams("").apply { putAnalyticsData(this@toMap) }

/** Puts a plain value under [key]; a null value leaves the key out. */
private fun BranchParams.put(key: String, value: Any?) {
    // Only Int and String match, so any other type, such as Long or Boolean, falls through and is
    // dropped in the same way as null.
    when (value) {
        is Int -> put(key, BranchParam.IntParam(value))
        is String -> put(key, BranchParam.StringParam(value))
    }
}
