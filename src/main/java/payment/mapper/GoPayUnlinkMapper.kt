/*
 * Copies the six fields of a GoPay unlink response, account id and status, channel response code
 * and message, payment type and status code, into a GoPayUnlinkDataModel without changing or
 * defaulting any of them.
 */
package payment.mapper

import app.discount2.Converter2
import com.fendavel.shop.data.payment.model.GoPayUnlinkDataModel
import com.fendavel.shop.data.payment.network.model.response.GoPayUnlinkResponse

class GoPayUnlinkMapper : Converter2<GoPayUnlinkResponse, GoPayUnlinkDataModel> {
    override fun convert(i: GoPayUnlinkResponse): GoPayUnlinkDataModel {
        return GoPayUnlinkDataModel(
            accountId = i.accountId,
            accountStatus = i.accountStatus,
            channelResponseCode = i.channelResponseCode,
            channelResponseMessage = i.channelResponseMessage,
            paymentType = i.paymentType,
            statusCode = i.statusCode
        )
    }
}
