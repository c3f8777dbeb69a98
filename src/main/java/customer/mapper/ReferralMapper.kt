/*
 * Copies each field of a nullable ReferralNetworkModel one-to-one into a ReferralDataModel, with
 * no defaults applied.
 */
package customer.mapper

import com.fendavel.shop.data.customer.model.ReferralDataModel
import com.fendavel.shop.data.customer.network.model.response.ReferralNetworkModel

class ReferralMapper {

    /**
     * Never returns null: a null input gives a ReferralDataModel built with null for every field,
     * while a non-null value of another type throws ClassCastException at the cast.
     */
    fun map(data: Any?): Any {
        val response = data as ReferralNetworkModel?
        return ReferralDataModel(
            id = response?.id,
            imageUrl = response?.imageUrl,
            thumbnailUrl = response?.thumbnailUrl,
            referralPageUrl = response?.referralPageUrl,
            point = response?.point,
            title = response?.title,
            message = response?.message,
            tooltipTitle = response?.tooltipTitle,
            tooltipMessage = response?.tooltipMessage,
            bannerTitle = response?.bannerTitle,
            bannerMessage = response?.bannerMessage,
            url = response?.url
        )
    }


}
