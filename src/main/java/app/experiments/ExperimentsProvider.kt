package app.experiments

import org.json.JSONException

/**
 * Callers get Base64 text, not raw JSON, and must decode it before parsing.
 */
interface ExperimentsProvider {
    /**
     * Provides a Base64 string value of a JSON array containing experiment key value objects.
     * @return Base64 strings containing JSON array of objects.
     */
    @Throws(JSONException::class)
    fun getExperiments(): String
}
