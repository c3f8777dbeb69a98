/*
 * Copies text to the system clipboard as plain text under the label "label". It then shows a short
 * toast whose message depends on the CopyType.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.fendavel.shop.R
import app.payment.ui.CopyType

class CopyToClipboardAction(
  private val activity: PaymentStatusActivity
) : (
  String,
  CopyType
) -> Unit {

  override fun invoke(
    text: String,
    type: CopyType
  ) {
    activity.apply {
      // Because this when is an expression, it must cover every CopyType, so a new type needs its
      // own message here.
      val message = when (type) {
        CopyType.ACCOUNT_NUMBER -> getString(R.string.action_va_copied)
        CopyType.BILLER_CODE -> getString(R.string.action_biller_code_copied)
      }
      (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
        setPrimaryClip(ClipData.newPlainText("label", text))
        Toast.makeText(
          activity,
          message,
          Toast.LENGTH_SHORT
        )
          .show()
      }
    }
  }

}
