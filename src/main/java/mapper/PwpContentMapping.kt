package mapper

import app.activitysheet.PwpContent
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType

/** A home PWP card back as the campaign offer the product page is opened with. */
fun PwpContent.toCampaignContent(): Content = Content(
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
    type = PwpType.PWP.name
)
