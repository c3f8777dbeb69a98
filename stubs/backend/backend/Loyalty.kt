// Stand-in backend (see ShopBackend.kt): loyalty coins (seed "loyalty": coins earned, vouchers to redeem, reward products),
// the page's widgets, voucher and campaign-coupon redemption, the rewards of a tier and the coin history. A customer's balance is
// what was earned less what was redeemed.
package backend

import com.fendavel.shop.data.loyalty.network.model.response.AllWidgetContent
import com.fendavel.shop.data.loyalty.network.model.response.BackgroundCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.AllWidgetResponse
import com.fendavel.shop.data.loyalty.network.model.response.CoinHistoryResponse
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyEntriesItem
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTierEntriesItem
import com.fendavel.shop.data.loyalty.network.model.response.RedeemCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.RedeemVoucherResponse
import com.fendavel.shop.data.loyalty.network.model.response.TierItem
import com.fendavel.shop.data.loyalty.network.model.response.TieringListItem
import com.fendavel.shop.data.loyalty.network.model.response.VirtualHubResponse
import com.fendavel.shop.data.loyalty.network.model.response.VoucherResponse
import com.fendavel.shop.data.loyalty.network.model.response.WidgetsItem
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

private val ShopBackend.loyalty: JsonObject get() = state.getAsJsonObject("loyalty")

/** The vouchers [customer] redeemed, oldest first; the stand-in keeps each redemption here. */
fun ShopBackend.redemptions(customer: JsonObject): List<JsonObject> =
    loyalty.getAsJsonArray("redemptions").map { it.asJsonObject }.filter { it["customer_id"].asInt == customer["id"].asInt }

private fun ShopBackend.earned(customer: JsonObject) =
    loyalty.getAsJsonArray("earned").map { it.asJsonObject }.filter { it["customer_id"].asInt == customer["id"].asInt }

/** The coins [customer] holds: every coin earned less every coin spent on a voucher. */
fun ShopBackend.coins(customer: JsonObject): Int = earned(customer).sumOf { it["coin"].asInt } - redemptions(customer).sumOf { it["coin"].asInt }

private fun coinText(coins: Int) = "%,d".format(java.util.Locale.US, coins).replace(',', '.')

/** GET loyalty/v1/customer-coin. */
internal fun ShopBackend.customerCoin(customer: JsonObject): MockResponse =
    json(200, tree(CustomerCoinResponse(CustomerCoinResponse.CoinData(coins(customer), coinText(coins(customer))))))

/** GET loyalty/v1/widgets/all: the page's widgets in seed order; a reward widget lists its products, with the stock left. */
internal fun ShopBackend.loyaltyWidgets(): MockResponse {
    val widgets = loyalty.getAsJsonArray("widgets").map { it.asJsonObject }.map { w ->
        val entries = w.getAsJsonArray("rewards")?.map { it.asJsonObject }.orEmpty().map { r ->
            val p = product(r["product_id"].asInt)
            LoyaltyEntriesItem(
                productId = p["id"].asInt, id = p["id"].asInt, name = p.text("name"), imageUrl = p.text("image"),
                coin = r["coin"].asInt, coinLabel = coinText(r["coin"].asInt) + " coins", quota = r["quota"].asInt,
                productStock = p["stock"].asInt, productActive = p["stock"].asInt > 0, status = if (p["stock"].asInt > 0) "REDEEMABLE" else "OUT_OF_STOCK",
            )
        }
        val tiers = w.getAsJsonArray("tiers")?.map { it.asJsonObject }.orEmpty().map { TierItem(it.text("key"), it.text("text")) }
        WidgetsItem(w.text("title"), w.text("type"), AllWidgetContent(entries = entries, tiers = tiers))
    }
    return json(200, data(tree(AllWidgetResponse(widgets))))
}

/** GET api/voucher/loyalty?pageIndex=&pageSize=: the vouchers on offer; one is redeemable while the customer's coins cover it. */
internal fun ShopBackend.loyaltyVouchers(customer: JsonObject, page: Int, size: Int): MockResponse {
    val all = loyalty.getAsJsonArray("vouchers").map { it.asJsonObject }
    val pageSize = size.coerceAtLeast(1)
    val shown = all.drop(page * pageSize).take(pageSize).map { v ->
        VoucherResponse.Data.VoucherLoyalty(
            coinAmount = v["coin_amount"].asInt, eligibleRedeemed = coins(customer) >= v["coin_amount"].asInt,
            voucherCode = v.text("code"), voucherDetail = v.text("detail"), voucherId = v["id"].asInt, voucherPeriod = v.text("period"),
        )
    }
    val pages = (all.size + pageSize - 1) / pageSize
    return json(200, tree(VoucherResponse(VoucherResponse.Data(loyalty.text("voucher_title"), shown),
        pagination = VoucherResponse.Pagination(pageIndex = page, pageSize = pageSize, totalElements = all.size, totalPages = pages))))
}

