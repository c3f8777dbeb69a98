/*
 * Handles each edit of the CVN field the same way as the card number listener. It stores the text
 * in cvnState, then sets or clears the error in cardState.
 */
package app.payment.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fendavel.shop.R
import com.xendit.utils.CardValidator
import alerts.CardFieldError

internal class CvnChangeListener(
    private val context: Context,
    private val cvnState: MutableState<String>,
    private val cardState: MutableState<CardFieldError>
) : (String) -> Unit {
    override fun invoke(value: String) {
        cvnState.value = value
        // The result goes under cvvError, and an empty string means the value passed the check.
        cardState.value = if (CardValidator.isCvnValid(value)) {
            cardFieldErrorOf(cardState).copy(
                cvvError = ""
            )
        } else {
            cardFieldErrorOf(cardState).copy(
                cvvError = buildString {
                    append(context.getString(R.string.payment_cc_cvv))
                    append(" ")
                    append(context.getString(R.string.err_field_invalid))
                }
            )
        }
    }
}
