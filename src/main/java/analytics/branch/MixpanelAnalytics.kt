/*
 * Sends tracking calls to Mixpanel. It checks the opt-out flag before each identify, people update
 * and track, so nothing is sent once tracking is opted out. Attributes are turned into strings,
 * and a few known names are renamed to Mixpanel's reserved people properties. Events are encoded
 * as a JSONObject whose keys come from the BranchParams filled by the caller's lambda.
 */
package analytics.branch

import analytics.branch.BranchParams.BranchParam
import analytics.dateFormat
import android.content.Context
import android.util.Log
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.branch.indexing.BranchUniversalObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MixpanelAnalytics(private val mixpanelApi: MixpanelAPI) : BranchTracker {
    /**
     * Runs only while tracking is not opted out. Identifying with the current id changes nothing.
     */
    override fun setIdentity(id: String) {
        val api = mixpanelApi
        if (!api.hasOptedOutTracking()) {
            api.identify(id)
        }
    }

    override fun setAttribute(name: String, param: BranchParam) {
        // Every value becomes a string for the people property, and an ArrayHashMapParam becomes
        // an empty string.
        val v = when (param) {
            is BranchParam.BooleanParam -> param.value.toString()
            is BranchParam.DateParam -> dateFormat.format(param.value)
            is BranchParam.DoubleParam -> param.value.toString()
            is BranchParam.IntParam -> param.value.toString()
            is BranchParam.StringParam -> param.value
            is BranchParam.ArrayHashMapParam -> ""
        }

        // Maps known attributes to Mixpanel's reserved people properties
        var prop = name
        // Matching is exact and case-sensitive. "Email" is sent as $email, while "email" stays
        // "email". Both "User ID" and "Identity" map to $user_id, and any other name passes
        // through unchanged.
        when (name) {
            "Email" -> {
                prop = "\$email"
            }
            "Phone" -> {
                prop = "\$phone"
            }
            "Name" -> {
                prop = "\$name"
            }
            "User ID", "Identity" -> {
                prop = "\$user_id"
            }
        }
        val people = mixpanelApi.people
        if (!mixpanelApi.hasOptedOutTracking()) {
            // A JSONException from building the one-key object is logged and swallowed, so it does
            // not propagate out of setAttribute.
            try {
                people.set(JSONObject().put(prop, v))
            } catch (e: JSONException) {
                Log.e("MixpanelAPI.API", "set", e)
            }
        }
    }

    override fun logEvent(
        name: String,
        descriptions: String,
        amount: Double?,
        buo: List<BranchUniversalObject>,
        context: Context?,
        params: (BranchParams) -> Unit
    ) {
        // The JSON is built even when tracking is opted out; only the track call below is gated.
        val message = BranchParams(name)
        params(message)
        val mixPanelMessage = message.name
        val jsonData = JSONObject()
        message.entries.forEach { (key, param) ->
            when (param) {
                is BranchParam.ArrayHashMapParam -> {
                    // Each map becomes a JSONObject holding its keys, and the list becomes a
                    // JSONArray. For example, one map with a=1 gives [{"a":1}].
                    val array = JSONArray()
                    param.value.forEach { map ->
                        val obj = JSONObject()
                        map.keys.forEach { k ->
                            obj.put(k, map[k])
                        }
                        array.put(obj)
                    }
                    jsonData.put(key, array)
                }
                is BranchParam.BooleanParam -> {
                    jsonData.put(key, param.value.toString())
                }
                is BranchParam.DateParam -> {
                    jsonData.put(key, dateFormat.format(param.value))
                }
                is BranchParam.DoubleParam -> {
                    // JSONObject.put rejects NaN and infinite doubles with a JSONException. That
                    // exception is not caught here, so DoubleParam values must be finite.
                    jsonData.put(key, param.value)
                }
                is BranchParam.IntParam -> {
                    jsonData.put(key, param.value.toLong())
                }
                is BranchParam.StringParam -> {
                    jsonData.put(key, param.value)
                }
            }
        }
        if (!mixpanelApi.hasOptedOutTracking()) {
            mixpanelApi.track(mixPanelMessage, jsonData)
        }
    }
}
