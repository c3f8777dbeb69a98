// Stand-in backend (see ShopBackend.kt): order history and detail, cancel, re-order, review, tipping and the driver chat of an order.
package backend

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.garlalia.network.response.GarlaLiaDetailResponse
import com.fendavel.shop.data.garlalia.network.response.GarlaLiaResponse
import com.fendavel.shop.data.garlalia.network.response.MemberOfChatResponse
import com.fendavel.shop.data.orderdata.model.ActivityStatus
import com.fendavel.shop.data.orderdata.model.CreateOrderResponse
import com.fendavel.shop.data.orderdata.network.response.CreateOrderResponseData
import com.fendavel.shop.data.orderdata.network.response.CommentReviewNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderCancelResponse
import com.fendavel.shop.data.orderdata.network.response.OrderDetailNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderHistoryNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingListNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingResponse
import com.fendavel.shop.data.orderdata.network.response.PaymentOptionNetworkModel
import com.fendavel.shop.data.orderdata.network.response.ReorderNetworkModel
import com.fendavel.shop.data.orderdata.network.response.SuccessSubmitReviewDataModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

internal fun pointsUsed(order: JsonObject) = order["point_used"]?.asInt ?: 0

internal fun discount(order: JsonObject) = order["discount"]?.asInt ?: 0

internal fun ShopBackend.orderTotal(order: JsonObject) = itemsTotal(order) + order["shipping"].asInt + (order["platform_fee"]?.asInt ?: 0) - pointsUsed(order) - discount(order)

/** POST api/order: an order of the line items at the shop's prices, within stock; it takes them out of the cart and the stock, and waits for payment. */
internal fun ShopBackend.createOrder(customer: JsonObject, request: JsonObject): MockResponse {
    val asked = request.getAsJsonArray("order_line_items")?.map { it.asJsonObject }.orEmpty()
        .map { it.text("order_item_product_id") to (it.text("order_item_product_quantity").toIntOrNull() ?: 0) }
    val products = state.getAsJsonArray("products").map { it.asJsonObject }.associateBy { it["id"].asString }
    val short = asked.firstOrNull { (id, qty) -> qty <= 0 || qty > (products[id]?.get("stock")?.asInt ?: 0) }
    if (asked.isEmpty() || short != null) return json(422, error("${products[short?.first]?.text("name") ?: "an item"} is not available in that quantity", 422))
    // The cart's voucher, when the order names it, takes its discount off the order and is used up.
    val voucher = cartVoucher(customer)?.takeIf { it["id"].asString == request.text("order_voucher_id") }
    val orders = state.getAsJsonArray("orders")
    val id = orders.maxOf { it.asJsonObject["id"].asInt } + 1
    val order = JsonObject().apply {
        addProperty("id", id); add("customer_id", customer["id"]); addProperty("status", "Waiting Payment")
        addProperty("invoice", "INV/${java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Date())}/$id")
        addProperty("type", request.text("order_type").ifEmpty { "Instant" }.replaceFirstChar { it.uppercase() })
        addProperty("created_at", System.currentTimeMillis()); add("shipping", state["shipping_fee"])
        addProperty("payment_channel", request.text("order_payment_channel")); addProperty("payment_method", request.text("order_payment_code"))
        addProperty("note", request.text("order_note")); addProperty("send_as_gift", request["send_as_gift"]?.asBoolean == true)
        add("items", JsonArray().apply { asked.forEach { (pid, qty) -> add(JsonObject().apply { addProperty("product_id", pid.toInt()); addProperty("qty", qty) }) } })
    }
    // The chosen delivery is priced as the order calculation prices it, and the platform fee is the cart's with the chosen channel.
    request.text("timing_type").takeIf { it.isNotEmpty() }?.let { deliveryFee(it, request.text("timing_name"), itemsTotal(order)) }?.let { order.addProperty("shipping", it) }
    order.addProperty("platform_fee", platformFeeOf(customer, request.text("order_payment_code")))
    order.addProperty("point_used", minOf(request.text("order_point_used").toIntOrNull() ?: 0, refundBalance(customer), itemsTotal(order)))
    // An order sent as a gift takes the customer's gift message with it.
    if (order["send_as_gift"].asBoolean) customer.remove("gift")?.let { order.add("gift", it) }
    if (voucher != null) { order.addProperty("discount", minOf(voucher["discount"].asInt, itemsTotal(order))); customer.remove("voucher") }
    orders.add(order)
    asked.forEach { (pid, qty) ->
        products.getValue(pid).addProperty("stock", products.getValue(pid)["stock"].asInt - qty)
        cart(customer).map { it.asJsonObject }.firstOrNull { it["product_id"].asString == pid }?.let { cart(customer).remove(it) }
    }
    val detail = orderDetail(order)
    return json(200, tree(CreateOrderResponse(CreateOrderResponseData(
        orderId = id, orderStatus = detail.orderStatus.orEmpty(), orderInvoice = detail.orderInvoice, orderLineItems = detail.orderLineItems,
        orderNote = detail.orderNote, orderTotalPriceItem = detail.orderTotalPriceItem, orderTotalShipping = detail.orderTotalShipping,
        orderOriginalShipping = detail.orderOriginalShipping, orderTotalDiscount = discount(order).toString(), orderTotalPrice = detail.orderTotalPrice,
        orderPointUsed = pointsUsed(order), orderTotalCoin = 0, orderEarnedCoin = 0,
    ))))
}

