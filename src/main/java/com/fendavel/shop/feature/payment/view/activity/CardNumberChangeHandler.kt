/*
 * Handles each edit of the card number: it stores the text, asks CardValidator whether it is
 * valid, and writes the result into the shared CardFieldError that AddCardContent checks before
 * enabling save. A valid number also sets the brand state and clears the number error. An invalid
 * one gets a message built from two string resources and leaves the brand state unchanged.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import alerts.CardFieldError
import com.fendavel.shop.R
import com.xendit.utils.CardValidator
import java.util.regex.Pattern

internal class CardNumberChangeHandler(
    private val activity: AddCardActivity,
    private val numberState: MutableState<String>,
    private val patternState: MutableState<String>,
    private val cardState: MutableState<CardFieldError>,
) : Function1<String, Unit> {
    override fun invoke(cardNumber: String) {
        numberState.value = cardNumber
        val error =
            if (CardValidator.isCardNumberValid(cardNumber)) {
                // numberState was just set, so this is the same text as cardNumber.
                val input = numberState.value
                val visaPattern: Pattern = Pattern.compile("^4[0-9]*$")
                val masterPattern: Pattern =
                    Pattern.compile("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)[0-9]*$")
                val jcbPattern: Pattern = Pattern.compile("^(?:2131|1800|35)[0-9]*$")
                // Card brand code: 1 Visa, 2 Mastercard, 3 JCB, 4 other
                patternState.value = (
                    when {
                        visaPattern.matcher(input).matches() -> 1
                        masterPattern.matcher(input).matches() -> 2
                        jcbPattern.matcher(input).matches() -> 3
                        else -> 4
                    }
                ).toString()
                cardState.value.copy(cardNumberError = "")
            } else {
                cardState.value.copy(
                    cardNumberError = activity.getString(R.string.payment_cc_number) + " " +
                            activity.getString(R.string.err_field_invalid)
                )
            }
        cardState.value = error
    }
}
