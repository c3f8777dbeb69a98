/*
 * Copies a campaign product detail response into the flash sale detail data model, with one entry
 * per flash sale and its nested quota copied alongside it.
 */
package app.campaign.mapper

import com.fendavel.shop.data.campaign.model.FlashSaleDetailDataModel
import com.fendavel.shop.data.campaign.network.model.response.GetCampaignPdpResponse

/**
 * A null campaignPdpResponse or a null flashSale list yields an empty flash sale list, and the
 * other fields pass through unchanged without defaults, so their nullability follows the response
 * types; quota is read without a null check, so the response type declares it non-null.
 */
fun GetCampaignPdpResponse.toFlashSaleDetailDataModel(): FlashSaleDetailDataModel = FlashSaleDetailDataModel(
    flashSalePdpData = FlashSaleDetailDataModel.FlashSalePdpData(
        flashSale = this.campaignPdpResponse?.flashSale?.map { flashSale ->
            FlashSaleDetailDataModel.FlashSalePdpData.FlashSale(
                campaignIds = flashSale.campaignIds,
                discountPercentage = flashSale.discountPercentage,
                endTime = flashSale.endTime,
                serverTime = flashSale.serverTime,
                finalPrice = flashSale.finalPrice,
                flashSaleDetailId = flashSale.flashSaleDetailId,
                flashSaleId = flashSale.flashSaleId,
                inventoryDiscountId = flashSale.inventoryDiscountId,
                isReminded = flashSale.isReminded,
                originalPrice = flashSale.originalPrice,
                quota = FlashSaleDetailDataModel.FlashSalePdpData.FlashSale.Quota(
                    originalQuota = flashSale.quota.originalQuota,
                    quotaAllCurrent = flashSale.quota.quotaAllCurrent,
                    quotaDaily = flashSale.quota.quotaDaily,
                    quotaDailyCurrent = flashSale.quota.quotaDailyCurrent,
                    usagesAll = flashSale.quota.usagesAll,
                    usagesDailyPerUser = flashSale.quota.usagesDailyPerUser,
                ),
                startTime = flashSale.startTime
            )
        }.orEmpty()
    )
)
