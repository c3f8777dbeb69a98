/*
 * Sends analytics events to two BranchTrackers, built from common properties, product item maps
 * and extra key-value pairs. trackEvent converts the pairs to BranchParam values and gives each
 * tracker its own payload. trackViewItemList keeps a per-key history of reported items in
 * loadedItemsByUserId and passes only unseen items on to trackEvent. That history lasts as long as
 * the ViewModel instance.
 */
package app.loyalty5

import analytics.CommonPropertyModel
import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import session.UserSession
import analytics.branch.BranchTracker
import analytics.branch.BranchParams.BranchParam
import java.util.Date

class LoyaltyAnalyticsTracker(
    private val firebaseAnalytics: BranchTracker,
    private val mixpanelAnalytics: BranchTracker,
    private val appPreference: AppPreferences,
    private val userSession: UserSession
) : ViewModel() {

    /**
     * Maps each key to the item maps already reported under it. Entries are only added, never
     * removed.
     */
    private val loadedItemsByUserId: HashMap<String, ArrayList<HashMap<String, Any>>> = linkedMapOf()

    /**
     * The first tracker gets "items" and the extra params only when they are non-empty. The second
     * tracker always gets an "items" entry, even an empty one, plus every converted param.
     */
    fun trackEvent(commonParam: CommonPropertyModel, eventName: String, products: Array<out HashMap<*, *>>, vararg params: Pair<String, Any>) {
        val analyticsData = commonParam
        val event = eventName
        // The cast only changes the array's generic type. The keys and values inside each map are
        // not checked here.
        @Suppress("UNCHECKED_CAST") val items = products as Array<HashMap<String, Any>>
        firebaseAnalytics.trackEvent(event) {
            putAnalyticsData(analyticsData)
            if (items.isNotEmpty()) put("items", BranchParam.ArrayHashMapParam(items))
            val listParameter = params.asList().toAnalyticsParams()
            if (listParameter.isNotEmpty()) putAll(listParameter)
        }
        mixpanelAnalytics.trackEvent(event) {
            putAnalyticsData(analyticsData)
            put("items", BranchParam.ArrayHashMapParam(items))
            putAll(params.asList().toAnalyticsParams())
        }
    }

    /**
     * Null values and unsupported types are dropped. A Long within Int range is sent as Int,
     * otherwise as Double.
     */
    private fun List<Pair<String, Any?>>.toAnalyticsParams(): LinkedHashMap<String, BranchParam> {
        return linkedMapOf<String, BranchParam>().apply {
            this@toAnalyticsParams.filter { it.second != null }
                .map {
                    // For example, 42L becomes IntParam(42), while 5_000_000_000L is above
                    // Int.MAX_VALUE and becomes DoubleParam(5.0E9). Any type not listed here maps
                    // to null, and the filter below removes it.
                    val value = when (val obj = it.second) {
                        is String -> BranchParam.StringParam(obj)
                        is Int -> BranchParam.IntParam(obj)
                        is Long -> if (obj in Int.MIN_VALUE..Int.MAX_VALUE) BranchParam.IntParam(obj.toInt()) else BranchParam.DoubleParam(obj.toDouble())
                        is Double -> BranchParam.DoubleParam(obj)
                        is Date -> BranchParam.DateParam(obj)
                        is Boolean -> BranchParam.BooleanParam(obj)
                        else -> null
                    }
                    Pair(it.first, value)
                }
                .filter { it.second != null }
                .forEach { pair -> put(pair.first, pair.second!!) }
        }
    }

    fun trackViewItemList(items: Array<out HashMap<*, *>>, commonParam: CommonPropertyModel, vararg extraParams: Pair<String, Any>): Unit {
        val data = commonParam
        @Suppress("UNCHECKED_CAST") val items = items as Array<HashMap<String, Any>>
        // The history key is eventAction if set, else eventCategory, else the session user id.
        val userId = data.eventAction ?: data.eventCategory ?: userSession.getUserId()
        val list = loadedItemsByUserId[userId] ?: arrayListOf<HashMap<String, Any>>().also {
            loadedItemsByUserId[userId] = it
        }
        // Only items not reported yet under this key are sent.
        val newItems = arrayListOf<HashMap<String, Any>>()
        for (map in items) {
            // contains compares maps by their entries, so a new map instance with the same keys
            // and values counts as already reported.
            if (!list.contains(map)) {
                list.add(map)
                newItems.add(map)
            }
        }
        // If every item was seen before, no event is sent at all.
        if (newItems.isNotEmpty()) {
            trackEvent(data.copy(event = "view_item_list"), "view_item_list", newItems.toTypedArray(), *extraParams)
        }
    }
}
