// Stand-in for the shop's backend: an in-process HTTP server on 127.0.0.1 for the start and the
// tests. Its state is seeded from stubs/backend/seed.json; every answer is computed from the
// request and that state. JSON follows the app's response classes (snake_case, as the app's Gson).
package backend

import com.google.gson.Gson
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
    private val gson = Gson()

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
            else -> json(404, error("no route for ${request.method} /$path", 404))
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

    private fun data(value: JsonElement?) = JsonObject().apply { add("data", value); add("error", null) }

    private fun error(message: String, code: Int) = JsonObject().apply {
        add("error", JsonObject().apply { addProperty("message", message); addProperty("code", code); addProperty("status", false) })
    }

    private fun json(code: Int, body: JsonObject) =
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
