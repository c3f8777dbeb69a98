// Stand-in backend (see ShopBackend.kt): what a shopper browses: categories, banners, the catalogue, product
// lists of a category or a search, product pages, popular and recent searches, autocomplete and product suggestions.
package backend

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.campaign.network.model.response.BannerNetworkModel
import com.fendavel.shop.data.campaign.network.model.response.FlashSaleTabbingResponse
import com.fendavel.shop.data.product.network.model.response.CatalogueNetworkModel
import com.fendavel.shop.data.product.network.model.response.FeedbackDataNetworkModel
import com.fendavel.shop.data.product.network.model.response.PdpNetworkModel
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import com.fendavel.shop.data.product.network.model.response.SearchAttributeDataNetworkModel as Attributes
import com.fendavel.shop.data.product.network.model.response.SearchAttributeNetworkModel
import com.fendavel.shop.data.product.network.model.response.SearchResponse
import com.fendavel.shop.data.search.autocomplete.network.response.AutoCompleteResponse
import com.fendavel.shop.data.search.main.network.model.DeleteRecentSearchResponse
import com.fendavel.shop.data.search.main.network.model.RecentSearchResponse
import com.fendavel.shop.data.search.popular.network.response.CategoryData
import com.fendavel.shop.data.search.popular.network.response.KeywordData
import com.fendavel.shop.data.search.popular.network.response.PopularCategoryResponse
import com.fendavel.shop.data.search.popular.network.response.PopularKeywordResponse
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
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

/** GET api/catalogue?locationID=: the top-level categories with their sub-categories. */
internal fun ShopBackend.catalogue(): CatalogueNetworkModel =
    CatalogueNetworkModel(title = "All categories", content = categories().filter { it["parent_id"] == null }.map { category(it) })

/**
 * GET campaign/v1/flash-sale?location_id=: the flash sale of that location as the sale page's one tab, titled by whether
 * it is running; its campaign is the sale's id, by which the page asks its products.
 */
internal fun ShopBackend.flashSaleTabs(locationId: Int): JsonObject {
    val sale = state.getAsJsonObject("flash_sale")
    val tabs = JsonArray()
    if (sale["location_id"].asInt == locationId) {
        val now = System.currentTimeMillis()
        if (sale["start_time"] == null) sale.addProperty("start_time", now + sale["starts_in_minutes"].asLong * 60_000)
        val start = sale["start_time"].asLong
        tabs.add(tree(FlashSaleTabbingResponse.Data.Content(campaignIds = listOf(sale["id"].asInt), flashSaleId = sale["id"].asInt,
            flashSaleDetailId = sale["id"].asInt, startTime = start, endTime = start + sale["minutes"].asLong * 60_000, serverTime = now,
            title = sale.text("title"))))
    }
    return JsonObject().apply { add("data", JsonObject().apply { add("list", tabs) }) }
}

private fun ShopBackend.productResponse(p: JsonObject) = ProductResponse(productId = p["id"].asInt, productName = p.text("name"),
    productUrlImage = p.text("image"), productPrice = p["price"].asString, productStock = p["stock"].asInt, remainingQty = p["stock"].asInt,
    productFavorite = false, isTwentyOne = false, productDiscountPrice = "0", productDiscountPercentage = "0", productVolume = 0.0, productWeight = 0.0,
    categoryIds = categories().filter { c -> c.getAsJsonArray("products").any { it.asInt == p["id"].asInt } }.map { it["id"].asInt })

/** The products of a category and of its sub-categories. */
private fun ShopBackend.inCategory(id: Int): Set<Int> = categories().filter { it["id"].asInt == id || it["parent_id"]?.asInt == id }
    .flatMap { c -> c.getAsJsonArray("products").map { it.asInt } }.toSet()

/**
 * The routes of this file that the exact-path table of ShopBackend does not hold: product lists and pages
 * (api/product/location/{location}, api/product/{id}/location/{location}), promo landing pages
 * (api/dynamic-landing/{slug}); null for any other path.
 */
internal fun ShopBackend.browse(method: String, path: String, url: HttpUrl, customerId: Int?): MockResponse? = when {
    method == "GET" && Regex("api/product/location/\\d+").matches(path) -> json(200, productList(url, customerId))
    method == "GET" && Regex("api/product/\\d+/location/\\d+").matches(path) -> productPage(path.split('/')[2].toInt())
    method == "GET" && path.startsWith("api/dynamic-landing/") -> landingPage(path.substringAfterLast('/'))
    else -> null
}

/**
 * A page of products: with name=, those whose name holds every word of it (counted as a search of that
 * keyword when it finds some, and kept as the signed-in customer's recent one); with categoryId= (one id or several, comma-separated), those of any of these categories; sort=price_asc|price_desc orders by price.
 */
