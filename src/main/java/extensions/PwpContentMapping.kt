package extensions

import app.activitysheet.PwpContent
import com.fendavel.shop.data.campaign.network.model.response.Content

/** A PWP card's product as the campaign offer the product detail opens with. */
fun PwpContent.toContent(): Content = Content(
    discountPercentage = discountPercentage,
    discountPrice = discountPrice,
    fmtDiscountPrice = fmtDiscountPrice,
    fmtMinimumPayment = fmtMinimumPayment,
    fmtPrice = fmtPrice,
    globalCampaignLimit = globalCampaignLimit,
    globalCampaignLimitPerDay = globalCampaignLimitPerDay,
    imageUrl = imageUrl,
    isEligible = isEligible,
    limit = limit,
    minimumPayment = minimumPayment,
    price = price,
    productId = productId,
    productName = productName,
    pwpCampaignId = pwpCampaignId,
    quotaCampaign = quotaCampaign,
    quotaPerDay = quotaPerDay,
    sku = sku,
    productDiscountStock = productDiscountStock,
    note = note,
    isNoteEligible = isNoteEligible,
    limitQuantity = limitQuantity,
    categoryName = categoryName,
    categoryIDs = categoryIds,
    globalCampaignQty = globalCampaignQty,
    globalCampaignQtyPerDay = globalCampaignQtyPerDay,
    quantity = quantity,
    pwpRuleID = pwpRuleID,
)
