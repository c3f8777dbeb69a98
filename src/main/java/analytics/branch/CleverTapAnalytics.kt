/*
 * Forwards tracking calls to CleverTap. Attributes become single-key profile pushes. Events become
 * one named event whose properties come from the BranchParams that the caller's lambda fills.
 * Identity is never sent, and logEvent ignores amount and context.
 */
package analytics.branch

import analytics.branch.BranchParams.BranchParam
import analytics.dateFormat
import android.content.Context
import io.branch.indexing.BranchUniversalObject
import com.clevertap.android.sdk.CleverTapAPI

class CleverTapAnalytics(private val cleverTap: CleverTapAPI) : BranchTracker {
    override fun setIdentity(id: String) {}

    override fun setAttribute(name: String, param: BranchParam) {
        // Booleans keep their type, while numbers and dates become strings. An ArrayHashMapParam
        // has no profile form, so it is sent as an empty string under its name.
        val value = when (param) {
            is BranchParam.BooleanParam -> param.value
            is BranchParam.DateParam -> dateFormat.format(param.value)
            is BranchParam.DoubleParam -> param.value.toString()
            is BranchParam.IntParam -> param.value.toString()
            is BranchParam.StringParam -> param.value
            is BranchParam.ArrayHashMapParam -> {
                ""
            }
        }
        val attr = mapOf(name to value)
        // Pushes the profile property through the SDK's analytics manager
        cleverTap.pushProfile(attr)
    }

    override fun logEvent(
        name: String,
        descriptions: String,
        amount: Double?,
        buo: List<BranchUniversalObject>,
        context: Context?,
        params: (BranchParams) -> Unit
    ) {
        // Unlike the Firebase and Mixpanel trackers, this message is also built with buo and the
        // description. The caller's lambda then adds its entries to it.
        val message = BranchParams(name, buo, description = descriptions)
        params(message)

        val dataMap = HashMap<String, Any>()

        message.entries.forEach { (key, param) ->
            when (param) {
                is BranchParam.ArrayHashMapParam -> {
                    // Each map is turned into text with its own toString, and then the list is
                    // turned into text. So two maps {a=1} and {b=2} are sent as the single string
                    // [{a=1}, {b=2}].
                    val json = ArrayList<String>()
                    param.value.forEach { map ->
                        json.add(map.toString())
                    }
                    dataMap[key] = json.toString()
                }
                is BranchParam.BooleanParam -> {
                    dataMap[key] = param.value
                }
                is BranchParam.DateParam -> {
                    val isoDateTimeFormat = dateFormat.format(param.value)
                    dataMap[key] = isoDateTimeFormat
                }
                is BranchParam.DoubleParam -> {
                    dataMap[key] = param.value
                }
                is BranchParam.IntParam -> {
                    dataMap[key] = param.value
                }
                is BranchParam.StringParam -> {
                    dataMap[key] = param.value
                }
            }
        }
        cleverTap.pushEvent(message.name, dataMap)
    }
}
