/*
 * Handles each change of a card expiry entered as four MMYY characters. It stores the input,
 * converts it into the month and year that CardValidator.isExpiryValid expects, and then clears or
 * sets expiryError in errorState.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import alerts.CardFieldError
import com.fendavel.shop.R
import com.xendit.utils.CardValidator

class CardExpiryInputHandler(
  private val activity: AddCardAndContinuePaymentActivity,
  private val expiryState: MutableState<String>,
  private val errorState: MutableState<CardFieldError>
) : (String) -> Unit {

  override fun invoke(date: String) {
    // Input of any other length leaves expiryState untouched and always gets the invalid message.
    if (date.length == 4) {
      activity.viewModelOf()
      // Month without a leading zero
      val month = if (date.length == 4) {
        // For example, "0725" gives month "7" and year "2025", while "1125" keeps month "11".
        date.substring(0..1)
          .run {
            if (startsWith("0")) replaceFirst("0", "") else this
          }
      } else ""
      activity.viewModelOf()
      // Four-digit year
      val year = if (date.length == 4) {
        "20" + date.substring(2..3)
      } else ""
      // The input is stored before it is validated, so an invalid four-character date is still
      // kept in expiryState.
      expiryState.value = date
      errorState.value = if (CardValidator.isExpiryValid(
          month,
          year
        )
      ) {
        // Copying the current error object changes only expiryError and keeps the errors of the
        // other card fields.
        AddCardAndContinuePaymentActivity.getState(errorState).copy(expiryError = "")
      } else {
        AddCardAndContinuePaymentActivity.getState(errorState)
          .copy(expiryError = "${activity.getString(R.string.payment_cc_expiry)} ${activity.getString(R.string.err_field_invalid)}")
      }
    } else {
      errorState.value =
        AddCardAndContinuePaymentActivity.getState(errorState)
          .copy(expiryError = "${activity.getString(R.string.payment_cc_expiry)} ${activity.getString(R.string.err_field_invalid)}")
    }
  }

}
