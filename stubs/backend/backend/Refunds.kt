// Stand-in backend (see ShopBackend.kt): refund eligibility, list, detail, proof upload, create and points.
package backend

import com.fendavel.shop.data.datarefund.network.response.RefundBottomSheetResponse
import com.fendavel.shop.data.orderdata.network.response.Refund
import com.fendavel.shop.data.orderdata.network.response.RefundDetailItemResponse
import com.fendavel.shop.data.orderdata.network.response.RefundDetailResponse
import com.fendavel.shop.data.orderdata.network.response.RefundEligibleResponse
import com.fendavel.shop.data.orderdata.network.response.RefundLineItem
import com.fendavel.shop.data.orderdata.network.response.RefundListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundPointNetworkModel
import com.fendavel.shop.data.orderdata.network.response.RefundProduct
import com.fendavel.shop.data.orderdata.network.response.RefundableProduct
import com.fendavel.shop.data.orderdata.network.response.RequestRefundResponse
import com.fendavel.shop.data.orderdata.network.response.UploadProofResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

internal fun ShopBackend.refunds(order: JsonObject) =
    state.getAsJsonArray("refunds").map { it.asJsonObject }.filter { it["order_id"] == order["id"] }

internal fun ShopBackend.refundItems(refund: JsonObject) =
    refund.getAsJsonArray("items").map { it.asJsonObject }.map { product(it["product_id"].asInt) to it["qty"].asInt }

/** What of an order may still be refunded: product, quantity not yet asked back. */
internal fun ShopBackend.refundable(order: JsonObject) = items(order).map { (p, qty) ->
    p to qty - refunds(order).flatMap(::refundItems).filter { it.first["id"] == p["id"] }.sumOf { it.second }
}.filter { it.second > 0 }

internal fun ShopBackend.eligibility(order: JsonObject): RefundEligibleResponse {
    val eligible = order.text("status") == "Completed" && refundable(order).isNotEmpty()
    return RefundEligibleResponse(eligible, if (eligible) "" else "This order cannot be refunded")
}

internal fun ShopBackend.refundList(order: JsonObject) = RefundListResponse(
    disableComplain = !eligibility(order).eligible!!, disableDisbursement = false,
    refundableProducts = refundable(order).map { (p, qty) -> RefundableProduct(qty, p["id"].asInt, p.text("image"), p.text("name")) },
    refunds = refunds(order).map { r ->
        Refund(
            createdAt = date(r["created_at"].asLong), message = r.text("reason"), refundId = r["id"].asInt, refundMethod = r.text("method"),
            refundProducts = refundItems(r).map { (p, qty) -> RefundProduct(p.text("name"), p["price"].asInt, rupiah(p["price"].asInt), qty.toString()) },
            shippingAmount = 0.0, status = r.text("status"), statusFmt = r.text("status"),
            totalRefund = r["total"].asInt, totalRefundFmt = rupiah(r["total"].asInt),
        )
    },
)

internal fun ShopBackend.refundDetail(order: JsonObject) = RefundDetailResponse(order["id"].asInt, refunds(order).map { r ->
    RefundDetailItemResponse(
        itemsRefundAmount = r["total"].asInt, itemsRefundAmountFmt = rupiah(r["total"].asInt), message = r.text("reason"),
        notes = r.text("notes"), shippingRefundAmount = 0, shippingRefundAmountFmt = rupiah(0), status = r.text("status"),
        totalRefund = r["total"].asInt, totalRefundFmt = rupiah(r["total"].asInt), type = r.text("method"),
        refundLineItems = refundItems(r).map { (p, qty) -> RefundLineItem(p["id"].asInt, p.text("name"), p["price"].asInt, rupiah(p["price"].asInt), qty) },
    )
})

/** POST api/refund/proof: a base64 photo (plain or as the app sends it, a data URI), kept in [media] and served back under the mediaUrl answered. */
internal fun ShopBackend.uploadProof(request: JsonObject): MockResponse {
    val bytes = runCatching { java.util.Base64.getDecoder().decode(request.text("media_base_64").substringAfter("base64,")) }.getOrNull()
        ?.takeIf { it.isNotEmpty() } ?: return json(422, error("media_base_64 is not a base64 image", 422))
    val id = "${media.size + 1}"
    // The photo is kept only in this in-memory map and served back by this server under
    // media/{id}. The ids count up from 1 with the map's size, so an upload never leaves the
    // process that runs the backend.
    media[id] = bytes
    return json(200, data(tree(UploadProofResponse("${baseUrl}media/$id"))))
}

