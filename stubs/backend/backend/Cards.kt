// Stand-in backend (see ShopBackend.kt): the customer's payment accounts and saved cards. Cards are kept on the customer
// under "cards" (seed key, each with id, masked card_number, bank, type, validity_period, default_card and the gateway
// tokens it was registered with); the list, detail, add, make-default, delete and Midtrans re-tokenization routes work on
// them. The payment-accounts page lists the e-wallets (linked as EWallet.kt keeps them), the store balance (Balance.kt)
// and the card entry (linked once a card is saved). Midtrans' card registration and token routes (v2/card/register,
// v2/token) check the card number (Luhn) and expiry for real and answer in Midtrans' own field names, as the app's
// plain-Gson "midtrans" Retrofit reads them.
package backend

import app.network.base.MessageResponse
import com.fendavel.shop.data.payment.network.model.response.CardItemResponse
import com.fendavel.shop.data.payment.network.model.response.CardResponse
import com.fendavel.shop.data.payment.network.model.response.CreateCardResponse
import com.fendavel.shop.data.payment.network.model.response.DetailCardResponse
import com.fendavel.shop.data.payment.network.model.response.MidtransCardRegisterResponse
import com.fendavel.shop.data.payment.network.model.response.MidtransTokenResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentAccountBalanceResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentAccountResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentAccountsResponse
import com.fendavel.shop.data.payment.network.model.response.RawStatusResponse
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import java.util.Calendar

/** The customer's saved cards, as the seed and the app's additions keep them. */
fun ShopBackend.cards(customer: JsonObject): JsonArray =
    customer.getAsJsonArray("cards") ?: JsonArray().also { customer.add("cards", it) }

private fun ShopBackend.card(customer: JsonObject, id: String): JsonObject? =
    cards(customer).map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

private fun ShopBackend.noCard(id: String) = json(404, error("no card $id", 404))

/** GET api/payment/account: GoPay, OVO and ShopeePay (linked or not), the store balance, and cards. */
internal fun ShopBackend.paymentAccounts(customer: JsonObject): MockResponse {
    val wallets = customer.getAsJsonObject("ewallets") ?: JsonObject()
    fun wallet(name: String, code: String) = PaymentAccountResponse(name, code,
        wallets.getAsJsonObject(code)?.get("status")?.asString == "ACTIVE", "", PaymentAccountBalanceResponse())
    val balance = movements(customer).sumOf { it.amount }
    return json(200, tree(PaymentAccountsResponse(listOf(
        wallet("GoPay", "GOPAY"), wallet("OVO", "ID_OVO"), wallet("ShopeePay", "ID_SHOPEEPAY"),
        PaymentAccountResponse("Store balance", "SALDO_ASTRO", true, "", PaymentAccountBalanceResponse(cash = balance, cashFmt = rupiah(balance))),
        PaymentAccountResponse("Credit or debit card", "CC", cards(customer).size() > 0, "", PaymentAccountBalanceResponse()),
    ))))
}

/** GET api/customer-cc: the saved cards, the default one first. */
internal fun ShopBackend.cardList(customer: JsonObject): MockResponse =
    json(200, tree(CardResponse(cards(customer).map { it.asJsonObject }.sortedByDescending { it["default_card"].asBoolean }.map {
        CardItemResponse(it.text("card_number"), "", it["default_card"].asBoolean, it["id"].asInt)
    })))

/** GET api/customer-cc/detail/{id}: one saved card. */
internal fun ShopBackend.cardDetail(customer: JsonObject, id: String): MockResponse {
    val c = card(customer, id) ?: return noCard(id)
    return json(200, tree(DetailCardResponse(c.text("bank"), "", "CC-${c["id"].asInt}", c.text("card_number"), c["default_card"].asBoolean,
        c.text("midtrans_token"), 0, "XENDIT", c.text("token"), c.text("type"), c.text("validity_period"), c.text("xendit_token"),
        c.text("midtrans_skip_three_ds_authentication"))))
}

/** POST api/customer-cc: saves a tokenized card; a new default card takes the default from the others. */
internal fun ShopBackend.addCard(customer: JsonObject, body: JsonObject): MockResponse {
    val number = body.text("card_number")
    if (number.length < 10 || body.text("xendit_token").isEmpty() || body.text("midtrans_token").isEmpty())
        return json(400, error("the card is not tokenized", 400))
    if (cards(customer).any { it.asJsonObject.text("card_number") == number }) return json(409, error("this card is already saved", 409))
    val isDefault = body["default_card"]?.asBoolean == true || cards(customer).size() == 0
    if (isDefault) cards(customer).forEach { it.asJsonObject.addProperty("default_card", false) }
    val id = (cards(customer).maxOfOrNull { it.asJsonObject["id"].asInt } ?: 0) + 1
    val saved = JsonObject().apply {
        addProperty("id", id)
        listOf("card_number", "bank", "type", "validity_period", "token", "xendit_token", "midtrans_token", "midtrans_skip_three_ds_authentication")
            .forEach { addProperty(it, body.text(it)) }
        addProperty("default_card", isDefault)
    }
    cards(customer).add(saved)
    return json(200, tree(CreateCardResponse(saved.text("bank"), "", "CC-$id", number, isDefault, saved.text("midtrans_token"), 0,
        saved.text("token"), saved.text("type"), saved.text("validity_period"), saved.text("xendit_token"), "XENDIT")))
}

