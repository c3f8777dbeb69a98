// Stand-in backend (see ShopBackend.kt): the customer's favourite products (wishlist).
package backend

import com.fendavel.shop.data.product.network.model.response.FavoriteListNetworkModel
import com.fendavel.shop.data.product.network.model.response.FavoritesItemNetworkModel
import com.fendavel.shop.data.product.network.model.response.SubmitFavoriteResponse
import com.fendavel.shop.data.product.network.model.response.VariantSibling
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

/** GET cart/v1/carts: the customer's cart lines as the INSTANT cart (the SUPER cart stays empty), priced now. */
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
