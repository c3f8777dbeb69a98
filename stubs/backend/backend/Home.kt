// Stand-in backend (see ShopBackend.kt): what the signed-in home shows: the delivery types a customer can choose and
// the dynamic channels (product shelves) and the flash sale of a location, and the notices (tickers) and order widgets of a page.
package backend

import com.fendavel.shop.core.network.response.BaseError
import com.fendavel.shop.data.campaign.network.model.response.FlashSaleResponse
import com.fendavel.shop.data.delivery.network.model.response.BrowseDeliveryResponse
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import com.fendavel.shop.data.product.network.model.response.DynamicChannelResponse
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import com.fendavel.shop.data.notification.network.model.response.TickerOrderWidgetNetworkModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** GET browse/v1/delivery-type/{customer_id}: the seed's delivery types, headed with the customer's first name. */
internal fun ShopBackend.deliveryTypes(customer: JsonObject, customerId: String): MockResponse {
    if (customer["id"].asString != customerId) return json(403, error("customer $customerId is not signed in", 403))
    val types = state.getAsJsonArray("delivery_types").map { it.asJsonObject }.map { t ->
        DeliveryTypesItem(title = t.text("title"), subTitle = t.text("subtitle"), label = t.text("label"), locationId = t["location_id"].asInt,
            locationType = t.text("location_type"), isActive = t["active"].asBoolean, iconUrl = "", imageUrl = "")
    }
    return json(200, data(tree(BrowseDeliveryResponse(types, "Hi ${customer.text("name").substringBefore(' ')}, how should we deliver?"))))
}

/** GET api/dynamic-channel-location?locationid=: the seed's active channels of that location, each with its products at seed prices and stock. */
internal fun ShopBackend.dynamicChannels(locationId: Int): MockResponse {
    val channels = state.getAsJsonArray("dynamic_channels").map { it.asJsonObject }
        .filter { c -> c["active"].asBoolean && c.getAsJsonArray("location_ids").any { it.asInt == locationId } }
        .map { c ->
            DynamicChannelResponse.Data(
                dynamicChannelId = c["id"].asInt, dynamicChannelTitle = c.text("title"), endDate = c.text("end_date"), hubs = listOf(locationId),
                isActive = true, sectionName = c.text("section"), startDate = c.text("start_date"),
                products = c.getAsJsonArray("product_ids").map { product(it.asInt) }.map { p ->
                    ProductResponse(productId = p["id"].asInt, productName = p.text("name"), productUrlImage = p.text("image"),
                        productPrice = p["price"].asString, productStock = p["stock"].asInt, remainingQty = p["stock"].asInt)
                },
            )
        }
    return json(200, tree(DynamicChannelResponse(channels, BaseError(), DynamicChannelResponse.Header("", "0"))))
}

/** The products of channel [id]: its page (storeapp://channel/{id}) lists them as api/product/location/{loc}?categoryId={id}. */
internal fun ShopBackend.channelProducts(id: Int): Set<Int> = state.getAsJsonArray("dynamic_channels").map { it.asJsonObject }
    .filter { it["id"].asInt == id }.flatMap { c -> c.getAsJsonArray("product_ids").map { it.asInt } }.toSet()

/**
 * GET browse/home/v1/flashsale?location_ids=: the seed's flash sale when it runs at one of those locations. It starts
 * "starts_in_minutes" after the stand-in first serves it (kept as its start_time) and lasts "minutes".
 */
internal fun ShopBackend.flashSale(locationIds: String): MockResponse {
    val sale = state.getAsJsonObject("flash_sale")
    if (locationIds.split(',').none { it.trim() == sale["location_id"].asString }) return json(200, tree(FlashSaleResponse(null)))
    val now = System.currentTimeMillis()
    if (sale["start_time"] == null) sale.addProperty("start_time", now + sale["starts_in_minutes"].asLong * 60_000)
    val start = sale["start_time"].asLong
    val end = start + sale["minutes"].asLong * 60_000
    val products = sale.getAsJsonArray("products").map { it.asJsonObject }.map { d ->
        val p = product(d["product_id"].asInt)
        FlashSaleResponse.FlashSaleContent.Product(productId = p["id"].asInt, productName = p.text("name"), productUrlImage = p.text("image"),
            productPrice = p["price"].asString, productDiscountPrice = d["discount_price"].asString, productStock = p["stock"].asInt,
            productDiscountPercentage = (100 - d["discount_price"].asInt * 100 / p["price"].asInt).toString(),
            productDiscountStock = d["stock"].asInt, productDiscountDailyQuota = d["stock"].asInt, remainingQty = d["stock"].asInt)
    }
    return json(200, tree(FlashSaleResponse(FlashSaleResponse.FlashSaleContent(
        campaignIds = listOf(sale["id"].asInt), flashSaleId = sale["id"].asInt, flashSaleDetailId = sale["id"].asInt,
        startTime = start, endTime = end, serverTime = now, products = products, title = sale.text("title"),
        status = if (now < start) "UPCOMING" else if (now < end) "RUNNING" else "FINISHED", totalPages = 1,
    ))))
}

/**
 * GET api/order-widgets-ticker?locationId=&pageId=: the seed's notices ("tickers") for page pageId (1 home, 2 account, 4 orders)
 * at that location (one without location_ids shows everywhere), and a widget for each of the customer's ongoing orders that she
 * has not closed (DELETE api/order-widget/{id}).
 */
internal fun ShopBackend.tickerOrderWidgets(customer: JsonObject, locationId: Int, pageId: Int): MockResponse {
    val tickers = state.getAsJsonArray("tickers").map { it.asJsonObject }
        .filter { t -> t.getAsJsonArray("page_ids").any { it.asInt == pageId } && t.getAsJsonArray("location_ids")?.any { it.asInt == locationId } != false }
        .map { t -> TickerOrderWidgetNetworkModel.TickerItem(t["id"].asInt, t.text("url"), t.text("content"), "", t.text("title"), t.text("type"), t.text("link_name")) }
    val widgets = ongoingOrders(customer).filter { it["widget_dismissed"] == null }.map { o ->
        TickerOrderWidgetNetworkModel.OrderWidgetItem(descriptionStatus = o.text("invoice"), customerId = customer["id"].asInt, orderId = o["id"].asInt,
            status = o.text("status"), titleStatus = o.text("status"))
    }
    return json(200, JsonArray().apply { add(tree(TickerOrderWidgetNetworkModel(widgets, tickers))) })
}