/** The history lists an order under its activity label (the app's ActivityStatus), not the order status its detail carries. */
private fun activityStatus(status: String) = when (status) {
    "Waiting Payment" -> ActivityStatus.WAITING_PAYMENT
    "Payment Verified" -> ActivityStatus.PAYMENT_VERIFIED
    "On Delivery" -> ActivityStatus.ON_DELIVERY
    "Completed" -> ActivityStatus.COMPLETED
    "Cancelled", "Payment Expired" -> ActivityStatus.CANCELLED
    else -> ActivityStatus.ON_PROCESS
}.getStatus()

/** GET api/order: the customer's orders of one type, newest first, a page of them (pageIndex from 0). */
internal fun ShopBackend.orderHistory(customer: JsonObject, url: okhttp3.HttpUrl): MockResponse {
    val type = url.queryParameter("orderType").orEmpty()
    val page = url.queryParameter("pageIndex")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    val size = url.queryParameter("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
    val all = orders(customer).filter { type.isEmpty() || it.text("type").equals(type, ignoreCase = true) }
        .sortedByDescending { it["created_at"].asLong }
    val content = all.drop(page * size).take(size).map {
        OrderHistoryNetworkModel(
            orderId = it["id"].asInt, orderInvoice = it.text("invoice"), orderStatus = activityStatus(it.text("status")),
            orderDate = date(it["created_at"].asLong), orderTotalPrice = orderTotal(it).toString(),
            orderLineItems = lineItems(it), orderIsSpecial = false,
        )
    }
    val pages = (all.size + size - 1) / size
    return json(200, tree(AstroResponse(
        number = page, size = size, numberOfElements = content.size, totalPages = pages, content = content,
        first = page == 0, last = page >= pages - 1, totalElements = all.size, empty = content.isEmpty(),
    )))
}

internal fun ShopBackend.orderDetail(order: JsonObject): OrderDetailNetworkModel {
    val shipping = order["shipping"].asInt
    val address = customers().first { it["id"] == order["customer_id"] }.getAsJsonObject("address") ?: JsonObject()
    val tip = order.getAsJsonObject("tipping")
    return OrderDetailNetworkModel(
        orderId = order["id"].asInt, orderInvoice = order.text("invoice"), orderStatus = order.text("status"),
        orderType = order.text("type"), orderNote = order.text("note"), orderReasonCancel = order["cancel_reason"]?.asString, orderLineItems = lineItems(order),
        orderTotalPriceItem = itemsTotal(order).toString(), orderTotalShipping = shipping.toString(),
        orderOriginalShipping = shipping.toString(), orderTotalDiscount = discount(order).toString(), orderTotalPrice = orderTotal(order).toString(),
        orderTotalCoin = 0, orderEarnedCoin = 0, orderPointUsed = pointsUsed(order), orderRefundPointUsed = pointsUsed(order), orderIsSpecial = false,
        orderCustomerAddress = OrderDetailNetworkModel.OrderCustomerAddress(
            orderCustomerAddressLabel = address.text("label"), orderCustomerAddressDetail = address.text("detail"),
            orderCustomerAddressPlaceName = address.text("place_name"),
        ),
        orderPayment = OrderDetailNetworkModel.OrderPayment(paymentChannel = order.text("payment_channel"), paymentMethod = order.text("payment_method")),
        platformFee = order["platform_fee"]?.asInt?.let { OrderDetailNetworkModel.PlatformFee(platformFeeTotal = it, fmtPlatformFeeTotal = rupiah(it), isEnablePlatformFeeTotal = it > 0) },
        orderTipping = tip?.let { OrderDetailNetworkModel.OrderTipping(paymentChannel = it.text("channel"), totalTip = it.text("total"), paymentStatus = it.text("status")) },
        orderReview = order.getAsJsonObject("review")?.let { r ->
            val comments = (reviewComments("good") + reviewComments("bad")).associateBy { it.id }
            OrderDetailNetworkModel.OrderReview(
                additionalComment = r.text("comment"), isUpdated = r["updated"].asBoolean, scoreReview = r["score"].asString,
                textReviews = r.getAsJsonArray("comment_ids").mapNotNull { comments[it.asInt] }
                    .map { OrderDetailNetworkModel.OrderReview.TextReview(it.comment, it.id, it.type) },
            )
        },
        orderDriver = order.getAsJsonObject("driver")?.let {
            OrderDetailNetworkModel.OrderDriver(it["id"].asInt, it.text("name"), it.text("phone"), it.text("plate"), it.text("photo"), it.text("note"))
        },
        orderHistoryStatus = listOf(OrderDetailNetworkModel.OrderHistoryStatusItem(order.text("status"), order["created_at"].asLong, 1, true)),
    )
}

/** POST api/order/{id}/cancel: only before the order is picked; its items go back to the stock. */
internal fun ShopBackend.cancelOrder(order: JsonObject, request: JsonObject): MockResponse {
    val reason = state.getAsJsonArray("cancel_reasons").map { it.asJsonObject }.firstOrNull { it["id"].asString == request.text("reason_id") }
    return when {
        reason == null -> json(422, error("unknown cancel reason", 422))
        order.text("status") !in setOf("New Order", "Waiting Payment", "Payment Verified") ->
            json(422, error("order ${order.text("invoice")} can no longer be cancelled", 422))
        else -> {
            order.addProperty("status", "Cancelled"); order.add("cancel_reason", reason["reason"])
            items(order).forEach { (p, qty) -> p.addProperty("stock", p["stock"].asInt + qty) }
            json(200, tree(OrderCancelResponse("Order ${order.text("invoice")} cancelled")))
        }
    }
}

internal fun ShopBackend.reviewComments(kind: String) = state.getAsJsonObject("review_comments").getAsJsonArray(kind).map { it.asJsonObject }
    .map { CommentReviewNetworkModel.CommentsItem(it.text("comment"), it["id"].asInt, kind) }

/** POST api/order-review/{id}: a 1-5 score with known comment ids on a completed order; sending again updates it. */
internal fun ShopBackend.review(order: JsonObject, request: JsonObject): MockResponse {
    val score = request.text("score_review").toIntOrNull() ?: 0
    val known = (reviewComments("good") + reviewComments("bad")).associateBy { it.id }
    val ids = request.getAsJsonArray("comment_ids")?.map { it.asInt }.orEmpty()
    return when {
        order.text("status") != "Completed" -> json(422, error("only a completed order can be reviewed", 422))
        score !in 1..5 -> json(422, error("score must be 1 to 5", 422))
        ids.any { it !in known } -> json(422, error("unknown review comment", 422))
        else -> {
            val updated = order["review"] != null
            order.add("review", JsonObject().apply {
                addProperty("score", score); addProperty("comment", request.text("additional_comment")); addProperty("updated", updated)
                add("comment_ids", JsonArray().apply { ids.forEach(::add) })
            })
            json(200, tree(SuccessSubmitReviewDataModel(if (updated) "Your review was updated" else "Thanks for your review")))
        }
    }
}

/** POST api/order/re-order: puts the items back in the cart, as much as the stock allows. */
internal fun ShopBackend.reorder(customer: JsonObject, request: JsonObject): MockResponse {
    var added = 0
    request.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty().forEach { item ->
        val p = state.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asString == item.text("product_id") }
            ?: return@forEach
        val line = cart(customer).map { it.asJsonObject }.firstOrNull { it["product_id"] == p["id"] }
        val qty = minOf((line?.get("qty")?.asInt ?: 0) + (item.text("quantity").toIntOrNull() ?: 0), p["stock"].asInt)
        if (qty <= (line?.get("qty")?.asInt ?: 0)) return@forEach
        added += 1
        changeCart(customer, JsonObject().apply { add("product_id", p["id"]); addProperty("product_quantity", qty) }, adding = false)
    }
    return if (added == 0) json(422, error("none of these items is in stock", 422))
    else json(200, tree(ReorderNetworkModel("$added items added to the cart")))
}

