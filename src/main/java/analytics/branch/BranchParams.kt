package analytics.branch

import android.content.Context
import analytics.CommonPropertyModel
import analytics.branch.BranchParams.BranchParam.BooleanParam
import analytics.branch.BranchParams.BranchParam.StringParam
import io.branch.indexing.BranchUniversalObject
import java.util.Date
import java.util.HashMap

/**
 * The Branch params.
 */
class BranchParams(
    val name: String,
    val buo: List<BranchUniversalObject> = emptyList(),
    val description: String? = null,
    val context : Context? =null,
    val revenue: Double? = null,
    private val params: MutableMap<String, BranchParam> = mutableMapOf(),
) : MutableMap<String, BranchParams.BranchParam> by params {

    /**
     * The sealed type lets a when over a BranchParam cover every kind.
     */
    sealed interface BranchParam {
        data class StringParam(val value: String) : BranchParam
        data class BooleanParam(val value: Boolean) : BranchParam
        data class IntParam(val value: Int) : BranchParam
        data class DoubleParam(val value: Double) : BranchParam
        data class DateParam(val value: Date) : BranchParam
        data class ArrayHashMapParam(val value: Array<HashMap<String, Any>>) : BranchParam
    }

    /**
     * Put analytics data.
     */

    fun putAnalyticsData(data: CommonPropertyModel) {
        // userId and locationId are always written, as an empty string when null. The remaining
        // fields are added only when non-null, so their keys are absent rather than empty.
        put("userId", StringParam(data.userId?.toString() ?: ""))
        put("locationId", StringParam(data.locationId?.toString() ?: ""))
        data.cartId?.let {
            put("cartId", StringParam(it))
        }
        data.event?.let { put("event", StringParam(it)) }
        data.eventCategory?.let { put("eventCategory", StringParam(it)) }
        data.eventAction?.let { put("eventAction", StringParam(it)) }
        data.eventLabel?.let { put("eventLabel", StringParam(it)) }
        data.screenName?.let { put("screenName", StringParam(it)) }
        // The login flag is stored under the key "isLoggedInStatus".
        data.loggedInStatus?.let { put("isLoggedInStatus", BooleanParam(it)) }
    }
}
