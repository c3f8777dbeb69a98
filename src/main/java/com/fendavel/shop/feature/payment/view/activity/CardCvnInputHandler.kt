/*
 * Handles each CVN edit on the add-card form. It stores the raw text first, so the field always
 * shows what was typed, then clears or sets cvvError on the card error state according to
 * CardValidator.isCvnValid.
 */
package com.fendavel.shop.feature.payment.view.activity

import alerts.CardFieldError
import androidx.compose.runtime.MutableState
import com.fendavel.shop.R
import com.xendit.utils.CardValidator

internal class CardCvnInputHandler(
    private val activity: AddCardActivity,
    private val cvnState: MutableState<String>,
    private val cardState: MutableState<CardFieldError>
) : Function1<String, Unit> {
  override fun invoke(cvn: String) {
    cvnState.value = cvn
    if (CardValidator.isCvnValid(cvn)) {
      cardState.value = cardState.value.copy(cvvError = "")
    } else {
      // The message joins two string resources with a space, and copy keeps the other field errors
      // unchanged.
      cardState.value = cardState.value.copy(cvvError = activity.getString(R.string.payment_cc_cvv).plus(" ").plus(activity.getString(R.string.err_field_invalid)))
    }
  }
}
