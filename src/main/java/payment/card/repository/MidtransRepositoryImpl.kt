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

    /**
     * The Midtrans key is fetched on every call, so it is not cached in this repository.
     */
    override suspend fun getCardRegister(
        authToken: String,
        clientKey: String,
        cardRegisterRawData: String
    ): Result<MidtransCardRegisterDataModel> {
        return getResultCatchMapped(midtransCardRegisterMapper) {
            this.midtransService.getCardRegister(
                authToken = authToken,
                clientKey = clientKey,
                registeredCardRawData = cardRegisterRawData,
                midtransKey = midtransKey.getKey()
            )
        }
    }

    /**
     * These four string arguments are passed by position after the key. Reordering them still
     * compiles but sends the wrong values.
     */
    override suspend fun getToken(
        clientKey: String,
        tokenId: String,
        secureCode: String,
        cardSignature: String
    ): Result<MidtransTokenResponse> {
        // Both getKey() and the service call are inside the try, so any Throwable from either
        // becomes a failure. The response is returned unmapped.
        return try {
            Result.success(
                midtransService.getToken(
                    midtransKey.getKey(), clientKey,
                    tokenId, secureCode, cardSignature
                )
            )
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

    /**
     * This overload takes a raw card number instead of a token id, secure code and signature.
     */
    override suspend fun getToken(
        clientKey: String,
        cardNumber: String
    ): Result<MidtransTokenResponse> {
        return getResultCatch {
            midtransService.getToken(midtransKey.getKey(), clientKey, cardNumber)
        }
    }
}
