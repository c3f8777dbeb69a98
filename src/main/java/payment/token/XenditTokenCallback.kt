/*
 * Turns the SDK's tokenization callbacks into one TokenResult delivered through a coroutine
 * continuation. A non-null error resumes it with a Failure. A success merges token fields with the
 * original card's expiry and CVN into one card model and resumes with a Success.
 */
package payment.token

import com.fendavel.shop.data.payment.model.XenditAddCard
import com.xendit.Models.Card
import com.xendit.Models.Token
import com.xendit.Models.XenditError
import com.xendit.TokenCallback
import com.xendit.utils.CardValidator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class XenditTokenCallback(
    private val card: Card, private val continuation: Continuation<TokenResult>
) : TokenCallback(

) {
    /**
     * A continuation can be resumed only once, so each instance must receive exactly one callback;
     * a second resume throws.
     */
    override fun onError(error: XenditError?) {
        error?.let {
            continuation.resume(TokenResult.Failure.ErrorFailure(error = error))
        }
    }

    /**
     * Fields missing from a null or partial token become empty strings, while expiry and CVN
     * always come from the card given at construction.
     */
    override fun onSuccess(xenditToken: Token?) {
        val bankName = xenditToken?.cardInfo?.bank.orEmpty()
        val cardBrand = xenditToken?.cardInfo?.brand.orEmpty()
        val maskedCardNumber: String = xenditToken?.maskedCardNumber.orEmpty()
        val cardExpirationMonth = card.cardExpirationMonth
        val cardExpirationYear = card.cardExpirationYear
        val cardCvn = card.creditCardCVN
        // Card type is derived locally from the raw card number, not taken from the token.
        val cardType = CardValidator.getCardType(card.creditCardNumber).toString()
        val xenditId = xenditToken?.id.orEmpty()
        val xenditDataCardPayment = XenditAddCard(
            bank = bankName,
            brand = cardBrand,
            maskedCardNumber = maskedCardNumber,
            defaultCard = true,
            type = cardType,
            expirationMonth = cardExpirationMonth,
            expirationYear = cardExpirationYear,
            cvv = cardCvn,
            xenditToken = xenditId
        )

        continuation.resume(TokenResult.Success.CardSuccess(xenditCard = xenditDataCardPayment))
    }
}
