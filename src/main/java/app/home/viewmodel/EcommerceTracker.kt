/*
 * Sends ecommerce analytics events for adding to cart, selecting items and promotions, and viewing
 * product cards or promotions. Both trackers always receive the same event name and payload. Each
 * public method builds the shared user properties with buildUserEventParams and copies in its own
 * event fields. It then calls sendToAnalytics, which writes those properties, the items without
 * null entries, and the custom data converted by asAnalyticsMap. The view and promotion paths
 * first pass items through filterNewItems and log nothing when every item was already sent under
 * the same key. Add-to-cart and select-item events are logged on every call.
 */
package app.home.viewmodel

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchTracker
import app.prefs.AppPreferences
import androidx.lifecycle.ViewModel
import session.UserSession
import util.orZero
import java.util.Date

class EcommerceTracker (
    private val firebaseAnalytics: BranchTracker,
    private val mixpanelAnalytics: BranchTracker,
    private val appPreference: AppPreferences,
    private val userSession: UserSession
) : ViewModel() {
    /**
     * Per-key record of item maps already sent. contains compares maps by equal keys and values,
     * not by instance, so a rebuilt but identical item still counts as seen. Only filterNewItems
     * adds entries and nothing here removes them, so the record lasts as long as this ViewModel.
     */
    private val seenItems: MutableMap<String, MutableList<HashMap<String, Any?>>> = mutableMapOf()

    /**
     * The location follows the super-navigation preference: the address's megahub id when it is
     * on, its plain location id otherwise. A missing customer or address goes through orZero.
     */
    private fun buildUserEventParams(): CommonPropertyModel {
        return CommonPropertyModel(
            customerId = userSession.getCustomerInfo()?.customerId.orZero(),
            loggedInStatus = userSession.isLoggedIn(),
            locationId = if (appPreference.isSuperNavigation()) {
                userSession.getCurrentAddress()?.locationMegahubId.orZero()
            } else {
                userSession.getCurrentAddress()?.locationId.orZero()
            }
        )
    }

    // Remembers the items per key and returns only the ones not tracked before under that key.
    private fun filterNewItems(
        event: CommonPropertyModel,
        campaignId: String?,
        items: Array<HashMap<String, Any?>>,
    ): List<HashMap<String, Any?>> {
        // The key falls back in order: campaignId, eventCategory, eventAction, then the user id.
        // For example, selectPromotion passes no campaignId, so its items are grouped under its
        // category argument, while viewProductCards always passes a campaign.
        val key = campaignId ?: event.eventCategory ?: event.eventAction ?: userSession.getUserId()
        val seen = seenItems.getOrPut(key) { mutableListOf() }
        val newItems = mutableListOf<HashMap<String, Any?>>()
        for (item in items) {
            // Each check scans the whole list for the key. An item repeated inside one call is
            // sent only once, because it is added to seen before the next item is checked.
            if (!seen.contains(item)) {
                seen.add(item)
                newItems.add(item)
            }
        }
        return newItems
    }

    fun addToCart(
        customDataParams: Array<Pair<String, Any>>,
        eventAction: String?,
        eventCategory: String?,
        label: String,
        items: Array<HashMap<String, Any?>>,
    ) {
        // No deduplication here, so every call logs add_to_cart.
        val eventParams = buildUserEventParams().copy(
            event = "add_to_cart",
            eventAction = eventAction,
            eventCategory = eventCategory,
            eventLabel = label
        )

        sendToAnalytics(
            eventParams, "add_to_cart",
            items = items,
            customDataParams = customDataParams
        )
    }

    fun selectItem(
        customDataParams: Array<Pair<String, Any>>,
        eventAction: String?,
        eventLabel: String?,
        items: Array<HashMap<String, Any?>>,
    ) {
        // The category is fixed, so callers cannot set it for select_item.
        val eventParams = buildUserEventParams().copy(
            event = "select_item",
            eventAction = eventAction,
            eventCategory = "click product card - recommendation",
            eventLabel = eventLabel
        )

        sendToAnalytics(
            eventParams, "select_item",
            items = items,
            customDataParams = customDataParams
        )
    }

    fun selectPromotion(
        eventAction: String?,
        action: String,
        label: String,
        items: Array<HashMap<String, Any?>>,
    ) {
        val eventParams = buildUserEventParams().copy(
            event = "select_promotion",
            eventAction = eventAction,
            eventCategory = action,
            eventLabel = label
        )
        // With a null campaignId, repeat clicks on an equal item under the same category and the
        // same ViewModel are dropped.
        val newItems = filterNewItems(eventParams, null, items)
        if (newItems.isEmpty()) return
        sendToAnalytics(
            eventParams, "select_promotion",
            items = newItems.toTypedArray(),
            customDataParams = arrayOf()
        )
    }

    fun viewProductCards(
        customDataParams: Array<Pair<String, Any>>,
        eventAction: String?,
        eventLabel: String?,
        campaignId: String?,
        items: Array<HashMap<String, Any?>>,
    ) {
        // Without a campaignId, all such calls share one dedup bucket named after the fixed
        // category.
        val campaign = campaignId ?: "view product card - recommendation"
        // The event name is left out here and set only in the copy passed to sendToAnalytics. The
        // dedup key never reads it.
        val eventParams = buildUserEventParams().copy(
            eventCategory = "view product card - recommendation",
            eventAction = eventAction,
            eventLabel = eventLabel
        )
        val newItems = filterNewItems(eventParams, campaign, items)
        if (newItems.isEmpty()) return
        sendToAnalytics(
            eventParams.copy(event = "view_item_list"),
            "view_item_list",
            items = newItems.toTypedArray(),
            customDataParams = customDataParams
        )
    }

    fun viewPromotion(
        customDataParams: Array<Pair<String, Any>>,
        eventAction: String?,
        eventCategory: String?,
        label: String,
        sectionName: String? = null,
        items: Array<HashMap<String, Any?>>,
    ) {
        val eventParams = buildUserEventParams().copy(
            event = "view_promotion",
            eventAction = eventAction,
            eventCategory = eventCategory,
            eventLabel = label
        )
        // A null sectionName makes the key fall back to eventCategory, then eventAction, then the
        // user id.
        val newItems = filterNewItems(eventParams, sectionName, items)
        if (newItems.isEmpty()) return
        sendToAnalytics(
            eventParams, "view_promotion",
            items = newItems.toTypedArray(),
            customDataParams = customDataParams
        )
    }

    private fun sendToAnalytics(
        eventParams: CommonPropertyModel,
        eventName: String,
        items: Array<HashMap<String, Any?>>,
        customDataParams: Array<out Pair<String, Any?>>
    ) {
        // Each tracker gets its own builder block, so the custom data is converted once per
        // tracker with identical results.
        firebaseAnalytics.logEvent(eventName) {
            putAnalyticsData(eventParams)
            putItems(items)
            customDataParams.toList().asAnalyticsMap().forEach { (key, value) -> putValue(key, value) }
        }
        mixpanelAnalytics.logEvent(eventName) {
            putAnalyticsData(eventParams)
            putItems(items)
            customDataParams.toList().asAnalyticsMap().forEach { (key, value) -> putValue(key, value) }
        }
    }

    // Converts the custom data into typed analytics params, dropping null and unsupported values.
    fun List<Pair<String, Any?>>.asAnalyticsMap(): LinkedHashMap<String, Any?> =
        this
            .filter { it.second != null }
            .map {
                // A Long is narrowed with toInt, so values outside the Int range keep only their
                // low 32 bits. Floats, other numbers and any other type map to null and are
                // dropped by the next filter. If a key appears twice, associate keeps the last
                // value.
                it.first to when (val value = it.second) {
                    is String -> BranchParams.BranchParam.StringParam(value)
                    is Boolean -> BranchParams.BranchParam.BooleanParam(value)
                    is Int -> BranchParams.BranchParam.IntParam(value)
                    is Double -> BranchParams.BranchParam.DoubleParam(value)
                    is Date -> BranchParams.BranchParam.DateParam(value)
                    is Long -> BranchParams.BranchParam.IntParam(value.toInt())
                    else -> null
                }
            }
            .filter { it.second != null }
            .associate { (k, v) -> k to v }
            .toMap(linkedMapOf())

    /** Puts a converted custom value; anything that is not a BranchParam is left out. */
    private fun BranchParams.putValue(key: String, value: Any?) {
        // Every value coming from asAnalyticsMap is already a BranchParam, so the check only
        // matters for other callers.
        if (value is BranchParams.BranchParam) put(key, value)
    }

    /** Puts the items under "items", leaving out their null entries. */
    private fun BranchParams.putItems(value: Array<HashMap<String, Any?>>) {
        // The builder's items are replaced, not appended to. Each map is copied into a non-null
        // HashMap, so the caller's maps are left unchanged.
        items = Array(value.size) { i -> HashMap<String, Any>().apply { value[i].forEach { (k, v) -> if (v != null) put(k, v) } } }
    }
}
