/*
 * Makes sure a saved card has Midtrans tokens and stores them on the back end. If the card has no
 * token yet, it registers the card with Midtrans and posts a success or error metric. It then
 * obtains a second token and parses the numeric card id from cardKey. Finally it sends both tokens
 * to cardRepository. Each failed step ends the call with false instead of throwing.
 */
package app.payment.card

import app.payment.CardApi
import app.payment.MidtransApi
import app.payment.PaymentApi
import app.payment.model.AddCardRequest
import com.fendavel.shop.data.payment.model.DetailCardDataModel
import com.fendavel.shop.data.payment.model.MidtransCardRegisterDataModel
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsTagParam
import com.fendavel.shop.data.payment.network.model.param.UpdateMidtransTokenParam
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateMidtransTokenUseCase @Inject constructor(
    internal val ioDispatcher: CoroutineDispatcher,
    val midtransRepository: MidtransApi,
    val cardRepository: CardApi,
    private val paymentRepository: PaymentApi,
) {

    /**
     * Runs entirely on ioDispatcher, and the result is true only when every step succeeds and the
     * back-end update itself returns true.
     */
    suspend operator fun invoke(cardData: DetailCardDataModel, request: AddCardRequest): Boolean =
        withContext(ioDispatcher) {
            // This starts as the stored token and is replaced by the registration's savedTokenId
            // only when it is blank.
            var token = cardData.midtransToken

            // get token and check error
            if (token.isBlank()) {
                // The month is the first two characters of validityPeriod, so "08/27" gives "08";
                // slice(0..1) throws on a period shorter than two characters.
                val resSaveCard = midtransRepository.registerMidtransCard(
                    maskedCard = request.cardNumber,
                    expiryMonth = request.validityPeriod.slice(0..1),
                    expiryYear = formatExpiryYear(request.validityPeriod)
                )
                // lacak error register
                val isSuccessSave = resSaveCard.isSuccess &&
                    (resSaveCard.getOrNull()?.statusCode ?: 0) == 200
                // The metric is posted before the early return, so failed registrations are
                // tracked too; a missing body counts as statusCode 0 and therefore as a failure.
                postMidtransRegisterMetrics(resSaveCard, isSuccess = isSuccessSave)
                if (!isSuccessSave) {
                    return@withContext false
                }
                // A null savedTokenId leaves an empty token, which is still sent on.
                token = resSaveCard.getOrNull()?.savedTokenId.orEmpty()
            }

            // With no stored skip-3DS token, the new token is built from the full card details;
            // otherwise it comes from the saved token plus cvv.
            val resMidtransToken =
                if (cardData.midtransSkipThreeDsToken.isEmpty()) {
                    midtransRepository.getMidtransTokenWithCard(
                        cvv = request.cvv,
                        maskedCard = request.cardNumber,
                        expiryMonth = request.validityPeriod.slice(0..1),
                        expiryYear = formatExpiryYear(request.validityPeriod)
                    )
                } else {
                    midtransRepository.requestMidtransToken(
                        tokenId = token,
                        cvv = request.cvv,
                    )
                }

            // get token from midtrans
            if (resMidtransToken.isFailure) {
                return@withContext false
            }

            // The id is the part after the first "_", e.g. "card_42" gives 42; with no "_" the
            // whole key is parsed, and a non-numeric id gives false.
            val cardId = cardData.cardKey.substring(
                startIndex = cardData.cardKey.indexOf("_") + 1,
                endIndex = cardData.cardKey.length
            ).toIntOrNull() ?: return@withContext false
            // A successful response with a null tokenId stores an empty skip-3DS token.
            val updateToken = UpdateMidtransTokenParam(
                id = cardId,
                cardNumber = request.cardNumber,
                midtransToken = token,
                midtransSkipThreeDsAuthentication = resMidtransToken.getOrNull()?.tokenId.orEmpty()
            )

            // simpan token ke back end
            val updateMidtransTokenRes = cardRepository.updateMidtransToken(updateToken)
            // A failed update is reported as false rather than rethrown.
            updateMidtransTokenRes.getOrDefault(false)
        }

    private suspend fun postMidtransRegisterMetrics(
        resource: Result<MidtransCardRegisterDataModel>,
        isSuccess: Boolean,
    ) =
        run {
            // Only the metric name depends on the outcome; paymentType is always "CC".
            val trackingType =
                if (isSuccess) "app.midtrans.card.register.success"
                else "app.midtrans.card.register.error"
            paymentRepository.getPaymentMetrics(
                PaymentMetricsParam(
                    metricsTag = PaymentMetricsTagParam(
                        metricName = trackingType,
                        paymentType = "CC"
                    ),
                    log = if (isSuccess) {
                        // On success the whole Result is logged.
                        resource
                    } else {
                        // On failure, a plain Throwable stands in when the Result holds no
                        // exception.
                        resource.exceptionOrNull() ?: Throwable()
                    }
                )
            )
        }

    // "MM/YY" -> "20YY", or empty when the period is not four digits long
    private fun formatExpiryYear(validityPeriod: String) = validityPeriod
        .replace("/", "")
        .let { period -> if (period.length == 4) "20" + period.slice(2..3) else "" }

}
