// Stand-in backend (see ShopBackend.kt): the customer's favourite products (wishlist).
package backend

import com.fendavel.shop.data.product.network.model.response.FavoriteListNetworkModel
import com.fendavel.shop.data.product.network.model.response.FavoritesItemNetworkModel
import com.fendavel.shop.data.product.network.model.response.SubmitFavoriteResponse
import com.fendavel.shop.data.product.network.model.response.VariantSibling
import com.fendavel.shop.data.campaign.network.model.response.GetCampaignPdpResponse
import com.fendavel.shop.data.campaign.network.model.response.GetCampaignPdpResponse.CampaignPdpResponse
import com.fendavel.shop.data.campaign.network.model.response.GetPromoVoucherTermsConditionResponse
import com.fendavel.shop.data.campaign.network.model.response.SummaryResponse
import com.fendavel.shop.data.campaign.network.model.response.TermsConditionResponse
import com.fendavel.shop.data.campaign.network.model.response.VoucherTermsConditionResponse
import com.fendavel.shop.data.product.model.VoucherDataModel
import com.fendavel.shop.data.cart.network.response.ModifierStock
import com.fendavel.shop.data.cart.network.response.ModifierStockData
import com.fendavel.shop.data.cart.network.response.ModifierStockResponse
import com.fendavel.shop.data.cart.network.response.ModifierVariant
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** The customer's favourite product ids, in the order they were added. */
internal fun ShopBackend.favorites(customer: JsonObject): JsonArray =
    customer.getAsJsonArray("favorites") ?: JsonArray().also { customer.add("favorites", it) }

/** GET api/favorite: each favourite product with its price and stock now. */
internal fun ShopBackend.favoriteList(customer: JsonObject): MockResponse = json(200, tree(FavoriteListNetworkModel(
    favorites(customer).map { product(it.asInt) }.map { p ->
        FavoritesItemNetworkModel(null, false, null, p["id"].asInt, null, p.text("image"), p["price"].asString, p["stock"].asInt, null, null, p.text("name"))
    }
)))

/** POST api/favorite: is_favorite true keeps product_id among the favourites, false drops it. */
internal fun ShopBackend.submitFavorite(customer: JsonObject, request: JsonObject): MockResponse {
    val p = state.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asString == request.text("product_id") }
        ?: return json(404, error("no product ${request.text("product_id")}", 404))
    val keep = request["is_favorite"]?.takeUnless { it.isJsonNull }?.asBoolean == true
    favorites(customer).remove(p["id"])
    if (keep) favorites(customer).add(p["id"])
    return json(200, tree(SubmitFavoriteResponse(p.text("name") + if (keep) " saved to favorites" else " removed from favorites")))
}

/** GET cart/v1/carts: the customer's cart lines as the INSTANT cart (the SUPER cart stays empty), priced now, each with its weight. */
internal fun ShopBackend.cartsV1(customer: JsonObject): MockResponse {
    val lines = cartLines(customer)
    fun cart(type: String, lines: List<Pair<JsonObject, JsonObject>>) = JsonObject().apply {
        addProperty("cart_type", type)
        addProperty("total_price", lines.sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt })
        add("items", JsonArray().apply {
            lines.forEach { (p, line) ->
                add(JsonObject().apply {
                    add("id", line["id"]); add("product_id", p["id"]); add("quantity", line["qty"]); add("stock", p["stock"])
                    addProperty("name", p.text("name")); addProperty("image_url", p.text("image"))
                    addProperty("total_price", p["price"].asInt * line["qty"].asInt); add("limit_quantity", p["stock"])
                    add("price_components", JsonArray().apply { add(JsonObject().apply {
                        add("price", p["price"]); add("quantity", line["qty"]); addProperty("price_fmt", rupiah(p["price"].asInt))
                    }) })
                    add("product", JsonObject().apply { add("weight", p["weight"]) })
                })
            }
        })
    }
    return json(200, data(JsonObject().apply { add("carts", JsonArray().apply { add(cart("INSTANT", lines)); add(cart("SUPER", emptyList())) }) }))
}

/** POST promo/v1/gimmick: no voucher gimmick runs; the answer carries the cart's subtotal. */
internal fun ShopBackend.voucherGimmick(customer: JsonObject): MockResponse = json(200, data(JsonObject().apply {
    addProperty("subtotal", rupiah(cartLines(customer).sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt }))
    add("bg_color", JsonArray()); addProperty("voucher_error", "")
}))

/**
 * GET api/product-variant/sibling/{location}/{productId}: the products sold as variants of one product (seed
 * variant_groups), each with its variant, the asked one as the default; none for a product without variants.
 * Null for any other path.
 */