private fun ShopBackend.productList(url: HttpUrl, customerId: Int?): JsonObject {
    val name = url.queryParameter("name")?.trim()?.lowercase()
    val categoryIds = url.queryParameter("categoryId")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.isNotEmpty() }
    // The top-up category in the place of the location: the balance page's top-up products.
    var list = (topUpProducts(url.pathSegments.last()) ?: state.getAsJsonArray("products")).map { it.asJsonObject }
    if (name != null) {
        list = list.filter { p -> name.split(' ').filter { it.isNotEmpty() }.all { it in p.text("name").lowercase() } }
        if (name.isNotEmpty()) searched(name, customerId, found = list.isNotEmpty())
    }
    val campaigns = url.queryParameter("fcampaignids")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
    val sale = state.getAsJsonObject("flash_sale").takeIf { campaigns != null && it["id"].asInt in campaigns }
    val deals = sale?.getAsJsonArray("products")?.map { it.asJsonObject }?.associateBy { it["product_id"].asInt }
    if (deals != null) list = list.filter { it["id"].asInt in deals }
    else if (categoryIds != null) list = categoryIds.flatMap { c -> inCategory(c).ifEmpty { channelProducts(c) } }.let { ids -> list.filter { it["id"].asInt in ids } }
    when (url.queryParameter("sort")) {
        "price_asc" -> list = list.sortedBy { it["price"].asInt }
        "price_desc" -> list = list.sortedByDescending { it["price"].asInt }
    }
    val size = url.queryParameter("pageSize")?.toIntOrNull() ?: 20
    val page = url.queryParameter("pageIndex")?.toIntOrNull() ?: 0
    // A flash sale's products carry its price and quota.
    val content = list.drop(page * size).take(size).map { p -> productResponse(p).let { r -> deals?.get(p["id"].asInt)?.let { d ->
        r.copy(productDiscountPrice = d["discount_price"].asString, productDiscountStock = d["stock"].asInt, productDiscountDailyQuota = d["stock"].asInt,
            productDiscountPercentage = (100 - d["discount_price"].asInt * 100 / p["price"].asInt).toString())
    } ?: r } }
    val pages = (list.size + size - 1) / size
    return if (name != null) tree(SearchResponse(meta = null, content = content, pageable = null, totalPages = pages, last = page >= pages - 1,
        totalElements = list.size, first = page == 0, sort = null, numberOfElements = content.size, size = size, number = page,
        empty = content.isEmpty(), isCategoryRedirection = false))
    else tree(AstroResponse(content = content, totalPages = pages, totalElements = list.size, number = page, size = size,
        numberOfElements = content.size, first = page == 0, last = page >= pages - 1, empty = content.isEmpty()))
}

/** GET api/product/{id}/location/{location}: the product page, 404 for a product the shop does not have. */
private fun ShopBackend.productPage(id: Int): MockResponse {
    val p = state.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
        ?: return json(404, error("no product $id", 404))
    return json(200, tree(PdpNetworkModel(productId = id, productName = p.text("name"), productImages = emptyList(),
        productDescription = p.text("name"), productPrice = p["price"].asDouble, productStock = p["stock"].asDouble,
        remainingQuota = p["stock"].asInt, productFavorite = false, isTwentyOne = false, productDiscountPrice = 0.0,
        productDiscountPercentage = "0", categories = productResponse(p).categoryIds.orEmpty(), vouchers = productVouchers(), productWeight = p["weight"]?.asDouble)))
}

/**
 * GET search/v1/search-attributes/inventory?name=&category_id=: the sorts the product lists take (seed search_sorts), and as
 * filters (categoryId=) the categories of the products whose name holds the keyword (within the category, its sub-categories).
 */
internal fun ShopBackend.searchAttributes(name: String, categoryId: Int? = null): JsonObject {
    val words = name.trim().lowercase().split(' ').filter { it.isNotEmpty() }
    val found = state.getAsJsonArray("products").map { it.asJsonObject }
        .filter { p -> words.all { it in p.text("name").lowercase() } }.map { it["id"].asInt }.toSet()
        .let { ids -> if (categoryId == null) ids else ids intersect inCategory(categoryId) }
    // A category page's filters are its sub-categories.
    val cats = categories().filter { c -> c.getAsJsonArray("products").any { it.asInt in found } && c["id"].asInt != categoryId }
    val sorts = state.getAsJsonArray("search_sorts").map { it.asJsonObject }
    return tree(SearchAttributeNetworkModel(null, Attributes(
        filters = listOf(Attributes.Filter("Category", "check-box", "categoryId",
            cats.map { Attributes.Filter.Component("", it.text("name"), it["id"].asString) }, 1)),
        quickFilters = cats.mapIndexed { i, c -> Attributes.QuickFilter("", c.text("name"), "categoryId", 1, c["id"].asString, i + 1) },
        quickSorts = sorts.mapIndexed { i, o -> Attributes.QuickSort("", i + 1, o.text("label"), o.text("value"), "sort", i + 1) },
        sorts = sorts.mapIndexed { i, o -> Attributes.Sort("", i + 1, o.text("label"), "sort", o.text("value")) },
    )))
}

