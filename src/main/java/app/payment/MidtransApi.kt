package app.payment

import com.fendavel.shop.data.payment.model.MidtransCardRegisterDataModel
import com.fendavel.shop.data.payment.network.model.response.MidtransTokenResponse

/**
 * Amounts are passed as String. A null nullable argument is sent as absent.
 */
interface MidtransApi {
    suspend fun requestMidtransToken(
        grossAmount: String,
        paymentStatusExpired: String?
    ): Result<MidtransTokenResponse>

    suspend fun getMidtransTokenWithCard(
        grossAmount: String,
        paymentStatusExpired: String?,
        paymentBrand: String?,
        xcoffee: String?
    ): Result<MidtransTokenResponse>

    /**
     * Card name, number and expiry are passed as plain strings.
     */
    suspend fun registerMidtransCard(
        ccName: String,
        ccNumber: String,
        ccExp: String
    ): Result<MidtransCardRegisterDataModel>
}
