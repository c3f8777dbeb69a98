// Stand-in for the shop's backend: an in-process HTTP server on 127.0.0.1 for the start and the
// tests. Its state is seeded from stubs/backend/seed.json; every answer is computed from the
// request and that state. JSON follows the app's response classes (snake_case, as the app's Gson).
// This file routes and serves sign-in; Orders.kt, Refunds.kt and Cart.kt serve the rest.
package backend

import app.network.base.MessageResponse
import com.fendavel.shop.data.auth.login.network.response.RefreshTokenResponse
import com.fendavel.shop.data.auth.pin.network.response.ForgetPinData
import com.fendavel.shop.data.auth.pin.network.response.ForgetPinResponse
import com.fendavel.shop.data.campaign.network.model.response.Banner
import com.fendavel.shop.data.campaign.network.model.response.CheckReferralCodeResponse
import com.fendavel.shop.data.campaign.network.model.response.LoadCampaignTextResponse
import com.fendavel.shop.data.campaign.network.model.response.SubmitAutoApplyResponse
import com.fendavel.shop.data.customer.network.model.response.CustomerResponse
import com.fendavel.shop.data.datarefund.network.response.BrandingContentsResponse
import com.fendavel.shop.data.orderdata.network.response.CommentReviewNetworkModel
import com.fendavel.shop.data.orderdata.network.response.CompensationAmountResponse
import com.fendavel.shop.data.orderdata.model.DismissOrderWidgetModel
import com.fendavel.shop.data.orderdata.network.response.OngoingOrderData
import com.fendavel.shop.data.orderdata.network.response.OngoingOrderResponse
import com.fendavel.shop.data.orderdata.network.response.OrderLineItemsItemNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingResponse
import com.fendavel.shop.data.orderdata.network.response.Refund
import com.fendavel.shop.data.orderdata.network.response.RefundComplaintListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundComplaintReason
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
    internal val state: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val server = MockWebServer()
    /** Writes the app's own response classes under the names its snake-case Gson reads. */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /** Refund proofs uploaded by the app, by media id (the last path segment of their mediaUrl). */
    val media: MutableMap<String, ByteArray> = Collections.synchronizedMap(mutableMapOf())

    /** Every request served, in order: "METHOD path?query". */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Device fingerprints posted by the app, by device id. */
    val devices: MutableMap<String, JsonObject> = Collections.synchronizedMap(mutableMapOf())

    /** The last one-time code sent to each phone number (+62 form), as many digits as the app's OTP screen takes. */
    val otps: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    /** Routes ("METHOD path") that drop the connection, as when the phone loses it: only a test's own call lists one. */
    val outages: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** Signed-in sessions: bearer token to customer id. */
    private val sessions: MutableMap<String, Int> = Collections.synchronizedMap(mutableMapOf())
    private val random = java.security.SecureRandom()

    val baseUrl: String get() = server.url("/").toString()

    /** The customer stored under a phone number, if any. */
    fun customer(phone: String): JsonObject? =
        state.getAsJsonArray("customers").map { it.asJsonObject }.firstOrNull { it["phone"].asString == msisdn(phone) }

    /** A number as typed (0812...) and as stored (+62812...) are the same number. */
    fun msisdn(phone: String) = if (phone.startsWith("0")) "+62" + phone.drop(1) else phone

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

    /** One request at a time: the handlers read and change the shared state. */
    @Synchronized
    private fun serve(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        requests += "${request.method} ${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""}"
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        if (token != null && state.getAsJsonArray("expired_tokens").any { it.asString == token }) {
            return json(401, error("token expired", 401))
        }
        val path = url.encodedPath.trimStart('/')
        if ("${request.method} $path" in outages) return MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AT_START)
        return when ("${request.method} $path") {
            "GET api/app-version" -> json(200, appVersion(url.queryParameter("version").orEmpty(), url.queryParameter("platform").orEmpty()))
            "GET api/login-stories" -> json(200, JsonObject().apply { add("stories", JsonArray().apply { stories().forEach(::add) }) })
            "GET accounts/v1/guest-mode" -> json(200, data(state["guest_mode"]))
            "GET abtesting/v1/experiment/variant_attribute" -> variant(url.queryParameter("type"), url.queryParameter("customer_id")?.toIntOrNull() ?: 0)
            "POST accounts/v1/device/attribute" -> device(request.body.readUtf8())
            "GET api/chat/token" -> signedIn(token) { driverChatToken(it) }
            "GET api/setting" -> json(200, tree(LoadCampaignTextResponse(state["campaign_text"].asString)))
            "GET accounts/v1/customer/login" -> loginByPhone(url.queryParameter("phone_number").orEmpty())
            "POST accounts/v1/customer/login/pin" -> loginByPin(body(request))
            "POST api/otp/generate", "POST api/otp/generate_sms", "POST api/otp/generate_wa" -> sendOtp(body(request))
            "POST api/otp/validate" -> validateOtp(body(request))
            "POST accounts/v1/customer/pin/validate" -> signedIn(token) { validatePin(it, body(request)) }
            "PUT accounts/v1/customer/pin/update" -> signedIn(token) { updatePin(it, body(request)) }
            "GET status" -> json(200, JsonObject().apply { addProperty("status", if (state["maintenance"].asBoolean) "maintenance" else "up") })
            "PUT accounts/v1/customer/pin/forget" -> signedIn(token) { resetPin(it, body(request)) }
            "PUT accounts/v1/customer/pin/forget-login" -> body(request).let { b ->
                customer(b.text("phone_number"))?.let { resetPin(it, b) } ?: json(404, error("phone number is not registered", 404))
            }
            "GET api/current" -> signedIn(token) { json(200, tree(customerResponse(it))) }
            "PUT api/customer" -> signedIn(token) { updateCustomer(it, body(request)) }
            "PUT api/notification/" -> signedIn(token) { registerDevice(it, body(request)) }
            "POST api/promo/check-referral" -> checkReferral(token?.let { sessions[it] }, body(request).text("promo_code"))
            "POST api/refresh" -> signedIn(token) { json(200, tree(RefreshTokenResponse(newSession(it), false))) }
            "GET api/order" -> signedIn(token) { orderHistory(it, url) }
            "GET api/refund/complaint-reason" -> json(200, data(tree(RefundComplaintListResponse(
                state.getAsJsonArray("complaint_reasons").mapIndexed { i, r -> RefundComplaintReason(r.asString, i + 1) }))))
            "GET api/refund/compensation" -> json(200, data(tree(CompensationAmountResponse(state["compensation_amount"].asInt))))
            "POST api/refund/proof" -> signedIn(token) { uploadProof(body(request)) }
            "POST api/refund/create" -> signedIn(token) { createRefund(it, body(request)) }
            "GET api/refund/points" -> signedIn(token) { refundPoints(it) }
            "POST oms/v1/balance/orders/calculate" -> signedIn(token) { topUpCalculation(body(request)) }
            "POST oms/v1/balance/orders" -> signedIn(token) { createTopUpOrder(it, body(request)) }
            "GET api/tipping/chip" -> json(200, tree(tippingChips()))
            "GET api/tipping/payment-channel" -> json(200, tree(tipPaymentChannels()))
            "POST api/tipping" -> signedIn(token) { submitTip(it, body(request)) }
            "POST payment/v1/rule" -> signedIn(token) { paymentRule(body(request)) }
            "GET payment/v1/balance/astro" -> signedIn(token) { storeBalance(it) }
            "GET payment/v1/balance/astro/history" -> signedIn(token) {
                storeBalanceHistory(it, url.queryParameter("balance_type").orEmpty(), url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("limit")?.toIntOrNull() ?: 10)
            }
            "POST api/tokenize/link-gopay-account" -> signedIn(token) { linkGoPay(it, body(request)) }
            "GET api/tokenize/gopay-balance-linking-status" -> signedIn(token) { goPayStatus(it) }
            "POST api/tokenize/unlink-gopay-account" -> signedIn(token) { unlinkGoPay(it) }
            "POST api/tokenize/link-xendit-ewallet-account" -> signedIn(token) { linkXendit(it, body(request)) }
            "GET api/tokenize/ewallet-balance-linking-status/ID_OVO", "GET api/tokenize/ewallet-balance-linking-status/ID_SHOPEEPAY" ->
                signedIn(token) { xenditStatus(it, path.substringAfterLast('/')) }
            "POST api/tokenize/unlink-xendit-ewallet-account" -> signedIn(token) { unlinkXendit(it, body(request)) }
            "GET api/favorite" -> signedIn(token) { favoriteList(it) }
            "POST api/favorite" -> signedIn(token) { submitFavorite(it, body(request)) }
            "GET cart/v1/carts" -> signedIn(token) { cartsV1(it) }
            "POST promo/v1/gimmick" -> signedIn(token) { voucherGimmick(it) }
            "GET api/payment-channel/v2" -> signedIn(token) { paymentChannels(url.queryParameter("payment_order_type").orEmpty()) }
            "GET api/cart" -> signedIn(token) { json(200, tree(cartInfo(it))) }
            "POST api/cart" -> signedIn(token) { changeCart(it, body(request), adding = true) }
            "PUT api/cart" -> signedIn(token) { changeCart(it, body(request), adding = false) }
            "POST api/order/calculate" -> signedIn(token) { calculate(it, body(request)) }
            "POST promo/v1/voucher-list" -> signedIn(token) { voucherList(it) }
            "POST api/promo/validate" -> signedIn(token) { validateVoucher(it, body(request)) }
            "GET api/order-setting" -> orderSetting()
            "GET logistic/v1/buyer/delivery-option" -> signedIn(token) { deliveryOptions(url.queryParameter("total_purchase")?.toIntOrNull() ?: 0) }
            "GET api/driver-availability" -> signedIn(token) { driverAvailability() }
            "GET api/sla/compensation-disclaimer" -> signedIn(token) { compensationDisclaimer() }
            "POST api/cart/platform-fee" -> signedIn(token) { platformFee(body(request)) }
            "POST api/promo/eligible-gwp" -> signedIn(token) { eligibleGifts(it) }
            "POST api/customer-address/customer-gift" -> signedIn(token) { saveCustomerGift(it, body(request)) }
            "POST api/promo/auto-apply-new-user" -> signedIn(token) { autoApply(it, body(request).text("promo_code")) }
            "GET api/order/cancel/reasons" -> json(200, state["cancel_reasons"])
            "GET api/order-review-comments" -> json(200, tree(CommentReviewNetworkModel(reviewComments("good"), reviewComments("bad"))))
            "POST api/order/re-order" -> signedIn(token) { reorder(it, body(request)) }
            "POST api/order" -> signedIn(token) { createOrder(it, body(request)) }
            "POST promo/v1/pwp" -> signedIn(token) { pwpDeals(it) }
            "GET api/category" -> json(200, categoryList(url.queryParameter("locationID")?.toIntOrNull() ?: 0))
            "GET api/banner" -> json(200, banners())
            "GET browse/home/v1/flashsale" -> flashSale(url.queryParameter("location_ids").orEmpty())
            "GET campaign/v1/flash-sale" -> json(200, flashSaleTabs(url.queryParameter("location_id")?.toIntOrNull() ?: 0))
            "GET api/dynamic-channel-location" -> dynamicChannels(url.queryParameter("locationid")?.toIntOrNull() ?: 0)
            "GET api/location/maps/reverse-geocode" -> reverseGeocode(url.queryParameter("latLng"), url.queryParameter("placeId"))
            "GET api/location/maps/autocomplete" -> autocomplete(url.queryParameter("input").orEmpty(), url.queryParameter("latitude")?.toDoubleOrNull(), url.queryParameter("longitude")?.toDoubleOrNull())
            "GET api/location/maps/place-detail" -> placeDetail(url.queryParameter("place_id").orEmpty())
            "GET api/location/instruction" -> instructions()
            "POST api/customer-address/address-precision" -> precision(body(request))
            "GET accounts/v2/customer-address" -> signedIn(token) {
                addressList(it, url.queryParameter("current_latitude")?.toDoubleOrNull(), url.queryParameter("current_longitude")?.toDoubleOrNull())
            }
            "GET api/customer-address" -> signedIn(token) {
                addressPage(it, url.queryParameter("latitude")?.toDoubleOrNull(), url.queryParameter("longitude")?.toDoubleOrNull())
            }
            "POST api/customer-address", "POST api/customer-address/history" -> signedIn(token) { addAddress(it, body(request)) }
            "GET api/referral-setting" -> signedIn(token) { referralSetting(it) }
            "GET api/customer/share-referral" -> signedIn(token) { shareReferral(it) }
            "GET api/customer/deactivate-content" -> deactivateContent()
            "POST api/customer/deactivate" -> signedIn(token) { deactivate(it) }
            "GET api/catalogue" -> json(200, tree(catalogue()))
            "GET api/popular/keyword" -> json(200, popularKeywords())
            "GET api/popular/category" -> json(200, popularCategories())
            "GET api/autocomplete" -> json(200, productAutocomplete(url.queryParameter("keyword").orEmpty()))
            "GET search/v1/recent-keyword-inventory" -> signedIn(token) { json(200, recentSearches(it)) }
            "DELETE search/v1/recent-keyword-inventory" -> signedIn(token) { json(200, deleteRecentSearches(it, url.queryParameter("keywords").orEmpty())) }
            "POST api/product/suggestions" -> suggest(request)
            "GET search/v1/search-attributes/inventory" -> json(200, searchAttributes(url.queryParameter("name").orEmpty(), url.queryParameter("category_id")?.toIntOrNull()))
            "GET api/order/ongoing" -> signedIn(token) { c ->
                json(200, tree(OngoingOrderResponse(ongoingOrders(c).map { OngoingOrderData(it["id"].asInt, it.text("status"), it.text("type"), false) })))
            }
            "GET api/order-widgets-ticker" -> signedIn(token) { tickerOrderWidgets(it, url.queryParameter("locationId")?.toIntOrNull() ?: 0, url.queryParameter("pageId")?.toIntOrNull() ?: 0) }
            "POST api/v2/qiscus/initiate_chat" -> initiateChat(body(request))
            "GET helpdesk/v1/csat" -> csat(url.queryParameter("room_id"))
            "POST api/csat" -> submitCsat(body(request))
            "POST payment/v1/refund/bottom-sheet" -> signedIn(token) { json(200, tree(refundBottomSheet(it))) }
            "GET loyalty/v1/customer-coin" -> signedIn(token) { customerCoin(it) }
            "GET loyalty/v1/widgets/all" -> signedIn(token) { loyaltyWidgets() }
            "GET api/voucher/loyalty" -> signedIn(token) { loyaltyVouchers(it, url.queryParameter("pageIndex")?.toIntOrNull() ?: 0, url.queryParameter("pageSize")?.toIntOrNull() ?: 10) }
            "POST api/loyalty/redeem/voucher" -> signedIn(token) { redeemVoucher(it, body(request)) }
            "GET api/loyalty/customer-coin/history" -> signedIn(token) { coinHistory(it, url.queryParameter("pageIndex")?.toIntOrNull() ?: 0, url.queryParameter("pageSize")?.toIntOrNull() ?: 10) }
            "GET api/loyalty/virtual-hub" -> virtualHub()
            "GET api/loyalty/campaign-coupon/ongoing/banner" -> signedIn(token) { campaignCoupon() }
            "POST api/loyalty/redeem/coupon" -> signedIn(token) { redeemCoupon(it, body(request)) }
            "GET oms/v1/is-apps-reviewable" -> signedIn(token) { appsReviewable(it) }
            "POST campaign/v1/details" -> productFlashSale(body(request))
            "GET cart/v1/modifier-stock" -> signedIn(token) { modifierStock(url.queryParameter("product_id").orEmpty()) }
            "GET api/payment/account" -> signedIn(token) { paymentAccounts(it) }
            "POST api/payment/decision" -> signedIn(token) { paymentDecision(it, body(request)) }
            "GET api/customer-cc" -> signedIn(token) { cardList(it) }
            "POST api/customer-cc" -> signedIn(token) { addCard(it, body(request)) }
            "PUT api/customer-cc/tokenization" -> signedIn(token) { updateCardToken(it, body(request)) }
            "GET v2/card/register" -> midtransRegister(url)
            "GET v2/token" -> midtransToken(url)
            else -> withId(request.method.orEmpty(), path, token, url, request)
        }
    }

    /** Routes with a numeric path segment, {id}: an order id, a customer id or a media id. */
    private fun withId(method: String, path: String, token: String?, url: okhttp3.HttpUrl, request: RecordedRequest): MockResponse {
        val id = path.split('/').firstOrNull { it.isNotEmpty() && it.all(Char::isDigit) }.orEmpty()
        fun order(serve: (JsonObject) -> MockResponse) =
            signedIn(token) { c -> orders(c).firstOrNull { it["id"].asString == id }?.let(serve) ?: json(404, error("no order $id", 404)) }
        return when ("$method " + path.split('/').joinToString("/") { if (it == id) "{id}" else it }) {
            "GET browse/v1/delivery-type/{id}" -> signedIn(token) { deliveryTypes(it, id) }
            "GET api/loyalty/redeem-reward/get-available/{id}" -> signedIn(token) { tierRewards(it, url) }
            "POST api/order/{id}/cancel" -> order { o -> cancelOrder(o, body(request)) }
            "POST api/order-review/{id}" -> order { o -> review(o, body(request)) }
            "GET api/order/{id}" -> order { o -> json(200, tree(orderDetail(o))) }
            "GET api/order/payment-status/{id}" -> signedIn(token) { c -> (orders(c) + topUps(c)).firstOrNull { it["id"]?.asString == id }?.let(::paymentStatus) ?: json(404, error("no order $id", 404)) }
            "GET pay/{id}" -> cardPage(id)
            "GET api/customer-cc/detail/{id}" -> signedIn(token) { cardDetail(it, id) }
            "PUT api/customer-cc/{id}" -> signedIn(token) { setDefaultCard(it, id, body(request)) }
            "DELETE api/customer-cc/{id}" -> signedIn(token) { deleteCard(it, id) }
            "DELETE api/order-widget/{id}" -> order { o -> o.addProperty("widget_dismissed", true); json(200, tree(DismissOrderWidgetModel("Order widget dismissed"))) }
            "GET api/chat/{id}" -> signedIn(token) { driverChat(it, id) }
            "POST campaign/v1/flexi-campaign/{id}" -> signedIn(token) { flexiCampaign(it, id) }
            "GET api/refund/eligibility/{id}" -> order { o -> json(200, data(tree(eligibility(o)))) }
            "GET api/refund/list/{id}" -> order { o -> json(200, data(tree(refundList(o)))) }
            "PUT api/refund/{id}" -> order { o -> json(200, data(tree(refundDetail(o)))) }
            "PUT api/customer-address/{id}" -> signedIn(token) { chooseAddress(it, id, body(request)) }
            "PUT api/customer-address/history/{id}" -> signedIn(token) { editAddress(it, id, body(request)) }
            "DELETE api/customer-address/history/{id}" -> signedIn(token) { deleteAddress(it, id) }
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
            else -> if (method == "GET" && path.startsWith("oms/v1/branding-contents/")) {
                // The page's branding texts (the cart asks for "CART"); a page without any gets an empty list.
                json(200, tree(BrandingContentsResponse(state.getAsJsonObject("branding_contents").getAsJsonArray(path.substringAfterLast('/'))
                    ?.map { it.asJsonObject }.orEmpty().map { BrandingContentsResponse.BrandingContents(type = it.text("type"), title = it.text("title"), text = it.text("text")) })))
            } else if (method == "GET" && path.startsWith("api/chat/order-")) signedIn(token) { driverChat(it, path.substringAfterLast('/')) }
            else browse(method, path, url, token?.let { sessions[it] }) ?: productRoute(method, path) ?: json(404, error("no route for $method /$path", 404))
        }
    }

    private fun appVersion(version: String, platform: String): JsonObject {
        val seed = state.getAsJsonObject("app_version")
        val force = compare(version, seed["minimum"].asString) < 0
        val behind = force || compare(version, seed["latest"].asString) < 0
        return JsonObject().apply {
            addProperty("is_force_update", force)
            addProperty("is_optional_update", behind)
            // The log-in screen offers an update when one is available and may be taken at any time.
            addProperty("is_update_available", behind)
            addProperty("recommendation", if (force) "ForceUpdate" else if (behind) "AnytimeUpdate" else "NoUpdate")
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
    internal fun JsonObject.text(snake: String): String {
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
        val phone = msisdn(request.text("phone"))
        if (phone.isBlank()) return json(400, error("phone missing", 400))
        // No code leaves this server. The five-digit code is only stored in otps, where a test
        // reads it, although the answer says it was sent.
        otps[phone] = (10000 + random.nextInt(90000)).toString()
        return json(200, JsonObject().apply { addProperty("message", "A code was sent to $phone") })
    }

    private fun validateOtp(request: JsonObject): MockResponse {
        val phone = msisdn(request.text("phone"))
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

    internal fun customers() = state.getAsJsonArray("customers").map { it.asJsonObject }

    internal fun orders(customer: JsonObject) =
        state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it["customer_id"].asInt == customer["id"].asInt }

    internal fun product(id: Int) = state.getAsJsonArray("products").map { it.asJsonObject }.first { it["id"].asInt == id }

    /** An order's items at the seed's product prices: product, quantity. */
    internal fun items(order: JsonObject) =
        order.getAsJsonArray("items").map { it.asJsonObject }.map { product(it["product_id"].asInt) to it["qty"].asInt }

    internal fun itemsTotal(order: JsonObject) = items(order).sumOf { (p, qty) -> p["price"].asInt * qty }

    internal fun lineItems(order: JsonObject) = items(order).mapIndexed { i, (p, qty) ->
        OrderLineItemsItemNetworkModel(
            orderLineItemId = order["id"].asInt * 100 + i + 1, orderItemProductId = p["id"].asInt, orderItemProductName = p.text("name"),
            orderItemProductPrice = p["price"].asString, orderItemProductDiscountPrice = p["price"].asString,
            orderItemProductQuantity = qty.toString(), orderItemProductImage = p.text("image"), orderItemIsSpecial = false,
        )
    }

    internal fun date(millis: Long): String = java.text.SimpleDateFormat("dd MMM yyyy, HH:mm", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("Asia/Jakarta") }.format(java.util.Date(millis))

    internal fun rupiah(amount: Int) = "Rp" + "%,d".format(java.util.Locale.US, amount).replace(',', '.')

    internal fun tree(value: Any): JsonObject = gson.toJsonTree(value).asJsonObject

    internal fun data(value: JsonElement?) = JsonObject().apply { add("data", value); add("error", null) }

    internal fun error(message: String, code: Int) = JsonObject().apply {
        add("error", JsonObject().apply { addProperty("message", message); addProperty("code", code); addProperty("status", false) })
    }

    internal fun json(code: Int, body: JsonElement) =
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
