// Stand-in backend (see ShopBackend.kt): what a shopper browses without signing in: categories and banners.
package backend

import com.fendavel.shop.data.campaign.network.model.response.BannerNetworkModel
import com.fendavel.shop.data.product.network.model.response.CategoryNetworkModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun ShopBackend.categories() = state.getAsJsonArray("categories").map { it.asJsonObject }

internal fun ShopBackend.category(c: JsonObject): CategoryNetworkModel = CategoryNetworkModel(
    forDiscount = false, isTwentyOne = false, iconUrl = "", titleVisible = true, categoryName = c.text("name"),
    categoryId = c["id"].asInt, categoryPosition = categories().indexOf(c) + 1, categoryUrlImage = "", categoryActive = true,
    isProductExist = c.getAsJsonArray("products").size() > 0,
    categoryChilds = categories().filter { it["parent_id"]?.asInt == c["id"].asInt }.map { category(it) },
    targetingType = 0, isHidden = false, destinationUrl = "",
)

/** GET api/category?locationID=: a category's sub-categories when the id is a category's, else the top level. */
internal fun ShopBackend.categoryList(id: Int): JsonObject {
    val parent = categories().firstOrNull { it["id"].asInt == id }?.get("id")?.asInt
    val list = categories().filter { it["parent_id"]?.asInt == parent }
    return JsonObject().apply {
        addProperty("title", parent?.let { p -> categories().first { it["id"].asInt == p }.text("name") } ?: "All categories")
        add("content", JsonArray().apply { list.forEach { add(tree(category(it))) } })
    }
}

/** GET api/banner?locationID=: the seed's banners, each leading to its category. */
internal fun ShopBackend.banners(): JsonObject = JsonObject().apply {
    add("content", JsonArray().apply {
        state.getAsJsonArray("banners").map { it.asJsonObject }.forEachIndexed { i, b ->
            add(tree(BannerNetworkModel(bannerId = b["id"].asInt, bannerName = b.text("name"), categoryId = b["category_id"].asInt,
                bannerPosition = i + 1, bannerUrlImage = "", bannerUrlLink = "", bannerActive = true, isCatalogue = false)))
        }
    })
}
