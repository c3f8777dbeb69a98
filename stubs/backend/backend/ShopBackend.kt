// Stand-in for the shop's backend: an in-process HTTP server on 127.0.0.1 for the start and the
// tests. Its state is seeded from stubs/backend/seed.json; every answer is computed from the
// request and that state. JSON follows the app's response classes (snake_case, as the app's Gson).
package backend

import com.fendavel.shop.core.network.model.AstroResponse
import app.network.base.MessageResponse
import com.fendavel.shop.data.auth.login.network.response.RefreshTokenResponse
import com.fendavel.shop.data.auth.pin.network.response.ForgetPinData
import com.fendavel.shop.data.auth.pin.network.response.ForgetPinResponse
import com.fendavel.shop.data.campaign.network.model.response.Banner
import com.fendavel.shop.data.campaign.network.model.response.CheckReferralCodeResponse
import com.fendavel.shop.data.campaign.network.model.response.SubmitAutoApplyResponse
import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.network.response.Cart
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.PriceComponent
import com.fendavel.shop.data.customer.network.model.response.CustomerResponse
import com.fendavel.shop.data.orderdata.network.response.CommentReviewNetworkModel
import com.fendavel.shop.data.orderdata.network.response.CompensationAmountResponse
import com.fendavel.shop.data.orderdata.network.response.OrderCalculateNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderCancelResponse
import com.fendavel.shop.data.orderdata.network.response.OrderDetailNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderHistoryNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderLineItemsItemNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingListNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingResponse
import com.fendavel.shop.data.orderdata.network.response.PaymentOptionNetworkModel
import com.fendavel.shop.data.orderdata.network.response.Refund
import com.fendavel.shop.data.orderdata.network.response.RefundComplaintListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundComplaintReason
import com.fendavel.shop.data.orderdata.network.response.RefundDetailItemResponse
import com.fendavel.shop.data.orderdata.network.response.RefundDetailResponse
import com.fendavel.shop.data.orderdata.network.response.RefundEligibleResponse
import com.fendavel.shop.data.orderdata.network.response.RefundLineItem
import com.fendavel.shop.data.orderdata.network.response.RefundListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundPointNetworkModel
import com.fendavel.shop.data.orderdata.network.response.RefundProduct
import com.fendavel.shop.data.orderdata.network.response.RefundableProduct
import com.fendavel.shop.data.orderdata.network.response.ReorderNetworkModel
import com.fendavel.shop.data.orderdata.network.response.RequestRefundResponse
import com.fendavel.shop.data.orderdata.network.response.SuccessSubmitReviewDataModel
import com.fendavel.shop.data.orderdata.network.response.UploadProofResponse
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.Collections

class ShopBackend(seedFile: File = File(System.getProperty("user.dir"), "stubs/backend/seed.json")) {
    private val state: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val server = MockWebServer()
    /** Writes the app's own response classes under the names its snake-case Gson reads. */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /** Refund proofs uploaded by the app, by media id (the last path segment of their mediaUrl). */
    val media: MutableMap<String, ByteArray> = Collections.synchronizedMap(mutableMapOf())

    /** Every request served, in order: "METHOD path?query". */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Device fingerprints posted by the app, by device id. */
    val devices: MutableMap<String, JsonObject> = Collections.synchronizedMap(mutableMapOf())

    /** The last one-time code sent to each phone number. */
    val otps: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    /** Signed-in sessions: bearer token to customer id. */
    private val sessions: MutableMap<String, Int> = Collections.synchronizedMap(mutableMapOf())
    private val random = java.security.SecureRandom()

    val baseUrl: String get() = server.url("/").toString()

    /** The customer stored under a phone number, if any. */
    fun customer(phone: String): JsonObject? =
        state.getAsJsonArray("customers").map { it.asJsonObject }.firstOrNull { it["phone"].asString == phone }

