package app.payment

import com.fendavel.shop.data.payment.model.MidtransCardRegisterDataModel
import com.fendavel.shop.data.payment.network.model.response.MidtransTokenResponse

/**
 * Card values are passed as String; a null token value is sent as empty.
 */
interface MidtransApi {
    suspend fun requestMidtransToken(
        tokenId: String,
        cvv: String?
    ): Result<MidtransTokenResponse>

    suspend fun getMidtransTokenWithCard(
        cvv: String,
        maskedCard: String?,
        expiryMonth: String?,
        expiryYear: String?
    ): Result<MidtransTokenResponse>

    /**
     * Card number and expiry are passed as plain strings.
     */
    suspend fun registerMidtransCard(
        maskedCard: String,
        expiryMonth: String,
        expiryYear: String
    ): Result<MidtransCardRegisterDataModel>
}
