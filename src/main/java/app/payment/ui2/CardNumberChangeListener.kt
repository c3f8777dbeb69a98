/*
 * Handles each edit of the card number field. It stores the raw text, checks it with CardValidator
 * and writes an updated CardFieldError back into the shared cardState.
 */
package app.payment.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fendavel.shop.R
import com.xendit.utils.CardValidator
import alerts.CardFieldError

internal class CardNumberChangeListener(
    private val context: Context,
    private val numberState: MutableState<String>,
    private val cardState: MutableState<CardFieldError>
) : (String) -> Unit {
    override fun invoke(value: String) {
        numberState.value = value
        // Only cardNumberError is set on the copy. An empty string marks the number as valid.
        // Otherwise the message is the field label, a space, then the invalid-field text.
        cardState.value = if (CardValidator.isCardNumberValid(value)) {
            cardFieldErrorOf(cardState).copy(
                cardNumberError = ""
            )
        } else {
            cardFieldErrorOf(cardState).copy(
                cardNumberError = buildString {
                    append(context.getString(R.string.payment_cc_number))
                    append(" ")
                    append(context.getString(R.string.err_field_invalid))
                }
            )
        }
    }
}
