package mapper

import app.activitysheet.PwpContent
import app.customer.address.HomePwpUiModel
import com.fendavel.shop.data.campaign.model.PwpCampaignDataModel

/** The purchase-with-purchase campaign as the home and list screens show it; no content gives an empty list. */
fun mapToPwpModel(data: PwpCampaignDataModel): HomePwpUiModel = HomePwpUiModel(
    title = data.title,
    backgroundUrl = data.backgroundUrl,
    content = data.content.orEmpty().map { item ->
        PwpContent(
            discountPercentage = item.discountPercentage,
            discountPrice = item.discountPrice,
            fmtDiscountPrice = item.fmtDiscountPrice,
            fmtMinimumPayment = item.fmtMinimumPayment,
            fmtPrice = item.fmtPrice,
            globalCampaignLimit = item.globalCampaignLimit,
            globalCampaignLimitPerDay = item.globalCampaignLimitPerDay,
            imageUrl = item.imageUrl,
            isEligible = item.isEligible,
            limit = item.limit,
            minimumPayment = item.minimumPayment,
            price = item.price,
            productId = item.productId,
            productName = item.productName,
            pwpCampaignId = item.pwpCampaignId,
            quotaCampaign = item.quotaCampaign,
            quotaPerDay = item.quotaPerDay,
            sku = item.sku,
            note = item.note,
            limitQuantity = item.limitQuantity,
            categoryName = item.categoryName,
            categoryIds = item.categoryIds,
            globalCampaignQty = item.globalCampaignQty,
            globalCampaignQtyPerDay = item.globalCampaignQtyPerDay,
            quantity = item.quantity,
            pwpRuleID = item.pwpRuleID,
            showTooltip = item.showTooltip,
            campaignName = data.title,
        )
    }
)
