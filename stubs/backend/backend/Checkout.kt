// Stand-in backend (see ShopBackend.kt): vouchers applied to the customer's cart.
package backend

import com.fendavel.shop.data.campaign.network.model.response.ValidatePromoCodeResponse
import com.fendavel.shop.data.orderdata.network.response.OrderSettingNetworkModel
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** The cart's total at the seed's prices. */
internal fun ShopBackend.cartTotal(customer: JsonObject) = cartLines(customer).sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt }

/** The voucher applied to the customer's cart, while the cart still reaches its minimum. */
internal fun ShopBackend.cartVoucher(customer: JsonObject): JsonObject? = customer["voucher"]?.asString?.let { code ->
    state.getAsJsonArray("vouchers").map { it.asJsonObject }.firstOrNull { it.text("code") == code && cartTotal(customer) >= it["minimum"].asInt }
}

/** GET api/order-setting: the shipping fee and the cart's weight (kg), volume (cm3) and purchase limits. */
internal fun ShopBackend.orderSetting(): MockResponse = state.getAsJsonObject("order_setting").let { s ->
    json(200, tree(OrderSettingNetworkModel(shippingCost = state["shipping_fee"].asDouble, maxWeight = s["max_weight"].asDouble,
        maxVolume = s["max_volume"].asLong, minimumPurchase = s["minimum_purchase"].asDouble)))
}

/** POST api/promo/validate: a known voucher whose minimum the cart reaches becomes the cart's voucher. */
internal fun ShopBackend.validateVoucher(customer: JsonObject, request: JsonObject): MockResponse {
    val code = request.text("promo_code").trim()
    val voucher = state.getAsJsonArray("vouchers").map { it.asJsonObject }.firstOrNull { it.text("code").equals(code, ignoreCase = true) }
        ?: return json(422, error("Voucher $code is not valid", 422))
    if (cartTotal(customer) < voucher["minimum"].asInt) return json(422, error("$code needs a minimum purchase of ${rupiah(voucher["minimum"].asInt)}", 422))
    customer.add("voucher", voucher["code"])
    return json(200, tree(ValidatePromoCodeResponse(eligibility = true, validationMessage = "${voucher.text("code")} applied")))
}