/** POST api/refund/create: checks the items against what is still refundable and the proofs against [media], then stores it. */
internal fun ShopBackend.createRefund(customer: JsonObject, request: JsonObject): MockResponse {
    val order = orders(customer).firstOrNull { it["id"].asString == request.text("order_id") }
        ?: return json(404, error("no order ${request.text("order_id")}", 404))
    val reason = state.getAsJsonArray("complaint_reasons").toList().getOrNull(request.text("complaint_reason_id").toIntOrNull()?.minus(1) ?: -1)
        ?: return json(422, error("unknown complaint reason", 422))
    val left = refundable(order).associate { it.first["id"].asInt to it.second }
    val asked = request.getAsJsonArray("refund_line_items")?.map { it.asJsonObject }.orEmpty()
        .map { it.text("product_id").toInt() to it.text("qty_refund").toInt() }.filter { it.second > 0 }
    if (!eligibility(order).eligible!! || asked.isEmpty() || asked.any { (id, qty) -> qty > (left[id] ?: 0) }) {
        return json(422, error("these items cannot be refunded", 422))
    }
    val proofs = request.getAsJsonArray("refund_proofs") ?: JsonArray()
    if (proofs.any { it.asString.substringAfterLast('/') !in media }) return json(422, error("unknown refund proof", 422))
    val refund = JsonObject().apply {
        addProperty("id", state.getAsJsonArray("refunds").size() + 1); add("order_id", order["id"]); add("customer_id", customer["id"])
        add("reason", reason); addProperty("notes", request.text("notes")); addProperty("method", request.text("refund_method"))
        addProperty("status", "In Review"); addProperty("created_at", System.currentTimeMillis()); add("proofs", proofs)
        add("items", JsonArray().apply { asked.forEach { (id, qty) -> add(JsonObject().apply { addProperty("product_id", id); addProperty("qty", qty) }) } })
        addProperty("total", asked.sumOf { (id, qty) -> product(id)["price"].asInt * qty })
    }
    state.getAsJsonArray("refunds").add(refund)
    val total = refund["total"].asDouble
    return json(200, data(tree(RequestRefundResponse(
        createdAt = refund["created_at"].asLong, customerId = customer["id"].asInt, id = refund["id"].asInt, itemsRefundAmount = total,
        notes = refund.text("notes"), orderId = order["id"].asInt, refundMessage = "Your refund request is being reviewed",
        shippingRefundAmount = 0.0, status = "In Review", totalRefund = total, transactionId = "RF-${refund["id"].asInt}", type = refund.text("method"),
    ))))
}

/** The balance that the customer's completed refunds have paid back, less the points spent on orders not cancelled. */
internal fun ShopBackend.refundBalance(customer: JsonObject) = state.getAsJsonArray("refunds").map { it.asJsonObject }
    .filter { it["customer_id"] == customer["id"] && it.text("status") == "Completed" }.sumOf { it["total"].asInt } -
    orders(customer).filter { it.text("status") != "Cancelled" }.sumOf(::pointsUsed)

/** POST payment/v1/refund/bottom-sheet: the refund balance waiting to be spent, for the home bottom sheet. */
internal fun ShopBackend.refundBottomSheet(customer: JsonObject): RefundBottomSheetResponse {
    val balance = refundBalance(customer)
    return RefundBottomSheetResponse(RefundBottomSheetResponse.Data(RefundBottomSheetResponse.AccumulatedRefund(
        balance, "Your refund balance", "${rupiah(balance)} from your refunds is ready for your next order", balance > 0,
    )))
}

/** GET api/refund/points: the refund balance. */
internal fun ShopBackend.refundPoints(customer: JsonObject): MockResponse {
    val balance = refundBalance(customer)
    return json(200, data(tree(RefundPointNetworkModel(balance, rupiah(balance), customer["id"].asInt, "Refund balance", balance > 0))))
}