    fun start(): ShopBackend = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = serve(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun shutdown() = server.shutdown()

    /** The login stories the onboarding shows, numbered in seed order. */
    fun stories(): List<JsonObject> = state.getAsJsonArray("stories").mapIndexed { i, s ->
        JsonObject().apply {
            addProperty("id", i + 1)
            addProperty("title_text", s.asJsonObject["title"].asString)
            addProperty("subtitle_text", s.asJsonObject["subtitle"].asString)
            addProperty("background_image_url", "")
            addProperty("illustration_image_url", "")
        }
    }

    private fun serve(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        requests += "${request.method} ${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""}"
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        if (token != null && state.getAsJsonArray("expired_tokens").any { it.asString == token }) {
            return json(401, error("token expired", 401))
        }
        val path = url.encodedPath.trimStart('/')
        return when ("${request.method} $path") {
            "GET api/app-version" -> json(200, appVersion(url.queryParameter("version").orEmpty(), url.queryParameter("platform").orEmpty()))
            "GET api/login-stories" -> json(200, JsonObject().apply { add("stories", JsonArray().apply { stories().forEach(::add) }) })
            "GET accounts/v1/guest-mode" -> json(200, data(state["guest_mode"]))
            "GET abtesting/v1/experiment/variant_attribute" -> variant(url.queryParameter("type"), url.queryParameter("customer_id")?.toIntOrNull() ?: 0)
            "POST accounts/v1/device/attribute" -> device(request.body.readUtf8())
            "GET api/setting" -> json(200, data(JsonObject().apply { add("text", state["campaign_text"]) }))
            "GET accounts/v1/customer/login" -> loginByPhone(url.queryParameter("phone_number").orEmpty())
            "POST accounts/v1/customer/login/pin" -> loginByPin(body(request))
            "POST api/otp/generate", "POST api/otp/generate_sms", "POST api/otp/generate_wa" -> sendOtp(body(request))
            "POST api/otp/validate" -> validateOtp(body(request))
            "POST accounts/v1/customer/pin/validate" -> signedIn(token) { validatePin(it, body(request)) }
            "PUT accounts/v1/customer/pin/update" -> signedIn(token) { updatePin(it, body(request)) }
            "GET status" -> json(200, JsonObject().apply { add("maintenance", state["maintenance"]) })
            "PUT accounts/v1/customer/pin/forget-login" -> signedIn(token) { resetPin(it, body(request)) }
            "PUT accounts/v1/customer/pin/forget" -> body(request).let { b ->
                customer(b.text("phone_number"))?.let { resetPin(it, b) } ?: json(404, error("phone number is not registered", 404))
            }
            "GET api/current" -> signedIn(token) { json(200, tree(customerResponse(it))) }
            "PUT api/customer" -> signedIn(token) { updateCustomer(it, body(request)) }
            "POST api/promo/check-referral" -> checkReferral(token?.let { sessions[it] }, body(request).text("promo_code"))
            "POST api/refresh" -> signedIn(token) { sessions.remove(token); json(200, tree(RefreshTokenResponse(newSession(it), false))) }
            "GET api/order" -> signedIn(token) { orderHistory(it, url) }
            "GET api/refund/complaint-reason" -> json(200, data(tree(RefundComplaintListResponse(
                state.getAsJsonArray("complaint_reasons").mapIndexed { i, r -> RefundComplaintReason(r.asString, i + 1) }))))
            "GET api/refund/compensation" -> json(200, data(tree(CompensationAmountResponse(state["compensation_amount"].asInt))))
            "POST api/refund/proof" -> signedIn(token) { uploadProof(body(request)) }
            "POST api/refund/create" -> signedIn(token) { createRefund(it, body(request)) }
            "GET api/refund/points" -> signedIn(token) { refundPoints(it) }
            "GET api/tipping/chip" -> json(200, tree(tippingChips()))
            "GET api/tipping/payment-channel" -> json(200, tree(PaymentOptionNetworkModel(tipChannels().map {
                PaymentOptionNetworkModel.PaymentChannelEWalletItem(paymentChannelId = it["id"].asInt, paymentChannelCode = it.text("code"),
                    paymentChannelName = it.text("name"), paymentChannelImageUrl = "", paymentChannelActiveStatus = true,
                    paymentChannelMinimumAmount = state.getAsJsonObject("tipping")["min"].asString)
            })))
            "POST api/tipping" -> signedIn(token) { submitTip(it, body(request)) }
            "GET api/cart" -> signedIn(token) { json(200, tree(cartInfo(it))) }
            "POST api/cart" -> signedIn(token) { changeCart(it, body(request), adding = true) }
            "PUT api/cart" -> signedIn(token) { changeCart(it, body(request), adding = false) }
            "POST api/order/calculate" -> signedIn(token) { calculate(it, body(request)) }
            "POST api/promo/auto-apply-new-user" -> signedIn(token) { autoApply(it, body(request).text("promo_code")) }
            "GET api/order/cancel/reasons" -> json(200, state["cancel_reasons"])
            "GET api/order-review-comments" -> json(200, tree(CommentReviewNetworkModel(reviewComments("good"), reviewComments("bad"))))
            "POST api/order/re-order" -> signedIn(token) { reorder(it, body(request)) }
            else -> withId(request.method.orEmpty(), path, token, url, request)
        }
    }

    /** Routes with a numeric path segment, {id}: an order id, a customer id or a media id. */
    private fun withId(method: String, path: String, token: String?, url: okhttp3.HttpUrl, request: RecordedRequest): MockResponse {
        val id = path.split('/').firstOrNull { it.isNotEmpty() && it.all(Char::isDigit) }.orEmpty()
        fun order(serve: (JsonObject) -> MockResponse) =
            signedIn(token) { c -> orders(c).firstOrNull { it["id"].asString == id }?.let(serve) ?: json(404, error("no order $id", 404)) }
        return when ("$method " + path.split('/').joinToString("/") { if (it == id) "{id}" else it }) {
            "POST api/order/{id}/cancel" -> order { o -> cancelOrder(o, body(request)) }
            "POST api/order-review/{id}" -> order { o -> review(o, body(request)) }
            "GET api/order/{id}" -> order { o -> json(200, tree(orderDetail(o))) }
            "GET api/refund/eligibility/{id}" -> order { o -> json(200, data(tree(eligibility(o)))) }
            "GET api/refund/list/{id}" -> order { o -> json(200, data(tree(refundList(o)))) }
            "PUT api/refund/{id}" -> order { o -> json(200, data(tree(refundDetail(o)))) }
            "DELETE api/tipping/{id}" -> order { o ->
                if (o.remove("tipping") == null) json(404, error("no tip on order $id", 404))
                else json(200, tree(OrderTippingResponse("Tip cancelled")))
            }
            "DELETE api/cart/{id}" -> signedIn(token) { c -> // the path holds the customer id, itemId the cart line
                val line = cart(c).map { it.asJsonObject }.firstOrNull { it["id"].asString == url.queryParameter("itemId") }
                    ?: return@signedIn json(404, error("no cart item ${url.queryParameter("itemId")}", 404))
                cart(c).remove(line)
                json(200, tree(MessageResponse("${product(line["product_id"].asInt).text("name")} removed from the cart")))
            }
            "GET media/{id}" -> media[id]?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(okio.Buffer().write(it)) }
                ?: json(404, error("no media $id", 404))
            else -> json(404, error("no route for $method /$path", 404))
        }
    }

