package analytics.branch

import analytics.branch.BranchParams.BranchParam
import analytics.dateFormat
import android.content.Context
import g00.f_2
import io.branch.indexing.BranchUniversalObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MixpanelAnalytics(private val mixpanelApi: f_2) : BranchTracker {
    /**
     * The whole body runs only when mixpanelApi.d() returns false. Otherwise the call does
     * nothing.
     */
    override fun setIdentity(id: String) {
        val api = mixpanelApi
        if (!api.d()) {
            // Switches the persisted distinct id and tracks "$identify" with the previous one
            val identity = api.g
            // JVM monitors are reentrant, so the nested synchronized blocks on identity cannot
            // block this thread.
            synchronized(identity) {
                // previousId is read before j is overwritten below, so "$anon_distinct_id" carries
                // the id being replaced.
                val previousId = synchronized(identity) {
                    if (!identity.i) {
                        identity.b()
                    }
                    identity.j
                }
                // When id equals the current id, nothing is updated or tracked, but f_2.b_2.a
                // still runs.
                if (id != previousId) {
                    // The return leaves setIdentity entirely, so f_2.b_2.a at the end is skipped
                    // for such ids.
                    if (id.startsWith("\$device:")) {
                        a3.j_2.h("MixpanelAPI.API", "Can't identify with '\$device:' distinct_id.")
                        return
                    }
                    synchronized(identity) {
                        if (!identity.i) {
                            identity.b()
                        }
                        identity.j = id
                        identity.i()
                    }
                    synchronized(identity) {
                        if (!identity.i) {
                            identity.b()
                        }
                        // m is set only while it is null, so it keeps the first previous id across
                        // later changes.
                        if (identity.m == null) {
                            identity.m = previousId
                            identity.n = true
                            identity.i()
                        }
                    }
                    synchronized(identity) {
                        if (!identity.i) {
                            identity.b()
                        }
                        identity.k = true
                        identity.i()
                    }
                    // If building the JSON fails, the error is logged and "$identify" is not
                    // tracked. The id change above stays.
                    try {
                        val properties = JSONObject()
                        properties.put("\$anon_distinct_id", previousId)
                        if (!api.d()) {
                            api.g("\$identify", properties, false)
                        }
                    } catch (e: JSONException) {
                        a3.j_2.h("MixpanelAPI.API", "Could not track \$identify event")
                    }
                }
                f_2.b_2.a(api.f, id)
            }
        }
    }

    override fun setAttribute(name: String, param: BranchParam) {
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
        // Matching is exact and case-sensitive. "User ID" and "Identity" both become "$user_id";
        // other names pass through unchanged.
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
        val people = mixpanelApi.f
        if (!mixpanelApi.d()) {
            // On JSONException the error is logged and the property is dropped.
            try {
                people.c(JSONObject().put(prop, v))
            } catch (e: JSONException) {
                a3.j_2.i("MixpanelAPI.API", "set", e)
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
        val message = BranchParams(name)
        params(message)
        val mixPanelMessage = message.name
        val jsonData = JSONObject()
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
                    jsonData.put(key, array)
                }
                is BranchParam.BooleanParam -> {
                    jsonData.put(key, param.value.toString())
                }
                is BranchParam.DateParam -> {
                    jsonData.put(key, dateFormat.format(param.value))
                }
                is BranchParam.DoubleParam -> {
                    // put rejects NaN and infinite doubles with a JSONException.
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
        if (!mixpanelApi.d()) {
            mixpanelApi.g(mixPanelMessage, jsonData, false)
        }
    }
}
