// Stand-in backend (see ShopBackend.kt): the customer's favourite products (wishlist).
package backend

import com.fendavel.shop.data.product.network.model.response.FavoriteListNetworkModel
import com.fendavel.shop.data.product.network.model.response.FavoritesItemNetworkModel
import com.fendavel.shop.data.product.network.model.response.SubmitFavoriteResponse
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