/** Counts a search of [keyword] that [found] products for the popular keywords (and the autocomplete), and puts it first among the recent ones of the customer who searched. */
private fun ShopBackend.searched(keyword: String, customerId: Int?, found: Boolean) {
    val counts = state.getAsJsonObject("searches")
    if (found) counts.addProperty(keyword, (counts[keyword]?.asInt ?: 0) + 1)
    val c = state.getAsJsonArray("customers").map { it.asJsonObject }.firstOrNull { it["id"].asInt == customerId } ?: return
    c.add("recent_keywords", JsonArray().apply { add(keyword); recentKeywords(c).filter { it != keyword }.take(9).forEach(::add) })
}

private fun recentKeywords(c: JsonObject) = c.getAsJsonArray("recent_keywords")?.map { it.asString }.orEmpty()

/** GET search/v1/recent-keyword-inventory: the customer's recent keywords, newest first. */
internal fun ShopBackend.recentSearches(c: JsonObject) = tree(RecentSearchResponse(RecentSearchResponse.Data(recentKeywords(c), "Recent searches")))

/** DELETE search/v1/recent-keyword-inventory?keywords=a,b: forgets those of the customer's recent keywords. */
internal fun ShopBackend.deleteRecentSearches(c: JsonObject, keywords: String): JsonObject {
    val gone = keywords.split(',')
    c.add("recent_keywords", JsonArray().apply { recentKeywords(c).filter { it !in gone }.forEach(::add) })
    return tree(DeleteRecentSearchResponse(data = DeleteRecentSearchResponse.Data(success = true)))
}

/** GET api/popular/keyword: the keywords searched most, most first. */
internal fun ShopBackend.popularKeywords() = tree(PopularKeywordResponse(data = state.getAsJsonObject("searches").entrySet()
    .sortedByDescending { it.value.asInt }.take(10).map { KeywordData(keyword = it.key, uniqueUser = it.value.asInt) }))

/** GET api/popular/category: the top-level categories, those with the most products first. */
internal fun ShopBackend.popularCategories() = tree(PopularCategoryResponse(data = categories().filter { it["parent_id"] == null }
    .map { it to inCategory(it["id"].asInt).size }.sortedByDescending { it.second }
    .map { (c, n) -> CategoryData(categoryId = c["id"].asInt, categoryName = c.text("name"), totalHit = n, imageURL = "", isCatalogue = false) }))

/** GET api/autocomplete?keyword=: searched keywords and product names that begin with what was typed (the app's rows show the rest after it). */
internal fun ShopBackend.productAutocomplete(keyword: String): JsonArray {
    val typed = keyword.lowercase()
    val names = state.getAsJsonObject("searches").keySet() + state.getAsJsonArray("products").map { it.asJsonObject.text("name").lowercase() }
    return JsonArray().apply {
        if (typed.isNotBlank()) names.filter { it.startsWith(typed) }.distinct().take(10)
            .forEach { add(tree(AutoCompleteResponse(availableOnAndroid = true, availableOnIos = true, weight = 1.0, keyword = it))) }
    }
}

/** POST api/product/suggestions: keeps a customer's suggestion of a product the shop lacks; a blank one is refused. */
internal fun ShopBackend.suggest(request: RecordedRequest): MockResponse {
    val body = runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull() ?: JsonObject()
    if (body.text("suggestions").isBlank()) return json(422, error("Tell us which product you are looking for", 422))
    state.getAsJsonArray("suggestions").add(body)
    return json(200, tree(FeedbackDataNetworkModel("Thanks, we will look for \"${body.text("suggestions")}\"")))
}

/**
 * GET api/dynamic-landing/{slug}: the seed's landing page of that slug (landing_pages), its components in order;
 * a carousel's products are named by id in the seed and served with their current price and stock.
 */
private fun ShopBackend.landingPage(slug: String): MockResponse {
    val page = state.getAsJsonObject("landing_pages").getAsJsonObject(slug) ?: return json(404, error("no landing page $slug", 404))
    val components = JsonArray()
    page.getAsJsonArray("components").map { it.asJsonObject }.forEachIndexed { i, c ->
        val data = c.getAsJsonObject("data").deepCopy()
        data.getAsJsonArray("products")?.let { ids ->
            data.add("products", JsonArray().apply { ids.forEach { id -> add(landingProduct(product(id.asInt))) } })
        }
        components.add(JsonObject().apply { addProperty("id", i + 1); add("type", c["type"]); add("data", data) })
    }
    return json(200, data(JsonObject().apply {
        addProperty("id", page["id"].asInt); addProperty("name", page.text("name")); addProperty("isActive", true); add("components", components)
    }))
}

private fun ShopBackend.landingProduct(p: JsonObject) = JsonObject().apply {
    addProperty("productID", p["id"].asInt); addProperty("productName", p.text("name")); addProperty("productURLImage", p.text("image"))
    addProperty("productPrice", p["price"].asString); addProperty("productStock", p["stock"].asInt); addProperty("remainingQty", p["stock"].asInt)
    addProperty("limitQuantity", p["stock"].asInt); addProperty("availableOnAndroid", true); addProperty("productWeight", "0")
    addProperty("productDiscountPrice", "0"); addProperty("productDiscountPercentage", "0")
}
