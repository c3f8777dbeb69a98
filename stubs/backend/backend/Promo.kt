// Stand-in backend (see ShopBackend.kt): the purchase-with-purchase deals of the seed's "pwp".
package backend

import com.fendavel.shop.data.campaign.network.model.response.DataV1
import com.fendavel.shop.data.campaign.network.model.response.Error
import com.fendavel.shop.data.campaign.network.model.response.PwpContentV1
import com.fendavel.shop.data.campaign.network.model.response.PwpV1Response
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** POST promo/v1/pwp: each deal a product at its deal price, eligible once the cart reaches its minimum payment. */
internal fun ShopBackend.pwpDeals(customer: JsonObject): MockResponse {
    val pwp = state.getAsJsonObject("pwp")
    val cartTotal = cartLines(customer).sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt }
    val content = pwp.getAsJsonArray("deals").map { it.asJsonObject }.map { d ->
        val p = product(d["product_id"].asInt)
        val inCart = cartLines(customer).filter { (c, _) -> c["id"] == p["id"] }.sumOf { (_, line) -> line["qty"].asInt }
        PwpContentV1(
            discountPercentage = 100 - d["discount_price"].asInt * 100 / p["price"].asInt, discountPrice = d["discount_price"].asInt,
            fmtDiscountPrice = rupiah(d["discount_price"].asInt), fmtMinimumPayment = rupiah(d["minimum_payment"].asInt),
            fmtPrice = rupiah(p["price"].asInt), globalCampaignLimit = d["limit"].asInt, globalCampaignLimitPerDay = d["limit"].asInt,
            imageUrl = p.text("image"), isEligible = cartTotal >= d["minimum_payment"].asInt, limit = d["limit"].asInt,
            minimumPayment = d["minimum_payment"].asInt, price = p["price"].asInt, productId = p["id"].asInt, productName = p.text("name"),
            pwpCampaignId = d["id"].asInt, quotaCampaign = d["limit"].asInt, quotaPerDay = d["limit"].asInt, sku = p["id"].asString,
            productDiscountStock = p["stock"].asInt, note = null, isNoteEligible = false, limitQuantity = d["limit"].asInt,
            categoryName = "", categoryIds = emptyList(), globalCampaignQty = 0, globalCampaignQtyPerDay = 0, quantity = inCart,
            pwpRuleID = d["id"].asInt, type = "PWP", showTooltip = false,
        )
    }
    return json(200, tree(PwpV1Response(DataV1(pwp.text("title"), "", content), Error(), Any())))
}
