// Stand-in backend (see ShopBackend.kt): the cart and the order calculation from it.
package backend

import com.fendavel.shop.data.campaign.network.model.response.GetPromoVoucherListResponse
import com.fendavel.shop.data.campaign.network.model.response.VoucherListDataResponse
import com.fendavel.shop.data.campaign.network.model.response.VoucherResponse
import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.network.response.Cart
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.cart.network.response.PriceComponent
import com.fendavel.shop.data.orderdata.network.response.OrderCalculateNetworkModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** The customer's cart lines: id, product_id, qty (and loyalty: true for a reward product, paid in coins). */
internal fun ShopBackend.cart(customer: JsonObject): JsonArray =
    customer.getAsJsonArray("cart") ?: JsonArray().also { customer.add("cart", it) }

/** The lines paid in rupiah (reward lines aside). */
internal fun ShopBackend.cartLines(customer: JsonObject) = cart(customer).map { it.asJsonObject }.filter { it["loyalty"]?.asBoolean != true }.map { product(it["product_id"].asInt) to it }

/** The reward products in the cart, each with its coin price from the loyalty rewards (seed loyalty.widgets[].rewards). */
private fun ShopBackend.rewardLines(customer: JsonObject) = cart(customer).map { it.asJsonObject }.filter { it["loyalty"]?.asBoolean == true }.map { line ->
    val reward = state.getAsJsonObject("loyalty").getAsJsonArray("widgets").flatMap { it.asJsonObject.getAsJsonArray("rewards")?.map { r -> r.asJsonObject }.orEmpty() }
        .first { it["product_id"] == line["product_id"] }
    Triple(product(line["product_id"].asInt), line, reward)
}

private fun coinsText(coins: Int) = "%,d".format(java.util.Locale.US, coins).replace(',', '.')

internal fun ShopBackend.priceComponent(p: JsonObject, qty: Int) = PriceComponent(
    0, 0, p["price"].asInt, qty, p.text("name"), "NORMAL", "", "", rupiah(p["price"].asInt),
)

/** A product's width, height and length in cm. */
internal fun size(p: JsonObject) = p.getAsJsonArray("size").map { it.asInt }

internal fun ShopBackend.cartInfo(customer: JsonObject): CartInfoModel {
    val lines = cartLines(customer)
    val rewards = rewardLines(customer)
    val coins = rewards.sumOf { (_, line, r) -> r["coin"].asInt * line["qty"].asInt }
    val covered = coins <= coins(customer)
    return CartInfoModel(
        id = customer["id"].asInt,
        carts = lines.map { (p, line) ->
            Cart(
                id = line["id"].asInt, productId = p["id"].asInt, productName = p.text("name"), productImage = p.text("image"),
                productPrice = p["price"].asString, productQuantity = line["qty"].asInt, productStock = p["stock"].asInt,
                productActive = true, inventoryActive = true, limitQuantity = p["stock"].asInt, isNoteEligible = false,
                priceComponents = listOf(priceComponent(p, line["qty"].asInt)),
                productWeight = p["weight"].asDouble, productVolume = size(p).reduce(Int::times).toDouble(),
                productWidth = size(p)[0].toString(), productHeight = size(p)[1].toDouble(), productLength = size(p)[2].toDouble(),
            )
        },
        totalPrice = lines.sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt }.toString(),
        loyaltyCart = rewards.map { (p, line, r) ->
            val coin = r["coin"].asInt * line["qty"].asInt
            // The line's coins count (progress) while the customer's balance covers every reward in the cart.
            Loyalty(
                coin = r["coin"].asInt, coinLabel = coinsText(r["coin"].asInt) + " coins", coinProgress = if (covered) coin else 0, coinProgressLabel = coinsText(coin) + " coins",
                id = line["id"].asInt, imageUrl = p.text("image"), locationId = line["location_id"]?.asInt ?: 0, name = p.text("name"), productActive = p["stock"].asInt > 0,
                productId = p["id"].asInt, productQuantity = line["qty"].asInt, productStock = p["stock"].asInt, quota = r["quota"].asInt, status = "REDEEMABLE",
            )
        },
        totalPriceAstroCoin = coins, totalPriceAstroCoinFmt = coinsText(coins),
        promoCode = cartVoucher(customer)?.text("code").orEmpty(), voucherId = cartVoucher(customer)?.get("id")?.asString.orEmpty(),
        voucherDetail = cartVoucher(customer)?.text("detail").orEmpty(),
    )
}

