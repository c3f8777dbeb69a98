/*
 * Models the outcome of card tokenization as a closed hierarchy: Success carries the built card
 * model and Failure carries the payment SDK's error, so a when over it can be exhaustive.
 */
package payment.token

import com.fendavel.shop.data.payment.model.XenditAddCard
import com.xendit.Models.XenditError

sealed class TokenResult {
    sealed class Success : TokenResult() {
        data class CardSuccess(val xenditCard: XenditAddCard) : Success() {
            override fun toString(): String = "TokenResult(xenditCard=$xenditCard)"
        }
    }

    sealed class Failure : TokenResult() {
        data class ErrorFailure(val error: XenditError) : Failure() {
            override fun toString(): String = "TokenResult(error=$error)"
        }
    }
}