/** POST api/loyalty/redeem/voucher {voucher_id}: spends the voucher's coins (refused when the coins do not cover it) and keeps the redemption. */
internal fun ShopBackend.redeemVoucher(customer: JsonObject, request: JsonObject): MockResponse {
    val voucher = loyalty.getAsJsonArray("vouchers").map { it.asJsonObject }.firstOrNull { it["id"].asInt == request["voucher_id"]?.asInt }
        ?: return json(404, error("Voucher not found", 404))
    val price = voucher["coin_amount"].asInt
    if (coins(customer) < price) return json(400, error("Not enough coins for this voucher", 400))
    loyalty.getAsJsonArray("redemptions").add(JsonObject().apply {
        addProperty("customer_id", customer["id"].asInt); addProperty("voucher_id", voucher["id"].asInt)
        addProperty("code", voucher.text("code")); addProperty("coin", price); addProperty("title", voucher.text("detail"))
    })
    return json(200, tree(RedeemVoucherResponse(RedeemVoucherResponse.Data(coins(customer), customer["id"].asInt, price,
        "Voucher redeemed: " + voucher.text("detail"), voucher["id"].asInt))))
}

/** GET api/loyalty/customer-coin/history?pageIndex=&pageSize=: coins earned, then coins spent on vouchers, newest first. */
internal fun ShopBackend.coinHistory(customer: JsonObject, page: Int, size: Int): MockResponse {
    val rows = earned(customer).map { CoinHistoryResponse.CoinHistoryData("+" + coinText(it["coin"].asInt), it.text("date_time"), it.text("title"), title = it.text("title"), totalCoin = it["coin"].asInt, typeTrx = "EARN") } +
        redemptions(customer).map { CoinHistoryResponse.CoinHistoryData("-" + coinText(it["coin"].asInt), "", it.text("title"), title = it.text("title"), totalCoin = -it["coin"].asInt, typeTrx = "REDEEM") }
    val pageSize = size.coerceAtLeast(1)
    val newestFirst = rows.reversed()
    return json(200, tree(CoinHistoryResponse(newestFirst.drop(page * pageSize).take(pageSize),
        pagination = CoinHistoryResponse.Pagination(page, pageSize, rows.size, (rows.size + pageSize - 1) / pageSize))))
}

/** GET api/loyalty/virtual-hub: the hub the reward products ship from. */
internal fun ShopBackend.virtualHub(): MockResponse =
    json(200, tree(VirtualHubResponse(VirtualHubResponse.Data(loyalty["virtual_hub"].asInt))))

/**
 * GET api/loyalty/redeem-reward/get-available/{locationId}?tier=&pageIndex=&pageSize=: the rewards of a tier, cheapest first.
 * A tier with a max_coin offers the rewards up to it; the recommendation tier (no max_coin) those the customer's coins cover.
 */
internal fun ShopBackend.tierRewards(customer: JsonObject, url: okhttp3.HttpUrl): MockResponse {
    val tier = loyalty.getAsJsonArray("widgets").map { it.asJsonObject }.flatMap { it.getAsJsonArray("tiers")?.map { t -> t.asJsonObject }.orEmpty() }
        .firstOrNull { it.text("key") == url.queryParameter("tier") } ?: return json(404, error("No tier " + url.queryParameter("tier"), 404))
    val limit = tier["max_coin"]?.asInt ?: coins(customer)
    val rewards = loyalty.getAsJsonArray("tier_rewards").map { it.asJsonObject }.filter { it["coin"].asInt <= limit }.sortedBy { it["coin"].asInt }
    val page = url.queryParameter("pageIndex")?.toIntOrNull() ?: 0
    val size = (url.queryParameter("pageSize")?.toIntOrNull() ?: 10).coerceAtLeast(1)
    val entries = rewards.drop(page * size).take(size).map { r ->
        val p = product(r["product_id"].asInt)
        LoyaltyTierEntriesItem(
            id = p["id"].asInt, productId = p["id"].asInt, name = p.text("name"), imageUrl = p.text("image"), coin = r["coin"].asInt,
            coinLabel = coinText(r["coin"].asInt) + " coins", quota = r["quota"].asInt, productStock = p["stock"].asInt,
            productActive = p["stock"].asInt > 0, status = if (p["stock"].asInt > 0) "REDEEMABLE" else "OUT_OF_STOCK",
        )
    }
    return json(200, data(tree(TieringListItem(tier.text("text"), entries))))
}

/** GET api/loyalty/campaign-coupon/ongoing/banner: the ongoing campaign whose coupons are bought with coins. */
internal fun ShopBackend.campaignCoupon(): MockResponse = loyalty.getAsJsonObject("coupon").let { c ->
    json(200, tree(BackgroundCampaignResponse(BackgroundCampaignResponse.Data(c["coin"].asInt, c.text("content"), c.text("image"), false, c.text("link"), c.text("title")))))
}

/** POST api/loyalty/redeem/coupon {quantity}: spends quantity times the coupon's coins (refused when the coins do not cover them). */
internal fun ShopBackend.redeemCoupon(customer: JsonObject, request: JsonObject): MockResponse {
    val coupon = loyalty.getAsJsonObject("coupon")
    val quantity = request["quantity"]?.asInt ?: 0
    if (quantity < 1) return json(400, error("Choose at least one coupon", 400))
    val price = quantity * coupon["coin"].asInt
    if (coins(customer) < price) return json(400, error("Not enough coins for $quantity coupons", 400))
    loyalty.getAsJsonArray("redemptions").add(JsonObject().apply {
        addProperty("customer_id", customer["id"].asInt); addProperty("coupons", quantity)
        addProperty("coin", price); addProperty("title", "$quantity x " + coupon.text("title"))
    })
    return json(200, tree(RedeemCampaignResponse(RedeemCampaignResponse.Data("$quantity x ${coupon.text("title")} redeemed", true))))
}