internal fun ShopBackend.productRoute(method: String, path: String): MockResponse? {
    Regex("promo/v1/voucher-tnc/(\\d+)").matchEntire(path)?.let { if (method == "GET") return voucherTerms(it.groupValues[1].toInt()) }
    val id = Regex("api/product-variant/sibling/\\d+/(\\d+)").matchEntire(path)?.groupValues?.get(1)?.toInt()
    if (method != "GET" || id == null) return null
    val group = state.getAsJsonArray("variant_groups").map { it.asJsonObject }
        .firstOrNull { g -> g.getAsJsonArray("items").any { it.asJsonObject["product_id"].asInt == id } }
    val items = group?.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
    return json(200, JsonArray().apply {
        items.forEach { item ->
            val p = product(item["product_id"].asInt)
            val variant = VariantSibling.Variant(group!!["id"].asInt, group.text("name"), item["variant_id"].asInt, item.text("variant_name"), 1)
            add(tree(VariantSibling(item["variant_id"].asInt, p.text("name"), p["id"].asInt, listOf(variant), p["id"].asInt == id)))
        }
    })
}

/** The shop's vouchers (seed vouchers) as a product page lists them, each with the purchase it needs. */
internal fun ShopBackend.productVouchers(): List<VoucherDataModel> = state.getAsJsonArray("vouchers").map { it.asJsonObject }.map {
    VoucherDataModel(voucherId = it["id"].asInt, voucherCode = it.text("code"), voucherMinimum = it["minimum"].asInt,
        voucherTitle = it.text("detail"), voucherShortTitle = it.text("code"), voucherMinimumFmt = "Min. " + rupiah(it["minimum"].asInt))
}

/** GET promo/v1/voucher-tnc/{id}: a voucher's terms (its code, period, minimum purchase); 404 for a voucher the shop lacks. */
internal fun ShopBackend.voucherTerms(id: Int): MockResponse {
    val v = state.getAsJsonArray("vouchers").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
        ?: return json(404, error("no voucher $id", 404))
    return json(200, tree(GetPromoVoucherTermsConditionResponse(VoucherTermsConditionResponse(v.text("period"), v.text("code"),
        listOf(SummaryResponse(v.text("detail"))),
        TermsConditionResponse("Terms of ${v.text("code")}", "<p>Minimum purchase ${rupiah(v["minimum"].asInt)}</p><p>${v.text("period")}</p>")))))
}

/**
 * POST campaign/v1/details {location_id, product_id}: the seed's flash sale for the product when the sale runs at that
 * location, timed as the home's flash sale (its start kept on first serve), with its quota: the sale's stock, what
 * was sold of it ("sold") and how many one customer may buy ("per_customer"). No sale: an empty list.
 */
internal fun ShopBackend.productFlashSale(request: JsonObject): MockResponse {
    val sale = state.getAsJsonObject("flash_sale")
    val item = sale.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it.text("product_id") == request.text("product_id") }
    if (item == null || sale.text("location_id") != request.text("location_id")) return json(200, tree(GetCampaignPdpResponse(CampaignPdpResponse())))
    val now = System.currentTimeMillis()
    if (sale["start_time"] == null) sale.addProperty("start_time", now + sale["starts_in_minutes"].asLong * 60_000)
    val start = sale["start_time"].asLong
    val price = product(item["product_id"].asInt)["price"].asInt
    val stock = item["stock"].asInt
    val sold = item["sold"]?.asInt ?: 0
    val perCustomer = item["per_customer"]?.asInt ?: stock
    return json(200, tree(GetCampaignPdpResponse(CampaignPdpResponse(listOf(CampaignPdpResponse.FlashSale(
        campaignIds = listOf(sale["id"].asInt), discountPercentage = 100 - item["discount_price"].asInt * 100 / price,
        endTime = start + sale["minutes"].asLong * 60_000, serverTime = now, finalPrice = item["discount_price"].asInt,
        flashSaleDetailId = sale["id"].asInt, flashSaleId = sale["id"].asInt, originalPrice = price, startTime = start,
        quota = CampaignPdpResponse.FlashSale.Quota(stock, stock - sold, perCustomer, perCustomer, sold, 0),
    ))))))
}

/**
 * GET cart/v1/modifier-stock?product_id=: the product's modifier groups (seed modifiers), each option with its price
 * change; a product without any has none.
 */
internal fun ShopBackend.modifierStock(productId: String): MockResponse {
    val groups = state.getAsJsonArray("modifiers").map { it.asJsonObject }.filter { it.text("product_id") == productId }
    return json(200, tree(ModifierStockResponse(ModifierStockData(groups.map { g ->
        ModifierStock(g["id"].asInt, g.text("name"), g["required"].asBoolean, 1, g.getAsJsonArray("options").map { it.asJsonObject }.mapIndexed { i, o ->
            ModifierVariant(id = o["id"].asInt, position = i + 1, name = o.text("name"), availabilityStock = product(productId.toInt())["stock"].asInt, priceChange = o["price"].asInt)
        })
    }))))
}