    private fun appVersion(version: String, platform: String): JsonObject {
        val seed = state.getAsJsonObject("app_version")
        val force = compare(version, seed["minimum"].asString) < 0
        return JsonObject().apply {
            addProperty("is_force_update", force)
            addProperty("is_optional_update", force || compare(version, seed["latest"].asString) < 0)
            addProperty("minimum_version", seed["minimum"].asString)
            add("title", seed["title"])
            add("text", seed["text"])
            addProperty("platform", platform)
        }
    }

    private fun variant(type: String?, customerId: Int): MockResponse {
        val variants = state.getAsJsonObject("experiments").getAsJsonArray(type)
            ?: return json(404, error("unknown experiment $type", 404))
        // A customer always lands in the same variant of an experiment.
        val chosen = variants[Math.floorMod(customerId, variants.size())].asJsonObject
        val variantId = chosen["variant_id"].asInt
        val attributes = JsonArray()
        chosen.getAsJsonObject("attributes").entrySet().forEachIndexed { i, (key, value) ->
            attributes.add(JsonObject().apply {
                addProperty("id", i + 1)
                addProperty("experiment_variant_id", variantId)
                addProperty("attribute_key", key)
                add("attribute_value", value)
            })
        }
        val item = JsonObject().apply { addProperty("variant_id", variantId); add("attributes", attributes) }
        return json(200, data(JsonObject().apply { add("variant_attributes", JsonArray().apply { add(item) }) }))
    }

    private fun device(body: String): MockResponse {
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return json(400, error("body is not JSON", 400))
        val id = request.entrySet().firstOrNull { it.key.contains("device") && it.value.isJsonPrimitive }?.value?.asString
        if (id.isNullOrBlank()) return json(400, error("device id missing", 400))
        devices[id] = request
        return json(200, data(JsonObject().apply { addProperty("success", true) }))
    }

