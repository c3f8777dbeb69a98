/*
 * Converts a DetailCardResponse into a DetailCardDataModel in which this mapper leaves no field
 * null: missing strings become empty and a missing default-card flag becomes false.
 */
package payment.mapper

import app.discount2.Converter2
import com.fendavel.shop.data.payment.model.DetailCardDataModel
import com.fendavel.shop.data.payment.network.model.response.DetailCardResponse
import extensions.toIntOrDefault

class DetailCardMapper : Converter2<DetailCardResponse, DetailCardDataModel> {
    override fun convert(i: DetailCardResponse): DetailCardDataModel {
        // The payment channel id is the one field not copied as is; it goes through the
        // toIntOrDefault extension, and midtransSkipThreeDsToken is the extra field
        // CreateCardMapper lacks.
        return DetailCardDataModel(
            bank = i.bank.orEmpty(),
            cardImageUrl = i.cardImageUrl.orEmpty(),
            cardKey = i.cardKey.orEmpty(),
            cardNumber = i.cardNumber.orEmpty(),
            defaultCard = i.defaultCard ?: false,
            midtransToken = i.midtransToken.orEmpty(),
            paymentChannelId = i.paymentChannelId.toIntOrDefault(),
            paymentGateway = i.paymentGateway.orEmpty(),
            token = i.token.orEmpty(),
            type = i.type.orEmpty(),
            validityPeriod = i.validityPeriod.orEmpty(),
            xenditToken = i.xenditToken.orEmpty(),
            midtransSkipThreeDsToken = i.midtransSkipThreeDsToken.orEmpty()
        )
    }
}
