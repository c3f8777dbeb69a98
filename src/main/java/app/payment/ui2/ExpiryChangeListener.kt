/*
 * Checks the expiry field on each edit and records the result as expiryError in the shared
 * cardState, alongside the other field errors.
 */
package app.payment.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fendavel.shop.R
import com.xendit.utils.CardValidator
import alerts.CardFieldError

internal class ExpiryChangeListener(
    private val context: Context,
    private val expiryState: MutableState<String>,
    private val cardState: MutableState<CardFieldError>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Only four-character input is stored and checked. For example, "1225" is passed through
        // expiryMonth and expiryYear to CardValidator, while "122" leaves expiryState unchanged
        // and just sets the invalid message.
        if (value.length == 4) {
            val month = expiryMonth(value)
            val year = expiryYear(value)
            expiryState.value = value
            cardState.value = if (CardValidator.isExpiryValid(month, year)) {
                cardFieldErrorOf(cardState).copy(
                    expiryError = ""
                )
            } else {
                cardFieldErrorOf(cardState).copy(
                    expiryError = buildString {
                        append(context.getString(R.string.payment_cc_expiry))
                        append(" ")
                        append(context.getString(R.string.err_field_invalid))
                    }
                )
            }
        } else {
            // Any other length, including an empty field, counts as invalid without calling
            // CardValidator.
            cardState.value = cardFieldErrorOf(cardState).copy(
                expiryError = buildString {
                    append(context.getString(R.string.payment_cc_expiry))
                    append(" ")
                    append(context.getString(R.string.err_field_invalid))
                }
            )
        }
    }
}