    private fun body(request: RecordedRequest): JsonObject =
        runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull() ?: JsonObject()

    /** A request field, sent in snake_case or camelCase. */
    private fun JsonObject.text(snake: String): String {
        val camel = snake.replace(Regex("_([a-z])")) { it.groupValues[1].uppercase() }
        return (this[snake] ?: this[camel])?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    }

    private fun signedIn(token: String?, serve: (JsonObject) -> MockResponse): MockResponse {
        val id = token?.let { sessions[it] } ?: return json(401, error("not signed in", 401))
        return serve(state.getAsJsonArray("customers").map { it.asJsonObject }.first { it["id"].asInt == id })
    }

    private fun newSession(customer: JsonObject): String {
        val token = "session-" + java.lang.Long.toHexString(random.nextLong())
        sessions[token] = customer["id"].asInt
        return token
    }

    private fun loginByPhone(phone: String): MockResponse {
        if (phone.isBlank()) return json(400, error("phone_number missing", 400))
        val pin = customer(phone)?.get("pin")?.takeIf { !it.isJsonNull }?.asString
        return json(200, data(JsonObject().apply { addProperty("login_using_pin", !pin.isNullOrEmpty()) }))
    }

    private fun loginByPin(request: JsonObject): MockResponse {
        val customer = customer(request.text("phone_number")) ?: return json(404, error("phone number is not registered", 404))
        val valid = customer["pin"]?.takeIf { !it.isJsonNull }?.asString == request.text("pin")
        return json(200, data(JsonObject().apply {
            addProperty("is_valid", valid)
            addProperty("need_reset", false)
            addProperty("token", if (valid) newSession(customer) else "")
            addProperty("message", if (valid) "" else "Wrong PIN")
        }))
    }

    private fun sendOtp(request: JsonObject): MockResponse {
        val phone = request.text("phone")
        if (phone.isBlank()) return json(400, error("phone missing", 400))
        otps[phone] = (100000 + random.nextInt(900000)).toString()
        return json(200, JsonObject().apply { addProperty("message", "A code was sent to $phone") })
    }

    private fun validateOtp(request: JsonObject): MockResponse {
        val phone = request.text("phone")
        if (otps[phone] == null || otps[phone] != request.text("otp")) return json(422, error("wrong code", 422))
        otps.remove(phone)
        val customers = state.getAsJsonArray("customers")
        val customer = customer(phone) ?: JsonObject().apply {
            addProperty("id", customers.size() + 1); addProperty("phone", phone); addProperty("name", ""); add("pin", null)
            customers.add(this)
        }
        return json(200, JsonObject().apply {
            add("name", customer["name"]); addProperty("id", customer["id"].asString)
            addProperty("token", newSession(customer)); addProperty("check_fraud", false)
        })
    }

    private fun validatePin(customer: JsonObject, request: JsonObject): MockResponse {
        val valid = customer["pin"]?.takeIf { !it.isJsonNull }?.asString == request.text("pin")
        return json(200, data(JsonObject().apply {
            addProperty("is_valid", valid); addProperty("need_reset", false); addProperty("message", if (valid) "" else "Wrong PIN")
        }))
    }

    private fun updatePin(customer: JsonObject, request: JsonObject): MockResponse {
        val pin = request.text("pin")
        if (pin != request.text("confirm_pin")) return json(422, error("PINs do not match", 422))
        customer.addProperty("pin", pin)
        return json(200, data(JsonObject().apply { addProperty("message", "PIN saved") }))
    }

    private fun resetPin(customer: JsonObject, request: JsonObject): MockResponse {
        val phone = customer["phone"].asString
        if (otps[phone] == null || otps[phone] != request.text("otp")) return json(422, error("wrong code", 422))
        if (request.text("pin") != request.text("confirm_pin")) return json(422, error("PINs do not match", 422))
        otps.remove(phone)
        customer.addProperty("pin", request.text("pin"))
        return json(200, tree(ForgetPinResponse(ForgetPinData("PIN saved", newSession(customer)))))
    }

