// Stand-in backend (see ShopBackend.kt): campaign bundles (flexi combo / kombo hemat) of the seed's "flexi_campaigns".
package backend

import com.fendavel.shop.data.campaign.network.model.response.DataCampaignDetail
import com.fendavel.shop.data.campaign.network.model.response.FlexiCampaignDetailResponse
import com.fendavel.shop.data.campaign.network.model.response.GetFlexiCampaign
import com.fendavel.shop.data.campaign.network.model.response.Pagination
import com.fendavel.shop.data.campaign.network.model.response.Product
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * POST campaign/v1/flexi-campaign/{id}: the bundle with its products at their price and stock now; each product's promo
 * quota is what the customer may still buy at the promo price (the campaign's per-customer quota less what the cart holds).
 */
internal fun ShopBackend.flexiCampaign(customer: JsonObject, id: String): MockResponse {
    val c = state.getAsJsonArray("flexi_campaigns").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
        ?: return json(404, error("no campaign $id", 404))
    val products = c.getAsJsonArray("products").map { product(it.asInt) }.map { p ->
        val inCart = cartLines(customer).filter { (q, _) -> q["id"] == p["id"] }.sumOf { (_, line) -> line["qty"].asInt }
        Product(
            customerProductQuota = (c["customer_quota"].asInt - inCart).coerceAtLeast(0), productId = p["id"].asInt, productName = p.text("name"),
            productImageUrl = p.text("image"), productPrice = p["price"].asInt, productStock = p["stock"].asInt, status = if (p["stock"].asInt > 0) "ACTIVE" else "OUT_OF_STOCK",
        )
    }
    return json(200, tree(FlexiCampaignDetailResponse(DataCampaignDetail(GetFlexiCampaign(
        id = c["id"].asInt, title = c.text("title"), campaignName = c.text("title"), campaignLabel = c.text("label"), campaignType = c.text("type"),
        discountPercentage = c["discount_percentage"].asInt, tresholdQty = c["threshold_qty"].asInt, productCount = products.size, products = products,
        isAvailable = products.any { it.productStock.orZero() > 0 },
    ), Pagination(pageSize = products.size, totalElements = products.size, totalPages = 1)))))
}

private fun Int?.orZero() = this ?: 0
