/*
 * Copies a referral response's message and URL into its model; unlike the other order mappers
 * here, nulls pass through.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.model.ShareReferralDataModel
import com.fendavel.shop.data.orderdata.network.response.ShareReferralNetworkModel

class ShareReferralMapper : Mapper<ShareReferralNetworkModel?, ShareReferralDataModel> {
    override fun map(input: ShareReferralNetworkModel?): ShareReferralDataModel =
        ShareReferralDataModel(message = input?.message, url = input?.url)
}
