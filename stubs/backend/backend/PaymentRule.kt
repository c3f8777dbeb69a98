// Stand-in backend (see ShopBackend.kt): the payment rule, whether a payment asks for 3-D Secure or the customer's PIN.
package backend

import com.fendavel.shop.data.payment.network.model.response.PaymentRuleDataResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentRuleResponse
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** POST payment/v1/rule: a saved card pays through 3-D Secure; a channel of the seed's `pin_channels` asks for the PIN. */
internal fun ShopBackend.paymentRule(request: JsonObject): MockResponse {
    val channels = request.getAsJsonObject("payment_channel")?.getAsJsonArray("channel_code")?.map { it.asString }.orEmpty()
    val pinChannels = state.getAsJsonArray("pin_channels").map { it.asString }
    val card = request["credit_card"]?.isJsonObject == true
    return json(200, tree(PaymentRuleResponse(PaymentRuleDataResponse(isThreeDs = card, isUsePin = channels.any { it in pinChannels }))))
}
