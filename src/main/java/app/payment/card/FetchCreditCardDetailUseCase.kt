/*
 * Loads a saved card's detail and its payment rule for a given payment channel. The card id is
 * parsed from the channel code. Both requests are then started together on the IO dispatcher and
 * awaited. A parse failure, or a failure from either request, becomes a failed Result. Otherwise
 * both values are returned as a pair.
 */
package app.payment.card

import app.payment.CardApi
import app.payment.PaymentApi
import com.fendavel.shop.data.payment.model.DetailCardDataModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.model.PaymentRuleDataModel
import com.fendavel.shop.data.payment.network.model.param.PaymentRuleCreditCard
import com.fendavel.shop.data.payment.network.model.param.PaymentRuleParam
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FetchCreditCardDetailUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val cardRepository: CardApi,
    private val paymentRepository: PaymentApi,
) {
    suspend operator fun invoke(
        paymentChannel: PaymentChannelDataModel,
        paymentId: Int,
    ): Result<Pair<DetailCardDataModel, PaymentRuleDataModel>> {
        // For example, "card_42" gives 42. With no '_', indexOf returns -1 and the whole code is
        // parsed. Text that is not a number gives a failed Result.
        return withContext(ioDispatcher) {
            // the saved card id is the part of the channel code after the '_'
            val savedCardId = runCatching {
                paymentChannel.paymentChannelCode.substring(paymentChannel.paymentChannelCode.indexOf("_") + 1)
                    .toInt()
            }.getOrElse { return@withContext Result.failure(it) }
            // Both calls are started before either is awaited, so they run concurrently, and the
            // rule request pairs the same parsed card id with paymentId.
            val cardDetailDeferred = async {
                cardRepository.getCardDetail(savedCardId)
            }
            val paymentRuleDeferred = async {
                paymentRepository.getPaymentRule(
                    PaymentRuleParam(
                        paymentProviderId = paymentId,
                        creditCard = PaymentRuleCreditCard(id = savedCardId),
                    )
                )
            }
            val cardDetailResult = cardDetailDeferred.await()
            val paymentRuleResult = paymentRuleDeferred.await()
            // The card-detail failure is checked first, so when both requests fail, its error is
            // the one returned; a missing exception becomes a bare Throwable.
            if (cardDetailResult.isFailure) {
                return@withContext Result.failure(cardDetailResult.exceptionOrNull() ?: Throwable())
            }
            if (paymentRuleResult.isFailure) {
                return@withContext Result.failure(
                    paymentRuleResult.exceptionOrNull() ?: Throwable()
                )
            }
            // Null success values fall back to an empty DetailCardDataModel and to a
            // PaymentRuleDataModel built with false and false.
            Result.success(
                Pair(
                    cardDetailResult.getOrNull() ?: DetailCardDataModel(),
                    paymentRuleResult.getOrNull() ?: PaymentRuleDataModel(false, false)
                )
            )
        }
    }
}
