/*
 * Copies the account status and authorization URL of a GoPay linking response into a
 * GoPayLinkingDataModel unchanged.
 */
package payment.mapper

import app.discount2.Converter2
import com.fendavel.shop.data.payment.model.GoPayLinkingDataModel
import com.fendavel.shop.data.payment.network.model.response.GoPayLinkingResponse

class GoPayLinkingMapper : Converter2<GoPayLinkingResponse, GoPayLinkingDataModel> {
    override fun convert(i: GoPayLinkingResponse): GoPayLinkingDataModel {
        return GoPayLinkingDataModel(
            accountStatus = i.accountStatus,
            authorizationUrl = i.authorizationUrl
        )
    }
}