    private fun customerResponse(c: JsonObject) = CustomerResponse(
        id = c["id"].asInt, email = c.text("email"), phoneNumber = c.text("phone"), firstName = c.text("name"), lastName = "",
        referralCode = c.text("referral_code"), authorities = emptyList(), isActive = true, addressExist = c["address"] != null,
        isNewBuyer = orders(c).isEmpty(), isTwentyOne = false, isFraud = false, serverTime = System.currentTimeMillis().toString(),
        checkFraud = false, addresses = emptyList(), pinExist = c.text("pin").isNotEmpty(), pinNeedReset = false,
    )

    /** PUT api/customer: the first name (registration), or first name and e-mail (profile). */
    private fun updateCustomer(customer: JsonObject, request: JsonObject): MockResponse {
        if (request.text("first_name").isBlank()) return json(422, error("first_name missing", 422))
        customer.addProperty("name", request.text("first_name"))
        request.text("email").takeIf { it.isNotBlank() }?.let { customer.addProperty("email", it) }
        return json(200, tree(customerResponse(customer)))
    }

    /** A referral code is valid when it is another customer's. */
    private fun checkReferral(customerId: Int?, code: String): MockResponse {
        val owner = customers().firstOrNull { code.isNotBlank() && it.text("referral_code").equals(code, ignoreCase = true) }
        val valid = owner != null && owner["id"].asInt != customerId
        return json(200, tree(CheckReferralCodeResponse(
            toasterMessage = if (valid) "Referral code ${code.uppercase()} applied" else null,
            message = if (valid) "" else "Referral code is not valid", status = valid,
        )))
    }

    private fun customers() = state.getAsJsonArray("customers").map { it.asJsonObject }

