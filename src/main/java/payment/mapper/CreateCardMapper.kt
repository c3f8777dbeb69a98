/*
 * Copies all twelve fields of a CreateCardResponse, from bank and card details to the Midtrans and
 * Xendit tokens, into a CreateCardDataModel without defaulting any of them. Unlike
 * DetailCardMapper it passes values through unchanged and has no Midtrans skip-3DS token.
 */
package payment.mapper

import app.discount2.Converter2
import com.fendavel.shop.data.payment.model.CreateCardDataModel
import com.fendavel.shop.data.payment.network.model.response.CreateCardResponse

class CreateCardMapper : Converter2<CreateCardResponse, CreateCardDataModel> {
    override fun convert(i: CreateCardResponse): CreateCardDataModel {
        return CreateCardDataModel(
            bank = i.bank,
            cardImageUrl = i.cardImageUrl,
            cardKey = i.cardKey,
            cardNumber = i.cardNumber,
            defaultCard = i.defaultCard,
            midtransToken = i.midtransToken,
            paymentChannelId = i.paymentChannelId,
            paymentGateway = i.paymentGateway,
            token = i.token,
            type = i.type,
            validityPeriod = i.validityPeriod,
            xenditToken = i.xenditToken
        )
    }
}
