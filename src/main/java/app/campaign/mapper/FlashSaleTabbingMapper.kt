/*
 * Maps a flash sale tabbing response into one tabbing data model per list entry, converting ids to
 * Int and times to Long through the zero-default helpers.
 */
package app.campaign.mapper

import com.fendavel.shop.data.campaign.model.FlashSaleTabbingDataModel
import com.fendavel.shop.data.campaign.network.model.response.FlashSaleTabbingResponse
import extensions.toIntOrZero
import extensions.toLongOrZero

class FlashSaleTabbingMapper {
    /**
     * A null input, a null list and a wrong type are handled differently: the first two end as an
     * empty list through the elvis, while the third throws at the cast.
     */
    fun toFlashSaleTabbingDataModels(input: Any?): List<FlashSaleTabbingDataModel> = (input as FlashSaleTabbingResponse.Data?)?.flashSaleTabbingMapper() ?: emptyList<FlashSaleTabbingDataModel>()

    /**
     * Returns null rather than an empty list so that the caller's elvis supplies the default;
     * campaignIds are kept as given, not joined.
     */
    private fun FlashSaleTabbingResponse.Data?.flashSaleTabbingMapper(): List<FlashSaleTabbingDataModel>? {
        return this?.list?.map {
            FlashSaleTabbingDataModel(
                flashSaleId = it.flashSaleId.toIntOrZero(),
                flashSaleDetailId = it.flashSaleDetailId.toIntOrZero(),
                campaignIds = it.campaignIds.orEmpty(),
                startTime = it.startTime.toLongOrZero(),
                serverTime = it.serverTime.toLongOrZero(),
                endTime = it.endTime.toLongOrZero()
            )
        }
    }
}