/** PUT api/customer-cc/{id} {"status": true}: makes the card the default one (false: no longer the default). */
internal fun ShopBackend.setDefaultCard(customer: JsonObject, id: String, body: JsonObject): MockResponse {
    val c = card(customer, id) ?: return noCard(id)
    val status = body["status"]?.asBoolean ?: return json(400, error("status is required", 400))
    if (status) cards(customer).forEach { it.asJsonObject.addProperty("default_card", false) }
    c.addProperty("default_card", status)
    return json(200, tree(MessageResponse(if (status) "Card set as default" else "Card is no longer the default")))
}

/** DELETE api/customer-cc/{id}: removes the card; when it was the default, the oldest card left becomes the default. */
internal fun ShopBackend.deleteCard(customer: JsonObject, id: String): MockResponse {
    val c = card(customer, id) ?: return noCard(id)
    cards(customer).remove(c)
    if (c["default_card"].asBoolean) cards(customer).firstOrNull()?.asJsonObject?.addProperty("default_card", true)
    return json(200, tree(MessageResponse("Card deleted")))
}

/** PUT api/customer-cc/tokenization: a new Midtrans token for a saved card. */
internal fun ShopBackend.updateCardToken(customer: JsonObject, body: JsonObject): MockResponse {
    val c = card(customer, body.text("id")) ?: return json(200, tree(RawStatusResponse(false)))
    c.addProperty("midtrans_token", body.text("midtrans_token"))
    c.addProperty("midtrans_skip_three_ds_authentication", body.text("midtrans_skip_three_ds_authentication"))
    return json(200, tree(RawStatusResponse(true)))
}

/** Luhn check of a card number's digits. */
private fun luhn(number: String): Boolean = number.length in 12..19 && number.all(Char::isDigit) &&
    number.reversed().mapIndexed { i, ch -> (ch - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0

private fun notExpired(month: String, year: String): Boolean {
    val m = month.toIntOrNull() ?: return false
    val y = year.toIntOrNull()?.let { if (it < 100) it + 2000 else it } ?: return false
    val now = Calendar.getInstance()
    return m in 1..12 && (y > now.get(Calendar.YEAR) || (y == now.get(Calendar.YEAR) && m >= now.get(Calendar.MONTH) + 1))
}

private fun masked(number: String) = number.take(6) + "XXXXXX" + number.takeLast(4)

/** In Midtrans' own names (the "midtrans" Retrofit reads them with plain Gson). */
private fun midtrans(code: Int, value: Any) = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json").setBody(Gson().toJson(value))

/** GET v2/card/register: registers a valid card and answers its saved token id. */
internal fun ShopBackend.midtransRegister(url: HttpUrl): MockResponse {
    val number = url.queryParameter("card_number").orEmpty()
    if (url.queryParameter("client_key").isNullOrEmpty()) return midtrans(401, MidtransCardRegisterResponse(401))
    if (!luhn(number) || !notExpired(url.queryParameter("card_exp_month").orEmpty(), url.queryParameter("card_exp_year").orEmpty()))
        return midtrans(400, MidtransCardRegisterResponse(400))
    return midtrans(200, MidtransCardRegisterResponse(200, masked(number), "reg-${number.takeLast(4)}-${requests.size}", "saved-${masked(number)}"))
}

/** GET v2/token: a one-time token for a card (its number and expiry) or for a saved token id, with the CVV. */
internal fun ShopBackend.midtransToken(url: HttpUrl): MockResponse {
    val cvv = url.queryParameter("card_cvv").orEmpty()
    val saved = url.queryParameter("token_id")
    val number = url.queryParameter("card_number").orEmpty()
    val valid = cvv.length in 3..4 && cvv.all(Char::isDigit) && (saved?.startsWith("saved-") ?: (luhn(number) &&
        notExpired(url.queryParameter("card_exp_month").orEmpty(), url.queryParameter("card_exp_year").orEmpty())))
    return if (valid) midtrans(200, MidtransTokenResponse("", "200", "OK, success request new token", "token-${requests.size}"))
    else midtrans(200, MidtransTokenResponse("", "400", "card is not valid", ""))
}
