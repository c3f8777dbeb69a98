/*
 * Handles each CVV text change by storing the raw value, then rewriting only the cvvError field of
 * the shared CardFieldError and keeping its other fields.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import alerts.CardFieldError
import com.fendavel.shop.R
import com.xendit.utils.CardValidator

class CvvInputListener(
    private val activity: AddCardAndContinuePaymentActivity,
    private val cvvState: MutableState<String>,
    private val cvvErrorState: MutableState<CardFieldError>
) : (String) -> Unit {
    override fun invoke(value: String) {
        cvvState.value = value
        // A valid CVN clears the error to an empty string; otherwise it becomes the CVV label and
        // the invalid-field text joined by one space.
        cvvErrorState.value = if (CardValidator.isCvnValid(value)) {
            cvvErrorState.value.copy(cvvError = "")
        } else cvvErrorState.value.copy(
            cvvError = activity.getString(R.string.payment_cc_cvv)
                    +" "+
                    activity.getString(R.string.err_field_invalid)
        )
    }
}
