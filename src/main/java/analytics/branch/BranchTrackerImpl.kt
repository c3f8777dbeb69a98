/*
 * Sends analytics events to Branch. logEvent builds a BranchParams from its arguments and runs the
 * caller's block on it. logEventHelper then chooses a standard or custom BranchEvent by name and
 * copies the alias, description, revenue in IDR, text params as custom data, and the content
 * items. The event is logged only when Branch.getInstance() is non-null. setAttribute turns a
 * typed value into text and sets it as request metadata on the injected Branch.
 */
package analytics.branch

import analytics.dateFormat
import android.content.Context
import io.branch.referral.Branch
import io.branch.referral.Defines
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType
import io.branch.indexing.BranchUniversalObject
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * The Branch tracker impl.
 */
internal
class BranchTrackerImpl constructor(private val branch: Branch) : BranchTracker {

    override fun setIdentity(identity: String) {
    }

    override fun setAttribute(key: String, value: BranchParams.BranchParam) {
        // Turned into text as the other trackers do, so true is stored as "true".
        val stored = when (value) {
            is BranchParams.BranchParam.StringParam -> value.value
            is BranchParams.BranchParam.BooleanParam -> value.value.toString()
            is BranchParams.BranchParam.IntParam -> value.value.toString()
            is BranchParams.BranchParam.DoubleParam -> value.value.toString()
            is BranchParams.BranchParam.DateParam -> dateFormat.format(value.value)
            is BranchParams.BranchParam.ArrayHashMapParam -> ""
        }
        // This writes to the constructor's Branch, whereas logging goes through
        // Branch.getInstance(). A DateParam is formatted with the shared analytics dateFormat.
        branch.setRequestMetadata(key, stored)
    }

    override fun logEvent(
        name: String,
        descriptions: String,
        revenue: Double?,
        buo: List<BranchUniversalObject>,
        context : Context?,
        params: BranchParams.() -> Unit,
    ) {
        // apply runs the caller's block with these params as receiver. Keys it sets, such as
        // cartId = "c1", are therefore in the map before the helper reads it. The default block
        // leaves the map empty.
        val p = BranchParams(
            name = name,
            buo = buo,
            description = descriptions,
            context = context,
            revenue = revenue
        ).apply(params)

        logEventHelper(p.name,p)
    }

    private fun logEventHelper(eventName: String, params: BranchParams) {
        // An event is standard when its name equals the name of any BRANCH_STANDARD_EVENT value.
        // This picks the event type below.
        val isStandardEvent =
            BRANCH_STANDARD_EVENT.values().any {
                eventName == it.getName()
            }
        val bundle = HashMap<String, String>()
        val customData = JSONObject()
        val contentItems = JSONObject()
        // A copy of the caller's list, passed to addContentItems.
        val universalObjects = ArrayList(params.buo)
        val strategy = Defines.Jsonkey.RandomizedBundleToken

        params.description?.let {
            try {
                customData.put("description",it)
            }catch (e : JSONException){
                e.printStackTrace()
            }
        }?:customData.remove("description")
        if (!bundle.containsKey("customer_event_alias")){
            bundle["customer_event_alias"] = eventName
        }else{
            bundle.remove("customer_event_alias")
        }
        params.revenue?.let {
            try {
                customData.put("revenue", it)
            }catch (e: JSONException){
                e.printStackTrace()
            }
            val currency = CurrencyType.IDR
            try {
                customData.put("currency", "IDR")
            }catch (e: JSONException){
                e.printStackTrace()
            }
        }

        // Only StringParam entries become custom data. Boolean, number, date and array params are
        // skipped here.
        params.forEach { (key, value) ->
            when (value) {
                is BranchParams.BranchParam.StringParam -> try {
                    contentItems.put(key, value.value)
                }catch (e: JSONException){
                    e.printStackTrace()
                }
                else -> {}
            }
        }

        // Standard events and custom events are sent to different endpoints
        val event = if(isStandardEvent){
            BranchEvent(BRANCH_STANDARD_EVENT.valueOf(eventName))
        }else{
            // A non-standard name becomes a custom event with that exact name.
            BranchEvent(eventName)
        }

        // If getInstance returns null, nothing is sent and no error is raised.
        Branch.getInstance()?.let {
            // bundle is created empty in this call, so the alias is the event name.
            bundle["customer_event_alias"]?.let(event::setCustomerEventAlias)
            params.description?.let(event::setDescription)
            // Revenue is always sent with IDR: a revenue of 15000.0 goes out as 15000.0 with
            // currency IDR.
            params.revenue?.let { event.setRevenue(it).setCurrency(CurrencyType.IDR) }
            // Every value in contentItems was put as a string, so getString returns it unchanged.
            contentItems.keys().forEach { key -> event.addCustomDataProperty(key, contentItems.getString(key)) }
            // Sends with the context the caller gave, which is null when none was passed.
            event.addContentItems(universalObjects).logEvent(params.context)
        }

    }

}
