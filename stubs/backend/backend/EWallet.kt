// Stand-in backend (see ShopBackend.kt): the customer's e-wallet accounts (GoPay, OVO, ShopeePay), kept on the
// customer under "ewallets". The e-wallets are billing services: a link request leaves the account pending behind the
// wallet's own authorisation page and the account stays unlinked until the wallet authorises it, which only a test's own
// call does (`authorizeEWallet`, the customer finishing on the wallet's page). Unlinking clears it.
package backend

import com.fendavel.shop.data.payment.network.model.response.GoPayLinkingResponse
import com.fendavel.shop.data.payment.network.model.response.GoPayStatusBalanceResponse
import com.fendavel.shop.data.payment.network.model.response.GoPayUnlinkResponse
import com.fendavel.shop.data.payment.network.model.response.LinkStatusResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionItemResponse
import com.fendavel.shop.data.payment.network.model.response.XenditEWalletBalanceResponse
import com.fendavel.shop.data.payment.network.model.response.XenditEWalletLinkResponse
import com.fendavel.shop.data.payment.network.model.response.XenditEWalletUnlinkResponse
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

private fun ShopBackend.accounts(customer: JsonObject): JsonObject =
    customer.getAsJsonObject("ewallets") ?: JsonObject().also { customer.add("ewallets", it) }

/** The customer's account at [channel] once the wallet has authorised it. */
private fun ShopBackend.linked(customer: JsonObject, channel: String): JsonObject? =
    accounts(customer).getAsJsonObject(channel)?.takeIf { it["status"].asString == "ACTIVE" }

/** The wallet authorises the pending link of [phone]'s [channel] account (GOPAY, ID_OVO, ID_SHOPEEPAY). */
fun ShopBackend.authorizeEWallet(phone: String, channel: String) {
    accounts(customer(phone)!!).getAsJsonObject(channel)!!.addProperty("status", "ACTIVE")
}

/** Records a pending link of [phone] at [channel]; null when no number was given. */
private fun ShopBackend.requestLink(customer: JsonObject, channel: String, phone: String): String? {
    if (phone.isBlank()) return null
    accounts(customer).add(channel, JsonObject().apply { addProperty("phone", msisdn(phone)); addProperty("status", "PENDING") })
    return "${baseUrl}ewallet/authorize/$channel/${customer["id"].asInt}"
}

private fun ShopBackend.notLinked(channel: String) = json(404, error("$channel account is not linked", 404))

/** POST api/tokenize/link-gopay-account: a pending GoPay link and the page where GoPay authorises it. */
internal fun ShopBackend.linkGoPay(customer: JsonObject, body: JsonObject): MockResponse {
    val url = requestLink(customer, "GOPAY", body.text("phone_number")) ?: return json(400, error("phone number is required", 400))
    return json(200, tree(GoPayLinkingResponse("PENDING", url)))
}

/** GET api/tokenize/gopay-balance-linking-status: the linked GoPay account and its wallet, or 404 while none is linked. */
internal fun ShopBackend.goPayStatus(customer: JsonObject): MockResponse {
    val account = linked(customer, "GOPAY") ?: return notLinked("GOPAY")
    return json(200, tree(GoPayStatusBalanceResponse("gopay-${customer["id"].asInt}", "ENABLED",
        listOf(PaymentOptionItemResponse("GOPAY_WALLET", 0, active = true, paymentChannelCode = "GOPAY")), "gopay", account["phone"].asString)))
}

/** POST api/tokenize/unlink-gopay-account: clears the linked GoPay account. */
internal fun ShopBackend.unlinkGoPay(customer: JsonObject): MockResponse {
    linked(customer, "GOPAY") ?: return notLinked("GOPAY")
    accounts(customer).remove("GOPAY")
    return json(200, tree(GoPayUnlinkResponse("gopay-${customer["id"].asInt}", "DISABLED", "00", "Account unlinked", "gopay", "200")))
}

/** POST api/tokenize/link-xendit-ewallet-account: a pending OVO or ShopeePay link and its authorisation page. */
internal fun ShopBackend.linkXendit(customer: JsonObject, body: JsonObject): MockResponse {
    val url = requestLink(customer, body.text("channel_code"), body.text("phone_number")) ?: return json(400, error("phone number is required", 400))
    return json(200, tree(XenditEWalletLinkResponse(LinkStatusResponse(url, "PENDING"))))
}

/** GET api/tokenize/ewallet-balance-linking-status/{channel}: the linked account, or 404 while none is. */
internal fun ShopBackend.xenditStatus(customer: JsonObject, channel: String): MockResponse {
    val account = linked(customer, channel) ?: return notLinked(channel)
    val name = customer.text("name")
    return json(200, tree(XenditEWalletBalanceResponse(0.0, 0.0, "cust-${customer["id"].asInt}", "ACTIVE", channel, "EWALLET", "IDR", name, "", account["phone"].asString)))
}

/** POST api/tokenize/unlink-xendit-ewallet-account: clears the linked account of the body's channel. */
internal fun ShopBackend.unlinkXendit(customer: JsonObject, body: JsonObject): MockResponse {
    val channel = body.text("channel_code")
    linked(customer, channel) ?: return notLinked(channel)
    accounts(customer).remove(channel)
    return json(200, tree(XenditEWalletUnlinkResponse(true, "$channel account unlinked")))
}
