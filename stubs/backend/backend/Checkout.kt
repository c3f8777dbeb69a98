// Stand-in backend (see ShopBackend.kt): vouchers applied to the customer's cart.
package backend

import com.fendavel.shop.data.campaign.network.model.response.ValidatePromoCodeResponse
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** The cart's total at the seed's prices. */
internal fun ShopBackend.cartTotal(customer: JsonObject) = cartLines(customer).sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt }

/** POST api/promo/validate: a known voucher whose minimum the cart reaches becomes the cart's voucher. */
internal fun ShopBackend.validateVoucher(customer: JsonObject, request: JsonObject): MockResponse {
    val code = request.text("promo_code").trim()
    val voucher = state.getAsJsonArray("vouchers").map { it.asJsonObject }.firstOrNull { it.text("code").equals(code, ignoreCase = true) }
        ?: return json(422, error("Voucher $code is not valid", 422))
    if (cartTotal(customer) < voucher["minimum"].asInt) return json(422, error("$code needs a minimum purchase of ${rupiah(voucher["minimum"].asInt)}", 422))
    customer.add("voucher", voucher["code"])
    return json(200, tree(ValidatePromoCodeResponse(eligibility = true, validationMessage = "${voucher.text("code")} applied")))
}
