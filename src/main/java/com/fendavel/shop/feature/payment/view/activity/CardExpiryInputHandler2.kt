package com.fendavel.shop.feature.payment.view.activity

import alerts.CardFieldError
import androidx.compose.runtime.MutableState
import com.fendavel.shop.R
import com.xendit.utils.CardValidator

internal class CardExpiryInputHandler2(
    private val activity: AddCardActivity,
    private val expiryState: MutableState<String>,
    private val cardState: MutableState<CardFieldError>
) : Function1<String, Unit> {
  override fun invoke(month: String) {
    // Only a four-character MMYY entry is stored and checked; any other length keeps the previous
    // expiry and shows the invalid-field error.
    if (month.length == 4) {
      // Input is MMYY: the first two digits are the month, the last two the year
      val month2 = if (month.length == 4) {
        val digits = month.slice(0..1)
        // A month with a leading zero, such as "09", loses the zero before validation.
        if (digits.startsWith("0")) digits.removePrefix("0") else digits
      } else {
        ""
      }
      // The two-digit year is placed in the 2000s, e.g. "0927" gives year "2027".
      val year = if (month.length == 4) {
        "20" + month.slice(2..3)
      } else {
        ""
      }
      expiryState.value = month
      if (CardValidator.isExpiryValid(month2, year)) {
        cardState.value = cardState.value.copy(expiryError = "")
      } else {
        cardState.value = cardState.value.copy(expiryError = activity.getString(R.string.payment_cc_expiry).plus(" ").plus(activity.getString(R.string.err_field_invalid)))
      }
    } else {
      cardState.value = cardState.value.copy(expiryError = activity.getString(R.string.payment_cc_expiry).plus(" ").plus(activity.getString(R.string.err_field_invalid)))
    }
  }
}
