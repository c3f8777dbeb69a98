/*
 * Sends tracking calls to Firebase Analytics. When AppSettings.debug is set, it also records each
 * event as a JSON row through AnalyticsDao. Attributes become string user properties. Events are
 * encoded into a Bundle and logged under the message name. The debug JSON is built in a second
 * pass over the same entries and saved from a background coroutine that the call does not wait
 * for.
 */
package analytics.branch

import analytics.branch.BranchParams.BranchParam
import analytics.dateFormat
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.settings.AppSettings
import com.fendavel.shop.core.localstorage.entity.AnalyticsEntity
import com.google.firebase.analytics.FirebaseAnalytics
import io.branch.indexing.BranchUniversalObject
import com.fendavel.shop.core.localstorage.dao.AnalyticsDao
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsDao: AnalyticsDao
) : BranchTracker {
    override fun setIdentity(id: String) {}

    override fun setAttribute(name: String, param: BranchParam) {
        // User properties are strings, so every type is converted, and an ArrayHashMapParam
        // becomes an empty string.
        val v = when (param) {
            is BranchParam.BooleanParam -> param.value.toString()
            is BranchParam.DateParam -> dateFormat.format(param.value)
            is BranchParam.DoubleParam -> param.value.toString()
            is BranchParam.IntParam -> param.value.toString()
            is BranchParam.StringParam -> param.value
            is BranchParam.ArrayHashMapParam -> ""
        }
        firebaseAnalytics.setUserProperty(name, v)
    }

    override fun logEvent(
        name: String,
        descriptions: String,
        amount: Double?,
        buo: List<BranchUniversalObject>,
        context: Context?,
        params: (BranchParams) -> Unit
    ) {
        // Only the name is set here. Neither buo nor descriptions is added, so the event carries
        // just what the lambda puts in.
        val message = BranchParams(name)
        params(message)
        val firebaseMessage = message.name
        val bundle = Bundle()

        message.entries.forEach { (key, param) ->
            when (param) {
                is BranchParam.ArrayHashMapParam -> {
                    // Each map's entries are spread into bundleOf as pairs, giving one Bundle per
                    // map. The list is then stored as a Parcelable array, so a list of two maps
                    // yields an array of two Bundles.
                    val b = param.value.map { bundleOf(*it.toList().toTypedArray()) }.toTypedArray()
                    bundle.putParcelableArray(key, b)
                }
                is BranchParam.BooleanParam -> {
                    // Booleans are stored as the strings "true" or "false", not as Bundle
                    // booleans.
                    bundle.putString(key, param.value.toString())
                }
                is BranchParam.DateParam -> {
                    val isoDateTimeFormat = dateFormat.format(param.value)
                    bundle.putString(key, isoDateTimeFormat)
                }
                is BranchParam.DoubleParam -> {
                    bundle.putDouble(key, param.value)
                }
                is BranchParam.IntParam -> {
                    // Ints are widened to Long, so IntParam 5 is stored as 5L.
                    bundle.putLong(key, param.value.toLong())
                }
                is BranchParam.StringParam -> {
                    bundle.putString(key, param.value)
                }
            }
        }
        firebaseAnalytics.logEvent(firebaseMessage, bundle)

        // The debug copy mirrors the Bundle encoding, except that lists become a JSONArray of
        // JSONObjects rather than Bundles.
        if (AppSettings.debug) {
            val json = JSONObject()
            message.entries.forEach { (key, param) ->
                when (param) {
                    is BranchParam.ArrayHashMapParam -> {
                        val array = JSONArray()
                        param.value.forEach { map ->
                            val obj = JSONObject()
                            map.keys.forEach { k ->
                                obj.put(k, map[k])
                            }
                            array.put(obj)
                        }
                        json.put(key, array)
                    }
                    is BranchParam.BooleanParam -> {
                        json.put(key, param.value.toString())
                    }
                    is BranchParam.DateParam -> {
                        json.put(key, dateFormat.format(param.value))
                    }
                    is BranchParam.DoubleParam -> {
                        json.put(key, param.value)
                    }
                    is BranchParam.IntParam -> {
                        json.put(key, param.value.toLong())
                    }
                    is BranchParam.StringParam -> {
                        json.put(key, param.value)
                    }
                }
            }
            // type is always empty; the payload goes in trackerString.
            val entity = AnalyticsEntity(
                trackerName = firebaseMessage,
                type = "",
                trackerString = json.toString()
            )
            // A new IO scope is created for each event, and the insert is neither awaited nor
            // cancelled. So logEvent returns before the row is written.
            CoroutineScope(Dispatchers.IO).launch { analyticsDao.insert(entity) }
        }
    }
}
