/*
 * Handles each change of the card number. It always stores the input. When CardValidator accepts
 * the number, it stores a brand index from prefix patterns and clears numberError; otherwise it
 * sets the invalid message and leaves brandState as it was.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.f_2
import alerts.CardFieldError
import com.fendavel.shop.R
import com.xendit.utils.CardValidator
import java.util.regex.Pattern

class CardNumberInputHandler(
  private val activity: AddCardAndContinuePaymentActivity,
  private val numberState: MutableState<String>,
  private val brandState: MutableState<String>,
  private val errorState: MutableState<CardFieldError>
) : (String) -> Unit {

  override fun invoke(number: String) {
    numberState.value = number
    errorState.value = if (CardValidator.isCardNumberValid(number)) {
      val value = numberState.value
      // Each pattern must match the whole value, so after its prefix only digits may follow, and
      // any other character falls through to 4.
      val visa = Pattern.compile("^4[0-9]*$")
      val master = Pattern.compile("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)[0-9]*$")
      val jcb = Pattern.compile("^(?:2131|1800|35)[0-9]*$")
      // Card brand index: 1 Visa, 2 Mastercard, 3 JCB, 4 any other
      brandState.value = f_2.p(
        when {
          // The patterns are tried in order and the first match wins. For example, "4111…" gives
          // 1, "2221…" gives 2, and "3530…" gives 3.
          visa.matcher(value).matches() -> 1
          master.matcher(value).matches() -> 2
          jcb.matcher(value).matches() -> 3
          else -> 4
        }
      )
      // Copying keeps the errors of the other fields and clears only numberError.
      AddCardAndContinuePaymentActivity.getState(errorState).copy(numberError = "")
    } else {
      AddCardAndContinuePaymentActivity.getState(errorState).copy(numberError = "${activity.getString(R.string.payment_cc_number)} ${activity.getString(R.string.err_field_invalid)}")
    }
  }

}
