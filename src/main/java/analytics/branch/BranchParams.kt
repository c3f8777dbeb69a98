/*
 * Holds one analytics event: fixed fields for name, Branch objects, description, context and
 * revenue, and a map of typed params to which all map calls delegate. Typed properties read and
 * write entries of that map, keyed by their own names. putAnalyticsData copies the fields of a
 * page model into the same map. BranchTrackerImpl builds one of these per event, runs the caller's
 * block on it, and then reads the map when logging.
 */
package analytics.branch

import android.content.Context
import analytics.CommonPropertyModel
import analytics.branch.BranchParams.BranchParam.BooleanParam
import analytics.branch.BranchParams.BranchParam.StringParam
import io.branch.indexing.BranchUniversalObject
import java.util.Date
import java.util.HashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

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
     * The when in BranchTrackerImpl.setAttribute lists all six subtypes with no else, so adding a
     * subtype needs a new branch there.
     */
    sealed interface BranchParam {
        data class StringParam(val value: String) : BranchParam
        data class BooleanParam(val value: Boolean) : BranchParam
        data class IntParam(val value: Int) : BranchParam
        data class DoubleParam(val value: Double) : BranchParam
        data class DateParam(val value: Date) : BranchParam
        /**
         * As a data class over an Array, its equals and hashCode use the array's identity, not its
         * contents.
         */
        data class ArrayHashMapParam(val value: Array<HashMap<String, Any>>) : BranchParam
    }

    /** The list of items of an ecommerce event, under "items". */
    var items: Array<HashMap<String, Any>>
        get() = (this["items"] as? BranchParam.ArrayHashMapParam)?.value ?: emptyArray()
        set(value) { put("items", BranchParam.ArrayHashMapParam(value)) }

    // Text values of the events, each under its own name as the key.
    var item_list: String by TextParam
    /**
     * The key is the property name, so this cartId and the cartId written by putAnalyticsData
     * share one entry, and the last write wins.
     */
    var currentSite: String by TextParam
    var cartId: String by TextParam
    var customerBalance: String by TextParam
    var saldoRefund: String by TextParam
    var saldoVoucher: String by TextParam
    var voucherAmount: String by TextParam
    var totalBayar: String by TextParam

    /**
     * A key that is missing, or that holds a non-text param, reads as an empty string, never null.
     */
    private object TextParam : ReadWriteProperty<BranchParams, String> {
        override fun getValue(thisRef: BranchParams, property: KProperty<*>): String =
            (thisRef[property.name] as? StringParam)?.value.orEmpty()

        /**
         * Replaces any earlier value under that key, whatever its type.
         */
        override fun setValue(thisRef: BranchParams, property: KProperty<*>, value: String) {
            thisRef[property.name] = StringParam(value)
        }
    }

    /** Without a page model, userId and locationId are still written, empty. */
    @JvmName("putAnalyticsDataOrEmpty")
    fun putAnalyticsData(data: CommonPropertyModel?) = putAnalyticsData(data ?: CommonPropertyModel())

    /**
     * Put analytics data.
     */

    fun putAnalyticsData(data: CommonPropertyModel) {
        // userId and locationId are always written, as "" when null; for example, userId 42
        // becomes "42".
        put("userId", StringParam(data.userId?.toString() ?: ""))
        put("locationId", StringParam(data.locationId?.toString() ?: ""))
        // Only non-null fields are put, so a null field leaves any value already under that key in
        // place.
        data.cartId?.let {
            put("cartId", StringParam(it))
        }
        data.event?.let { put("event", StringParam(it)) }
        data.eventCategory?.let { put("eventCategory", StringParam(it)) }
        data.eventAction?.let { put("eventAction", StringParam(it)) }
        data.eventLabel?.let { put("eventLabel", StringParam(it)) }
        data.screenName?.let { put("screenName", StringParam(it)) }
        data.addressId?.let { put("addressId", StringParam(it.toString())) }
        data.previousPage?.let { put("previousPage", StringParam(it)) }
        data.pageName?.let { put("pageName", StringParam(it)) }
        // subChannel and isLoggedInStatus are stored as BooleanParam, so BranchTrackerImpl leaves
        // them out of the event's custom data.
        data.subChannel?.let { put("subChannel", BooleanParam(it)) }
        data.customerId?.let { put("customerId", StringParam(it.toString())) }
        data.screenCat?.let { put("screenCat", StringParam(it)) }
        data.section?.let { put("section", StringParam(it)) }
        data.position?.let { put("position", StringParam(it.toString())) }
        data.navigationCode?.let { put("navigationCode", StringParam(it)) }
        data.src?.let { put("src", StringParam(it)) }
        data.productId?.let { put("productId", StringParam(it)) }
        data.loggedInStatus?.let { put("isLoggedInStatus", BooleanParam(it)) }
    }
}
