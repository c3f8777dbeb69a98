/*
 * Registers a payment card with two gateways and then saves it through the card API. invoke
 * tokenizes the card with Xendit and registers it with Midtrans at the same time, records a
 * metrics event for each outcome, and returns a failure unless both succeeded. It then fetches a
 * Midtrans token using the CVV, builds an AddCardParam from the Xendit card data and both Midtrans
 * tokens, and calls addCard. When isFromRegister is true, the matching payment channel is also
 * updated. The companion helpers turn the MMYY validity period into the month and year strings the
 * gateways receive.
 */
package app.payment.card

import app.errors.getDisplayMessage
import app.payment.CardApi
import app.payment.MidtransApi
import app.payment.PaymentApi
import app.payment.model.AddCardRequest
import com.fendavel.shop.data.payment.model.CreateCardDataModel
import com.fendavel.shop.data.payment.model.MidtransCardRegisterDataModel
import com.fendavel.shop.data.payment.model.XenditAddCard
import com.fendavel.shop.data.payment.network.model.param.AddCardParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsTagParam
import payment.token.TokenResult
import payment.token.XenditTokenCallback
import com.fendavel.shop.data.payment.xendit.XenditTokenType
import com.xendit.Models.Card
import com.xendit.Xendit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class RegisterCardUseCase(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val xendit: Xendit,
    private val midtransRepository: MidtransApi,
    private val cardRepository: CardApi,
    private val paymentRepository: PaymentApi
) {

    /**
     * Every step runs on the injected dispatcher. The result is either a failure wrapping a plain
     * Throwable whose message comes from the first failing step, or addCard's own result
     * unchanged; the payment-channel update at the end never alters it.
     */
    suspend operator fun invoke(model: AddCardRequest, isFromRegister: Boolean): Result<CreateCardDataModel> {
        return withContext(coroutineDispatcher) {

            val xenditAsync = async {
                // Bridges the callback-based Xendit SDK to a coroutine: this async suspends until
                // XenditTokenCallback resumes cont with a TokenResult.
                suspendCoroutine<TokenResult> { cont ->
                    val xenditCard = Card(
                        model.cardNumber,
                        formatMonth(model.validityPeriod),
                        formatYear(model.validityPeriod),
                        model.cvv
                    )
                    // The token type is fixed to multiple-use tokens
                    when (XenditTokenType.MULTIPLE) {
                        XenditTokenType.SINGLE -> xendit.createSingleUseToken(xenditCard, model.amount.toInt(), XenditTokenCallback(xenditCard, cont))
                        XenditTokenType.MULTIPLE -> xendit.createMultipleUseToken(xenditCard, XenditTokenCallback(xenditCard, cont))
                        XenditTokenType.ONETIME -> xendit.createCreditCardToken(
                            xenditCard,
                            model.amount.toInt().toString(),
                            true,
                            true,
                            XenditTokenCallback(xenditCard, cont)
                        )
                    }
                }
            }

            // Started before either await, so the Midtrans registration runs concurrently with
            // Xendit tokenization.
            val registerMidtransCardAsync =
                async {
                    // The month is passed raw from the first two characters, so "0527" sends "05";
                    // a period shorter than two characters throws here.
                    midtransRepository.registerMidtransCard(
                        model.cardNumber,
                        model.validityPeriod.substring(0, 2),
                        formatYear(model.validityPeriod)
                    )
                }

            // Both results must be in hand before the metrics below, since each metric is tagged
            // success or error from them.
            val creditCardToken = xenditAsync.await()
            val midtransCardRegisterResponse = registerMidtransCardAsync.await()
            // On a Midtrans failure, an empty default MidtransCardRegisterDataModel is logged in
            // place of response data.
            val midtransCardRegisterMetrics = async {
                registerMidtransCard(
                    midtransCardRegisterResponse.getOrNull() ?: MidtransCardRegisterDataModel(),
                    midtransCardRegisterResponse.isSuccess
                )
            }

            val xenditMetrics = async {
                postXenditMetrics(
                    creditCardToken, creditCardToken is TokenResult.Success.CardSuccess
                )
            }

            // The metrics calls are awaited so they finish before any early return. Their Result
            // values are dropped, so a metrics failure never fails card registration.
            awaitAll(midtransCardRegisterMetrics, xenditMetrics)
            if (midtransCardRegisterResponse.isFailure ||
                creditCardToken !is TokenResult.Success.CardSuccess
            ) {
                val midtransErrorMessage = midtransCardRegisterResponse.exceptionOrNull()?.getDisplayMessage()
                val xenditMessage = when (creditCardToken) {
                    is TokenResult.Failure.ErrorFailure -> creditCardToken.error.errorMessage
                    else -> ""
                }
                // A Midtrans error takes priority over a Xendit one. Xendit failures other than
                // ErrorFailure yield an empty message.
                val errorMessage = midtransErrorMessage ?: xenditMessage.orEmpty()
                return@withContext Result.failure(Throwable(errorMessage))
            }

            // Runs only after both earlier steps succeeded, and is awaited at once, so it does not
            // overlap any other call.
            val midtransAuthRegisterResponse =
                async {
                    midtransRepository.getMidtransTokenWithCard(
                        model.cvv,
                        model.cardNumber,
                        formatMonth(model.validityPeriod),
                        formatYear(model.validityPeriod)
                    )
                }.await()

            // Uses the raw exception message here, unlike the getDisplayMessage used for the other
            // failures.
            if (midtransAuthRegisterResponse.isFailure) {
                return@withContext Result.failure(
                    Throwable(midtransAuthRegisterResponse.exceptionOrNull()?.message.orEmpty())
                )
            }

            // After the check above, creditCardToken is smart-cast to CardSuccess, and getOrThrow
            // cannot throw. The card number comes from Xendit's masked number, and the same Xendit
            // token fills both xenditToken and token.
            val requestModel = AddCardParam(
                bank = creditCardToken.xenditCard.bank,
                cardNumber = creditCardToken.xenditCard.maskedCardNumber,
                type = creditCardToken.xenditCard.type,
                validityPeriod = model.validityPeriod,
                cvv = creditCardToken.xenditCard.cvv,
                xenditToken = creditCardToken.xenditCard.xenditToken,
                token = creditCardToken.xenditCard.xenditToken,
                midtransToken = midtransCardRegisterResponse.getOrThrow().savedTokenId,
                midtransSkipThreeDsAuthentication = midtransAuthRegisterResponse.getOrNull()?.tokenId.orEmpty(),
                defaultCard = creditCardToken.xenditCard.defaultCard
            )

            val createCardResult = cardRepository.addCard(requestModel)

            if (createCardResult.isFailure) {
                return@withContext Result.failure(
                    Throwable(createCardResult.exceptionOrNull()?.getDisplayMessage().orEmpty())
                )
            }

            // Failures of getPaymentChannels or updatePaymentChannel are not checked and do not
            // change the returned result.
            if (isFromRegister) {
                val paymentChannelResult = paymentRepository.getPaymentChannels()
                if (paymentChannelResult.isSuccess) {
                    val paymentChannelDataList = paymentChannelResult.getOrNull() ?: listOf()
                    val cardKey = createCardResult.getOrNull()?.cardKey
                    // Picks the first channel whose code equals the new card's cardKey exactly,
                    // with case counted; if none matches, nothing is updated.
                    val paymentChannel =
                        paymentChannelDataList.firstOrNull { it.paymentChannelCode.equals(cardKey.orEmpty(), ignoreCase = false) }

                    paymentChannel?.let { paymentRepository.updatePaymentChannel(it) }
                }
            }

            return@withContext createCardResult
        }
    }

    /**
     * Builds a success or error metrics tag from isSuccess and posts it with a log payload; map {}
     * drops the response, so callers see only success or failure.
     */
    private suspend fun postXenditMetrics(
        tokenRequestResult: TokenResult,
        isSuccess: Boolean
    ): Result<Unit> {
        val paymentMetricTag = if (isSuccess) {
            // This cast holds only because the caller derives isSuccess from `is
            // TokenResult.Success.CardSuccess`. Passing true with any other result throws
            // ClassCastException.
            val successTokenRequestResult = tokenRequestResult as TokenResult.Success.CardSuccess
            PaymentMetricsTagParam(
                metricName = "app.xendit.card.multipleusetoken.success",
                paymentType = null,
                issuer = successTokenRequestResult.xenditCard.bank,
                cardNetwork = successTokenRequestResult.xenditCard.brand,
                pg = "Xendit",
                pgSdk = "xendit-android:3.8.5",
                pgApi = "createMultipleUseToken"
            )
        } else {
            PaymentMetricsTagParam(
                metricName = "app.xendit.card.multipleusetoken.error",
                paymentType = "CC",
                issuer = null,
                cardNetwork = null,
                pg = "Xendit",
                pgSdk = "xendit-android:3.8.5",
                pgApi = "createMultipleUseToken"
            )
        }

        return paymentRepository.getPaymentMetrics(
            PaymentMetricsParam(
                metricsTag = paymentMetricTag,
                log = if (isSuccess) {
                    // On success the log is the card after XenditAddCard.clearCvv, not the raw
                    // TokenResult; on failure the TokenResult itself is logged.
                    XenditAddCard.clearCvv((tokenRequestResult as TokenResult.Success.CardSuccess).xenditCard)
                } else {
                    tokenRequestResult
                }
            )
        ).map { }
    }

    /**
     * Posts a metrics event for the Midtrans registration outcome and makes no gateway call
     * itself; both outcomes share one tag shape, and only metricName switches.
     */
    private suspend fun registerMidtransCard(
        midtransCardRegisterDataModel: MidtransCardRegisterDataModel,
        isSuccess: Boolean
    ): Result<Unit> {
        val paymentMetricsTagParam = PaymentMetricsTagParam(
            metricName = if (isSuccess) "app.midtrans.card.register.success" else "app.midtrans.card.register.error",
            paymentType = "CC",
            pg = "Midtrans",
            pgApi = "v2/card/register"
        )
        return paymentRepository.getPaymentMetrics(
            PaymentMetricsParam(
                metricsTag = paymentMetricsTagParam,
                log = midtransCardRegisterDataModel
            )
        ).map { }
    }

    companion object {
        /**
         * Zero-pads the month to two digits: "0527" gives "5" from extractMonth and becomes "05",
         * while "1127" stays "11". Any period that is not four characters long gives "".
         */
        private fun formatMonth(month: String): String {
            return when (extractMonth(month).length) {
                1 -> "0${extractMonth(month)}"
                else -> extractMonth(month)
            }
        }

        /**
         * Reads MM from an MMYY string and drops one leading zero, so "0527" gives "5" and "1227"
         * gives "12".
         */
        private fun extractMonth(str: String) = when (str.length) {
            4 -> str.substring(0..1).run {
                if (startsWith("0", ignoreCase = false)) removePrefix("0") else this
            }
            else -> ""
        }

        // Turns an MMYY period into a four-digit year
        private fun formatYear(year: String) = when (year.length) {
            // "0527" yields "2027"; lengths other than four give "", as formatMonth does.
            4 -> "20${year.substring(2..3)}"
            else -> ""
        }
    }
}
