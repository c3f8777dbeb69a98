/*
 * Wraps MidtransService card-registration and token calls as Result values, and every request
 * carries the client key from MidtransKeyProvider. Registration hands its response and the
 * card-register mapper to the inherited getResultCatch. Both token calls return the raw
 * MidtransTokenResponse. A token can be requested in two ways: from card details plus CVV, or from
 * a saved token id plus CVV.
 */
package payment.card.repository

import app.network.base.BaseRepository
import app.payment.MidtransApi
import com.fendavel.shop.data.payment.model.MidtransCardRegisterDataModel
import com.fendavel.shop.data.payment.network.model.response.MidtransTokenResponse
import com.fendavel.shop.data.payment.network.service.MidtransService
import payment.mapper.MidtransCardRegisterMapper
import payment.midtrans.MidtransKeyProvider

class MidtransRepositoryImpl(
    private val midtransKey: MidtransKeyProvider,
    private val midtransService: MidtransService,
    private val midtransCardRegisterMapper: MidtransCardRegisterMapper
) : BaseRepository(), MidtransApi {

    override suspend fun registerMidtransCard(
        maskedCard: String,
        expiryMonth: String,
        expiryYear: String
    ): Result<MidtransCardRegisterDataModel> {
        return getResultCatch(midtransCardRegisterMapper) {
            // The key is read through the provider's property on each request rather than stored
            // at construction, so the value current at call time is the one sent.
            this.midtransService.getCardRegister(
                cardNumber = maskedCard,
                cardExpMonth = expiryMonth,
                cardExpYear = expiryYear,
                clientKey = midtransKey.key
            )
        }
    }

    override suspend fun getMidtransTokenWithCard(
        cvv: String,
        maskedCard: String?,
        expiryMonth: String?,
        expiryYear: String?
    ): Result<MidtransTokenResponse> {
        // Both the key and the service call are inside the try, so any Throwable from either
        // becomes a failure. The response is returned unmapped.
        return try {
            Result.success(
                midtransService.getToken(
                    midtransKey.key, cvv,
                    maskedCard.orEmpty(), expiryMonth.orEmpty(), expiryYear.orEmpty()
                )
            )
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

    /**
     * This call takes a saved token id and the CVV instead of the card number.
     */
    override suspend fun requestMidtransToken(
        tokenId: String,
        cvv: String?
    ): Result<MidtransTokenResponse> {
        return getResultCatch {
            // A null cvv is sent as an empty string. This getToken overload takes three arguments
            // instead of the five used for card details, and no mapper is passed to
            // getResultCatch.
            midtransService.getToken(midtransKey.key, cvv.orEmpty(), tokenId)
        }
    }
}