/** POST api/cart adds product_quantity to the line; PUT api/cart sets it (0 removes). Never past the stock. */
internal fun ShopBackend.changeCart(customer: JsonObject, request: JsonObject, adding: Boolean): MockResponse {
    val p = state.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asString == request.text("product_id") }
        ?: return json(404, error("no product ${request.text("product_id")}", 404))
    // A reward product (is_loyalty_product) is a line of its own, paid in coins.
    val reward = request["is_loyalty_product"]?.takeUnless { it.isJsonNull }?.asBoolean == true
    // The modifier options chosen with it (modifierVariantIds) make a line of their own.
    val modifiers = (request["modifier_variant_ids"] ?: request["modifierVariantIds"])?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    val line = cart(customer).map { it.asJsonObject }
        .firstOrNull { it["product_id"] == p["id"] && (it["loyalty"]?.asBoolean == true) == reward && (it["modifiers"] ?: JsonArray()) == modifiers }
    val asked = request.text("product_quantity").toIntOrNull() ?: 0
    val qty = if (adding) (line?.get("qty")?.asInt ?: 0) + asked else asked
    when {
        qty < 0 || (adding && asked <= 0) -> return json(422, error("quantity must be positive", 422))
        qty > p["stock"].asInt -> return json(422, error("only ${p["stock"].asInt} left of ${p.text("name")}", 422))
        qty == 0 -> line?.let { cart(customer).remove(it) }
        line != null -> line.addProperty("qty", qty)
        else -> cart(customer).add(JsonObject().apply {
            addProperty("id", (cart(customer).maxOfOrNull { it.asJsonObject["id"].asInt } ?: 0) + 1)
            add("product_id", p["id"]); addProperty("qty", qty)
            if (modifiers.size() > 0) add("modifiers", modifiers)
            if (reward) { addProperty("loyalty", true); addProperty("location_id", request.text("loyalty_location_id").ifEmpty { request.text("loyalty_locationId") }.toIntOrNull() ?: 0) }
        })
    }
    return json(200, tree(ATCDataModel(
        locationId = state.getAsJsonObject("guest_mode")["location_id"].asInt, productId = p["id"].asInt, productImageUrl = p.text("image"), productName = p.text("name"), productPrice = p["price"].asString,
        priceComponents = listOf(com.fendavel.shop.data.cart.model.PriceComponent(
            p.text("name"), "NORMAL", 0, "", 0, "", p["price"].asInt, rupiah(p["price"].asInt), qty,
        )),
        productPriceAstroCoin = "0", productQuantity = qty, productStock = p["stock"].asInt, pwpCampaignId = 0, isShowBottomSheet = false,
        productDiscountStock = 0, note = null, isNoteEligible = false, limitQuantity = p["stock"].asInt,
        productInventoryDiscountNextTierFmt = "", pwpType = "", bottomSheetNextPage = "",
    )))
}

/** POST api/order/calculate: the cart lines of product_ids (all when none), shipping, refund points used up to the balance, and the cart's voucher. */
internal fun ShopBackend.calculate(customer: JsonObject, request: JsonObject): MockResponse {
    val ids = request.getAsJsonArray("product_ids")?.map { it.asInt }.orEmpty()
    val items = cartLines(customer).filter { ids.isEmpty() || it.first["id"].asInt in ids }.sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt }
    if (items == 0) return json(422, error("the cart is empty", 422))
    // A chosen delivery option (timing_type + timing_name) is priced as its delivery-option answer prices it, and kept as the customer's.
    val delivery = request.text("timing_type").takeIf { it.isNotEmpty() }?.let { type ->
        deliveryFee(type, request.text("timing_name"), items) ?: return json(422, error("delivery ${request.text("timing_name")} is not available", 422))
    }
    if (delivery != null) customer.add("delivery", JsonObject().apply { addProperty("timing_type", request.text("timing_type")); addProperty("timing_name", request.text("timing_name")) })
    val shipping = delivery?.toDouble() ?: state["shipping_fee"].asDouble
    val points = minOf(request.text("order_point_used").toIntOrNull() ?: 0, refundBalance(customer), items)
    // The voucher asked for takes its discount while it is the cart's voucher.
    val voucher = request.text("order_voucher_id")
    val applied = cartVoucher(customer)?.takeIf { it["id"].asString == voucher }
    val discount = minOf(applied?.get("discount")?.asInt ?: 0, items)
    return json(200, tree(OrderCalculateNetworkModel(
        shippingCost = shipping, totalShippingCost = shipping, totalPointUsed = points, totalRefundPointUsed = points.toDouble(),
        voucherError = if (voucher.isEmpty() || voucher == "0" || applied != null) "" else "Voucher $voucher is not available",
        voucherDiscount = discount.toDouble(),
        totalPayment = items + shipping - points - discount + platformFeeOf(customer, request.text("order_payment_code")),
    )))
}

/** POST promo/v1/voucher-list: the shop's vouchers, eligible when the cart's total reaches the voucher's minimum. */
internal fun ShopBackend.voucherList(customer: JsonObject): MockResponse {
    val total = cartLines(customer).sumOf { (p, line) -> p["price"].asInt * line["qty"].asInt }
    val (eligible, ineligible) = state.getAsJsonArray("vouchers").map { it.asJsonObject }.partition { total >= it["minimum"].asInt }
    fun voucher(v: JsonObject) = VoucherResponse(
        voucherId = v["id"].asInt, voucherCode = v.text("code"), voucherDetail = v.text("detail"),
        voucherPeriod = v.text("period"), voucherMinimum = rupiah(v["minimum"].asInt),
    )
    return json(200, tree(GetPromoVoucherListResponse(VoucherListDataResponse(eligibleVouchers = eligible.map(::voucher), inEligibleVouchers = ineligible.map(::voucher),
        promoVoucher = com.fendavel.shop.data.campaign.network.model.response.PromoVoucherResponse(customer["voucher"]?.asString.orEmpty())))))
}

/** POST api/customer-address/customer-gift: the gift's sender and message for one of the customer's addresses, kept until her next order takes it. */
internal fun ShopBackend.saveCustomerGift(customer: JsonObject, request: JsonObject): MockResponse {
    val addressId = request["customer_address_id"]?.asInt ?: 0
    if (addresses(customer).none { it["id"].asInt == addressId }) return json(422, error("address $addressId is not the customer's", 422))
    val gift = JsonObject().apply {
        addProperty("id", (customer.getAsJsonObject("gift")?.get("id")?.asInt ?: 0) + 1); addProperty("customer_address_id", addressId)
        addProperty("sender_name", request.text("sender_name")); addProperty("gift_notes", request.text("gift_notes"))
    }
    customer.add("gift", gift)
    return json(200, data(gift))
}
