// Stand-in backend (see ShopBackend.kt): the cart's delivery options and slots, driver availability,
// the platform fee and gifts with purchase, each computed from the request, the customer's cart and the seed.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.util.Calendar
import java.util.Locale

/**
 * GET logistic/v1/buyer/delivery-option: the seed's delivery options (shown on the cart) and
 * the scheduled slots of the coming days (the schedule picker); free from the seed's free_minimum.
 */
internal fun ShopBackend.deliveryOptions(totalPurchase: Int): MockResponse {
    val seed = state.getAsJsonObject("delivery_options")
    val free = totalPurchase >= seed["free_minimum"].asInt
    fun option(o: JsonObject, type: String, day: String, open: Long, close: Long, desc: String) = JsonObject().apply {
        val fee = o["fee"].asInt
        addProperty("timing_id", o["id"].asInt); addProperty("timing_type", type); addProperty("timing_name", o.text("name"))
        addProperty("timing_desc", desc); addProperty("timing_day", day); addProperty("is_enable", true)
        addProperty("has_pass_cutoff", System.currentTimeMillis() > open); addProperty("open_time", open); addProperty("close_time", close)
        addProperty("min_arrive_at", open); addProperty("max_arrive_at", close); addProperty("minimum_duration", o["minimum_duration"]?.asInt ?: 0)
        addProperty("delivery_fee_normal", fee); addProperty("delivery_fee_discount", if (free) fee else 0); addProperty("delivery_fee_final", if (free) 0 else fee)
    }
    val now = System.currentTimeMillis()
    val on = JsonArray().apply { seed.getAsJsonArray("options").forEach { o -> add(option(o.asJsonObject, "DURATION", "", now, now, o.asJsonObject.text("desc"))) } }
    val off = JsonArray().apply {
        seed.getAsJsonArray("slots").forEach { s ->
            val slot = s.asJsonObject
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, slot["day"].asInt); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            val (from, to) = slot.text("hours").split('-').map { it.toInt() }
            val open = day.apply { set(Calendar.HOUR_OF_DAY, from) }.timeInMillis
            val label = String.format(Locale.US, "%ta %<td %<tb", day)
            add(option(slot, "SCHEDULED", label, open, open + (to - from) * 3_600_000L, "%02d:00-%02d:00".format(from, to)))
        }
    }
    return json(200, JsonObject().apply { add("delivery_option_show_on_list", on); add("delivery_option_show_off_list", off) })
}

/** GET api/driver-availability: drivers free at the customer's store, from the seed. */
internal fun ShopBackend.driverAvailability(): MockResponse = state.getAsJsonObject("drivers").let { d ->
    val total = d["available"].asInt
    json(200, JsonObject().apply {
        addProperty("is_driver_available", total > 0); addProperty("location_id", d["location_id"].asInt); addProperty("total_driver", total)
        addProperty("title", if (total > 0) "Drivers are ready" else "All drivers are busy")
        addProperty("subtitle", if (total > 0) "$total drivers near the store" else "Your order may take longer")
    })
}

/** POST api/cart/platform-fee: the packaging fee for a cart with items, and the payment fee of the chosen channel. */
internal fun ShopBackend.platformFee(request: JsonObject): MockResponse {
    val seed = state.getAsJsonObject("platform_fee")
    val items = request.getAsJsonArray("productItems")?.sumOf { it.asJsonObject["productQuantity"]?.asInt ?: 0 } ?: 0
    val channel = request.text("channelCode")
    val payment = seed.getAsJsonObject("payment_fees")[channel]?.asInt
    val packaging = seed["package_fee"].asInt
    val total = (if (items > 0) packaging else 0) + (payment ?: 0)
    return json(200, JsonObject().apply {
        add("packageFee", JsonObject().apply { addProperty("fee", packaging); addProperty("fmtFee", rupiah(packaging)); addProperty("isEnable", items > 0) })
        add("paymentFee", JsonObject().apply {
            addProperty("fee", payment ?: 0); addProperty("fmtFee", rupiah(payment ?: 0)); addProperty("isEnable", channel.isNotEmpty()) // a chosen channel has its fee, 0 when it charges none
            addProperty("channelCode", channel); addProperty("isFeeEquivalentWithOthers", false)
        })
        addProperty("totalFee", total); addProperty("fmtTotalFee", rupiah(total))
    })
}

/** The platform fee the stand-in charges for the customer's cart paid with [channel]. */
internal fun ShopBackend.platformFeeOf(customer: JsonObject, channel: String): Int {
    val seed = state.getAsJsonObject("platform_fee")
    return (if (cart(customer).size() > 0) seed["package_fee"].asInt else 0) + (seed.getAsJsonObject("payment_fees")[channel]?.asInt ?: 0)
}

/** POST api/promo/eligible-gwp: the seed's gifts, eligible once the cart's total reaches a gift's minimum. */
internal fun ShopBackend.eligibleGifts(customer: JsonObject): MockResponse {
    val total = cartTotal(customer)
    val (eligible, ineligible) = state.getAsJsonArray("gifts").map { it.asJsonObject }.partition { total >= it["minimum"].asInt }
    fun gift(g: JsonObject) = JsonObject().apply {
        val p = product(g["product_id"].asInt)
        addProperty("gwpId", g["id"].asInt); addProperty("productId", p["id"].asInt); addProperty("productName", p.text("name"))
        addProperty("productImageUrl", p.text("image"))
        add("additionalMessage", JsonArray().apply { add("With ${rupiah(g["minimum"].asInt)} of shopping") })
    }
    return json(200, JsonObject().apply {
        add("data", JsonObject().apply {
            add("eligibleGifts", JsonArray().apply { eligible.forEach { add(gift(it)) } })
            add("ineligibleGifts", JsonArray().apply { ineligible.forEach { add(gift(it)) } })
        })
    })
}

/** The final fee of the delivery option of [type] named [name] for a purchase of [total], or null when there is none. */
internal fun ShopBackend.deliveryFee(type: String, name: String, total: Int): Int? {
    val seed = state.getAsJsonObject("delivery_options")
    val o = seed.getAsJsonArray(if (type == "SCHEDULED") "slots" else "options").map { it.asJsonObject }.firstOrNull { it.text("name") == name } ?: return null
    return if (total >= seed["free_minimum"].asInt) 0 else o["fee"].asInt
}

/** GET api/sla/compensation-disclaimer: the on-time guarantee of the seed's compensation_disclaimer (a voucher when the delivery is late). */
internal fun ShopBackend.compensationDisclaimer(): MockResponse = state.getAsJsonObject("compensation_disclaimer").let { c ->
    json(200, data(JsonObject().apply {
        addProperty("enabled", c["enabled"].asBoolean); addProperty("title", c.text("title")); addProperty("image_url", "")
        add("bodies", JsonArray().apply {
            add("Arrives more than ${c["late_minutes"].asInt} minutes after the promised time? You get a ${rupiah(c["voucher"].asInt)} voucher.")
            add("The voucher reaches your account within 24 hours of the delivery.")
        })
    }))
}
