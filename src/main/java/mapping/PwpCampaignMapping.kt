/*
 * Copies a purchase-with-purchase response into the campaign data model. It keeps the title and
 * background and rebuilds each content item.
 */
package mapping

import com.fendavel.shop.data.campaign.model.PwpCampaignDataModel
import com.fendavel.shop.data.campaign.model.PwpContentV1
import com.fendavel.shop.data.campaign.network.model.response.PwpV1Response

/**
 * The purchase-with-purchase campaign of the response's data, each item copied field by field.
 */
fun PwpV1Response.toPwpCampaignDataModel() = PwpCampaignDataModel(
    title = data.title,
    backgroundUrl = data.backgroundUrl,
    content = data.content?.map {
        // A null content list stays null and does not become an empty list.
        with(it) {
            // The arguments are positional, so their order must match PwpContentV1's constructor.
            // Two fields of the same type swapped by mistake would still compile.
            PwpContentV1(
                discountPercentage, discountPrice, fmtDiscountPrice, fmtMinimumPayment, fmtPrice,
                globalCampaignLimit, globalCampaignLimitPerDay, imageUrl, isEligible, limit,
                minimumPayment, price, productId, productName, pwpCampaignId, quotaCampaign,
                quotaPerDay, sku, productDiscountStock, note, isNoteEligible, limitQuantity,
                categoryName, categoryIds, globalCampaignQty, globalCampaignQtyPerDay, quantity,
                pwpRuleID, type, showTooltip
            )
        }
    }
)
