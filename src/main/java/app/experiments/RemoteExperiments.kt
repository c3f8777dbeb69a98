/*
 * Turns remote config into a Base64 JSON array: the "experiments" entry lists comma-separated
 * keys, and each key becomes a one-entry object holding its own config value.
 */
package app.experiments

import android.util.Base64
import app.config.RemoteConfig
import org.json.JSONArray
import org.json.JSONObject

class RemoteExperiments(private val remoteConfig: RemoteConfig) : ExperimentsProvider {
    /**
     * Return experiments as a Base64 encoded json array of objects with key -> string values.
     */
    override fun getExperiments(): String {
        val experiments = remoteConfig.getString("experiments")
        val jsonStr: String

        if (experiments.isEmpty()) {
            jsonStr = "[]"
        } else {
            val experimentsArr = experiments.split(",").mapTo(mutableListOf<String>()) {
                JSONObject(mapOf(it to remoteConfig.getString(it))).toString()
            }

            // The list's toString yields text like [{"a":"1"}, {"b":"2"}], which JSONArray
            // reparses into compact JSON.
            jsonStr = JSONArray(experimentsArr.toString()).toString()
        }

        // If encoding throws, the plain text [] is returned, not Base64.
        val experimentsBase64 = try {
            Base64.encodeToString(jsonStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        } catch (e: Exception) {
            "[]"
        }

        return experimentsBase64
    }
}