internal fun ShopBackend.tipChannels() = state.getAsJsonObject("tipping").getAsJsonArray("channels").map { it.asJsonObject }

internal fun ShopBackend.tipPaymentChannels() = PaymentOptionNetworkModel(tipChannels().map {
    PaymentOptionNetworkModel.PaymentChannelEWalletItem(
        paymentChannelId = it["id"].asInt, paymentChannelCode = it.text("code"), paymentChannelName = it.text("name"), paymentChannelImageUrl = "",
        paymentChannelActiveStatus = true, paymentChannelMinimumAmount = state.getAsJsonObject("tipping")["min"].asString,
    )
})

internal fun ShopBackend.tippingChips(): OrderTippingListNetworkModel {
    val tipping = state.getAsJsonObject("tipping")
    val preferred = tipChannels().first()
    return OrderTippingListNetworkModel(
        minTip = tipping["min"].asInt, maxTip = tipping["max"].asInt,
        chips = tipping.getAsJsonArray("chips").map { OrderTippingListNetworkModel.ChipsItem(rupiah(it.asInt), "AMOUNT", it.asInt, false) },
        preferredPayment = OrderTippingListNetworkModel.PreferredPayment(
            id = preferred["id"].asInt, channelCode = preferred.text("code"), channelName = preferred.text("name"), channelType = "EWALLET", imageUrl = "",
        ),
    )
}

