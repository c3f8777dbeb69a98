/*
 * Copies a Midtrans card registration response into a MidtransCardRegisterDataModel, carrying the
 * status code, masked card number, transaction id and saved token id across unchanged, with no
 * null handling of its own.
 */
package payment.mapper

import app.discount2.Converter2
import com.fendavel.shop.data.payment.model.MidtransCardRegisterDataModel
import com.fendavel.shop.data.payment.network.model.response.MidtransCardRegisterResponse

class MidtransCardRegisterMapper : Converter2<MidtransCardRegisterResponse, MidtransCardRegisterDataModel> {
    override fun convert(i: MidtransCardRegisterResponse): MidtransCardRegisterDataModel {
        return MidtransCardRegisterDataModel(
            statusCode = i.statusCode,
            maskedCard = i.maskedCard,
            transactionId = i.transactionId,
            savedTokenId = i.savedTokenId
        )
    }
}