    private fun orders(customer: JsonObject) =
        state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it["customer_id"].asInt == customer["id"].asInt }

    private fun product(id: Int) = state.getAsJsonArray("products").map { it.asJsonObject }.first { it["id"].asInt == id }

    /** An order's items at the seed's product prices: product, quantity. */
    private fun items(order: JsonObject) =
        order.getAsJsonArray("items").map { it.asJsonObject }.map { product(it["product_id"].asInt) to it["qty"].asInt }

    private fun itemsTotal(order: JsonObject) = items(order).sumOf { (p, qty) -> p["price"].asInt * qty }

    private fun lineItems(order: JsonObject) = items(order).mapIndexed { i, (p, qty) ->
        OrderLineItemsItemNetworkModel(
            orderLineItemId = order["id"].asInt * 100 + i + 1, orderItemProductId = p["id"].asInt, orderItemProductName = p.text("name"),
            orderItemProductPrice = p["price"].asString, orderItemProductDiscountPrice = p["price"].asString,
            orderItemProductQuantity = qty.toString(), orderItemProductImage = p.text("image"), orderItemIsSpecial = false,
        )
    }

    private fun date(millis: Long): String = java.text.SimpleDateFormat("dd MMM yyyy, HH:mm", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("Asia/Jakarta") }.format(java.util.Date(millis))

    private fun rupiah(amount: Int) = "Rp" + "%,d".format(java.util.Locale.US, amount).replace(',', '.')

    /** GET api/order: the customer's orders of one type, newest first, a page of them (pageIndex from 0). */
    private fun orderHistory(customer: JsonObject, url: okhttp3.HttpUrl): MockResponse {
        val type = url.queryParameter("orderType").orEmpty()
        val page = url.queryParameter("pageIndex")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val size = url.queryParameter("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val all = orders(customer).filter { type.isEmpty() || it.text("type").equals(type, ignoreCase = true) }
            .sortedByDescending { it["created_at"].asLong }
        val content = all.drop(page * size).take(size).map {
            OrderHistoryNetworkModel(
                orderId = it["id"].asInt, orderInvoice = it.text("invoice"), orderStatus = it.text("status"),
                orderDate = date(it["created_at"].asLong), orderTotalPrice = (itemsTotal(it) + it["shipping"].asInt).toString(),
                orderLineItems = lineItems(it), orderIsSpecial = false,
            )
        }
        val pages = (all.size + size - 1) / size
        return json(200, tree(AstroResponse(
            number = page, size = size, numberOfElements = content.size, totalPages = pages, content = content,
            first = page == 0, last = page >= pages - 1, totalElements = all.size, empty = content.isEmpty(),
        )))
    }

    private fun orderDetail(order: JsonObject): OrderDetailNetworkModel {
        val shipping = order["shipping"].asInt
        val address = customers().first { it["id"] == order["customer_id"] }.getAsJsonObject("address") ?: JsonObject()
        val tip = order.getAsJsonObject("tipping")
        return OrderDetailNetworkModel(
            orderId = order["id"].asInt, orderInvoice = order.text("invoice"), orderStatus = order.text("status"),
            orderType = order.text("type"), orderNote = order.text("note"), orderReasonCancel = order["cancel_reason"]?.asString, orderLineItems = lineItems(order),
            orderTotalPriceItem = itemsTotal(order).toString(), orderTotalShipping = shipping.toString(),
            orderOriginalShipping = shipping.toString(), orderTotalDiscount = "0", orderTotalPrice = (itemsTotal(order) + shipping).toString(),
            orderTotalCoin = 0, orderEarnedCoin = 0, orderPointUsed = 0, orderRefundPointUsed = 0, orderIsSpecial = false,
            orderCustomerAddress = OrderDetailNetworkModel.OrderCustomerAddress(
                orderCustomerAddressLabel = address.text("label"), orderCustomerAddressDetail = address.text("detail"),
                orderCustomerAddressPlaceName = address.text("place_name"),
            ),
            orderPayment = OrderDetailNetworkModel.OrderPayment(paymentChannel = order.text("payment_channel"), paymentMethod = order.text("payment_method")),
            orderTipping = tip?.let { OrderDetailNetworkModel.OrderTipping(paymentChannel = it.text("channel"), totalTip = it.text("total"), paymentStatus = it.text("status")) },
            orderReview = order.getAsJsonObject("review")?.let { r ->
                val comments = (reviewComments("good") + reviewComments("bad")).associateBy { it.id }
                OrderDetailNetworkModel.OrderReview(
                    additionalComment = r.text("comment"), isUpdated = r["updated"].asBoolean, scoreReview = r["score"].asString,
                    textReviews = r.getAsJsonArray("comment_ids").mapNotNull { comments[it.asInt] }
                        .map { OrderDetailNetworkModel.OrderReview.TextReview(it.comment, it.id, it.type) },
                )
            },
            orderHistoryStatus = listOf(OrderDetailNetworkModel.OrderHistoryStatusItem(order.text("status"), order["created_at"].asLong, 1, true)),
        )
    }

    private fun refunds(order: JsonObject) =
        state.getAsJsonArray("refunds").map { it.asJsonObject }.filter { it["order_id"] == order["id"] }

    private fun refundItems(refund: JsonObject) =
        refund.getAsJsonArray("items").map { it.asJsonObject }.map { product(it["product_id"].asInt) to it["qty"].asInt }

    /** What of an order may still be refunded: product, quantity not yet asked back. */
    private fun refundable(order: JsonObject) = items(order).map { (p, qty) ->
        p to qty - refunds(order).flatMap(::refundItems).filter { it.first["id"] == p["id"] }.sumOf { it.second }
    }.filter { it.second > 0 }

    private fun eligibility(order: JsonObject): RefundEligibleResponse {
        val eligible = order.text("status") == "Completed" && refundable(order).isNotEmpty()
        return RefundEligibleResponse(eligible, if (eligible) "" else "This order cannot be refunded")
    }

    private fun refundList(order: JsonObject) = RefundListResponse(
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

    private fun refundDetail(order: JsonObject) = RefundDetailResponse(order["id"].asInt, refunds(order).map { r ->
        RefundDetailItemResponse(
            itemsRefundAmount = r["total"].asInt, itemsRefundAmountFmt = rupiah(r["total"].asInt), message = r.text("reason"),
            notes = r.text("notes"), shippingRefundAmount = 0, shippingRefundAmountFmt = rupiah(0), status = r.text("status"),
            totalRefund = r["total"].asInt, totalRefundFmt = rupiah(r["total"].asInt), type = r.text("method"),
            refundLineItems = refundItems(r).map { (p, qty) -> RefundLineItem(p["id"].asInt, p.text("name"), p["price"].asInt, rupiah(p["price"].asInt), qty) },
        )
    })

    /** POST api/refund/proof: a base64 photo, kept in [media] and served back under the mediaUrl answered. */
    private fun uploadProof(request: JsonObject): MockResponse {
        val bytes = runCatching { java.util.Base64.getDecoder().decode(request.text("media_base_64")) }.getOrNull()
            ?.takeIf { it.isNotEmpty() } ?: return json(422, error("media_base_64 is not a base64 image", 422))
        val id = "${media.size + 1}"
        media[id] = bytes
        return json(200, data(tree(UploadProofResponse("${baseUrl}media/$id"))))
    }

    /** POST api/refund/create: checks the items against what is still refundable and the proofs against [media], then stores it. */
    private fun createRefund(customer: JsonObject, request: JsonObject): MockResponse {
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

    /** The balance that the customer's completed refunds have paid back. */
    private fun refundBalance(customer: JsonObject) = state.getAsJsonArray("refunds").map { it.asJsonObject }
        .filter { it["customer_id"] == customer["id"] && it.text("status") == "Completed" }.sumOf { it["total"].asInt }

    /** GET api/refund/points: the refund balance. */
    private fun refundPoints(customer: JsonObject): MockResponse {
        val balance = refundBalance(customer)
        return json(200, data(tree(RefundPointNetworkModel(balance, rupiah(balance), customer["id"].asInt, "Refund balance", balance > 0))))
    }

    private fun tipChannels() = state.getAsJsonObject("tipping").getAsJsonArray("channels").map { it.asJsonObject }

    private fun tippingChips(): OrderTippingListNetworkModel {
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
    private fun submitTip(customer: JsonObject, request: JsonObject): MockResponse {
        val order = orders(customer).firstOrNull { it["id"].asString == request.text("order_id") }
            ?: return json(404, error("no order ${request.text("order_id")}", 404))
        val tipping = state.getAsJsonObject("tipping")
        val amount = request.text("total_tip").toIntOrNull() ?: 0
        val channel = tipChannels().firstOrNull { it.text("code") == request.text("payment_code") || it.text("code") == request.text("payment_channel") }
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

    /** The customer's cart lines: id, product_id, qty. */
    private fun cart(customer: JsonObject): JsonArray =
        customer.getAsJsonArray("cart") ?: JsonArray().also { customer.add("cart", it) }

    private fun cartLines(customer: JsonObject) = cart(customer).map { it.asJsonObject }.map { product(it["product_id"].asInt) to it }

    private fun priceComponent(p: JsonObject, qty: Int) = PriceComponent(
        0, 0, p["price"].asInt, qty, p.text("name"), "NORMAL", "", "", rupiah(p["price"].asInt),
    )

    private fun cartInfo(customer: JsonObject): CartInfoModel {
        val lines = cartLines(customer)
        return CartInfoModel(
            id = customer["id"].asInt,
            carts = lines.map { (p, line) ->
                Cart(
                    id = line["id"].asInt, productId = p["id"].asInt, productName = p.text("name"), productImage = p.text("image"),
                    productPrice = p["price"].asString, productQuantity = line["qty"].asInt, productStock = p["stock"].asInt,
                    productActive = true, inventoryActive = true, limitQuantity = p["stock"].asInt, isNoteEligible = false,
                    priceComponents = listOf(priceComponent(p, line["qty"].asInt)),
                )
            },
            totalPrice = lines.sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt }.toString(),
        )
    }

    /** POST api/cart adds product_quantity to the line; PUT api/cart sets it (0 removes). Never past the stock. */
    private fun changeCart(customer: JsonObject, request: JsonObject, adding: Boolean): MockResponse {
        val p = state.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asString == request.text("product_id") }
            ?: return json(404, error("no product ${request.text("product_id")}", 404))
        val line = cart(customer).map { it.asJsonObject }.firstOrNull { it["product_id"] == p["id"] }
        val asked = request.text("product_quantity").toIntOrNull() ?: 0
        val qty = if (adding) (line?.get("qty")?.asInt ?: 0) + asked else asked
        when {
            qty < 0 || (adding && asked <= 0) -> return json(422, error("quantity must be positive", 422))
            qty > p["stock"].asInt -> return json(422, error("only ${p["stock"].asInt} left of ${p.text("name")}", 422))
            qty == 0 -> line?.let { cart(customer).remove(it) }
            line != null -> line.addProperty("qty", qty)
            else -> cart(customer).add(JsonObject().apply {
                addProperty("id", (cart(customer).maxOfOrNull { it.asJsonObject["id"].asInt } ?: 0) + 1)
                add("product_id", p["id"]); addProperty("qty", qty)
            })
        }
        return json(200, tree(ATCDataModel(
            locationId = state.getAsJsonObject("guest_mode")["location_id"].asInt, productId = p["id"].asInt, productImageUrl = p.text("image"), productName = p.text("name"), productPrice = p["price"].asString,
            priceComponents = listOf(com.fendavel.shop.data.cart.model.PriceComponent(
                p.text("name"), "NORMAL", 0, "", 0, "", p["price"].asInt, rupiah(p["price"].asInt), qty,
            )),
            productPriceAstroCoin = "0", productQuantity = qty, productStock = p["stock"].asInt, pwpCampaignId = 0, isShowBottomSheet = false,
            productDiscountStock = 0, note = null, isNoteEligible = false, limitQuantity = p["stock"].asInt,
            productInventoryDiscountNextTierFmt = "", pwpType = "", bottomSheetNextPage = "",
        )))
    }

    /** POST api/order/calculate: the cart lines of product_ids (all when none), shipping, and refund points used up to the balance. */
    private fun calculate(customer: JsonObject, request: JsonObject): MockResponse {
        val ids = request.getAsJsonArray("product_ids")?.map { it.asInt }.orEmpty()
        val items = cartLines(customer).filter { ids.isEmpty() || it.first["id"].asInt in ids }.sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt }
        if (items == 0) return json(422, error("the cart is empty", 422))
        val shipping = state["shipping_fee"].asDouble
        val points = minOf(request.text("order_point_used").toIntOrNull() ?: 0, refundBalance(customer), items)
        val voucher = request.text("order_voucher_id")
        return json(200, tree(OrderCalculateNetworkModel(
            shippingCost = shipping, totalShippingCost = shipping, totalPointUsed = points, totalRefundPointUsed = points.toDouble(),
            voucherError = if (voucher.isEmpty() || voucher == "0") "" else "Voucher $voucher is not available",
            totalPayment = items + shipping - points,
        )))
    }

    /** A referral code entered at sign-up, applied once to a customer who has not ordered yet. */
    private fun autoApply(customer: JsonObject, code: String): MockResponse {
        val owner = customers().firstOrNull { code.isNotBlank() && it.text("referral_code").equals(code, ignoreCase = true) }
        return when {
            owner == null || owner == customer -> json(422, error("Referral code is not valid", 422))
            orders(customer).isNotEmpty() || customer["promo_code"] != null -> json(422, error("The promo is for a first order only", 422))
            else -> {
                customer.addProperty("promo_code", owner.text("referral_code"))
                json(200, tree(SubmitAutoApplyResponse(
                    Banner("", "Referred by ${owner.text("name")}", "Promo ${owner.text("referral_code")} applied"),
                    "Promo applied to your first order", "Promo ${owner.text("referral_code")} applied",
                )))
            }
        }
    }

    /** POST api/order/{id}/cancel: only before the order is picked. */
    private fun cancelOrder(order: JsonObject, request: JsonObject): MockResponse {
        val reason = state.getAsJsonArray("cancel_reasons").map { it.asJsonObject }.firstOrNull { it["id"].asString == request.text("reason_id") }
        return when {
            reason == null -> json(422, error("unknown cancel reason", 422))
            order.text("status") !in setOf("New Order", "Waiting Payment", "Payment Verified") ->
                json(422, error("order ${order.text("invoice")} can no longer be cancelled", 422))
            else -> {
                order.addProperty("status", "Cancelled"); order.add("cancel_reason", reason["reason"])
                json(200, tree(OrderCancelResponse("Order ${order.text("invoice")} cancelled")))
            }
        }
    }

    private fun reviewComments(kind: String) = state.getAsJsonObject("review_comments").getAsJsonArray(kind).map { it.asJsonObject }
        .map { CommentReviewNetworkModel.CommentsItem(it.text("comment"), it["id"].asInt, kind) }

    /** POST api/order-review/{id}: a 1-5 score with known comment ids on a completed order; sending again updates it. */
    private fun review(order: JsonObject, request: JsonObject): MockResponse {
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
    private fun reorder(customer: JsonObject, request: JsonObject): MockResponse {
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

    private fun tree(value: Any): JsonObject = gson.toJsonTree(value).asJsonObject

    private fun data(value: JsonElement?) = JsonObject().apply { add("data", value); add("error", null) }

    private fun error(message: String, code: Int) = JsonObject().apply {
        add("error", JsonObject().apply { addProperty("message", message); addProperty("code", code); addProperty("status", false) })
    }

    private fun json(code: Int, body: JsonElement) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun compare(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