/** POST api/tipping: one tip per completed order, within the bounds, through a known channel; the order detail shows it. */
internal fun ShopBackend.submitTip(customer: JsonObject, request: JsonObject): MockResponse {
    val order = orders(customer).firstOrNull { it["id"].asString == request.text("order_id") }
        ?: return json(404, error("no order ${request.text("order_id")}", 404))
    val tipping = state.getAsJsonObject("tipping")
    val amount = request.text("total_tip").toIntOrNull() ?: 0
    val channel = tipChannels().firstOrNull { it.text("code") == request.text("payment_code") || request.text("payment_channel") in setOf(it.text("code"), it.text("name")) }
    return when {
        order.text("status") != "Completed" -> json(422, error("only a completed order can be tipped", 422))
        order["tipping"] != null -> json(422, error("this order has a tip already", 422))
        amount !in tipping["min"].asInt..tipping["max"].asInt -> json(422, error("tip must be between ${rupiah(tipping["min"].asInt)} and ${rupiah(tipping["max"].asInt)}", 422))
        channel == null -> json(422, error("unknown payment channel", 422))
        else -> {
            order.add("tipping", JsonObject().apply {
                addProperty("total", amount); addProperty("channel", channel.text("name")); addProperty("status", "Waiting Payment")
            })
            json(200, tree(OrderTippingResponse("Tip of ${rupiah(amount)} for order ${order.text("invoice")} is waiting for payment")))
        }
    }
}

/** GET api/chat/{key}: the driver chat of one of the customer's orders, by order id or by its channel id ("order-{id}"); only while a driver is assigned. */
internal fun ShopBackend.driverChat(customer: JsonObject, key: String): MockResponse {
    val order = orders(customer).firstOrNull { it["id"].asString == key || "order-${it["id"].asString}" == key }
        ?: return json(404, error("no chat $key", 404))
    val driver = order.getAsJsonObject("driver")
    if (driver == null || order.text("status") in setOf("Completed", "Cancelled")) return json(404, error("order ${order.text("invoice")} has no driver chat", 404))
    val members = listOf(
        MemberOfChatResponse("customer", "customer-${customer["id"].asString}", customer.text("name"), "", 0),
        MemberOfChatResponse("driver", "driver-${driver["id"].asString}", driver.text("name"), driver.text("photo"), 0),
    )
    return json(200, tree(GarlaLiaResponse(GarlaLiaDetailResponse(order["id"].asLong, "order-${order["id"].asString}", true, members))))
}

/** The customer's orders still under way (neither completed, cancelled nor expired). */
internal fun ShopBackend.ongoingOrders(customer: JsonObject) =
    orders(customer).filter { it.text("status") !in setOf("Completed", "Cancelled", "Payment Expired") }
