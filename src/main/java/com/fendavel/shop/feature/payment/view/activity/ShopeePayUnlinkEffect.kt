/*
 * A suspend effect that reacts to the unlink state. Success ends the screen with RESULT_OK. Fail
 * keeps the screen open and shows the error message, or the generic server error when the message
 * is null, through messageState. Other states do nothing.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.R
import kotlinx.coroutines.CoroutineScope
import app.payment.presentation.XenditEWalletUnlinkState

class ShopeePayUnlinkEffect(
  private val activity: ShopeePaySettingActivity,
  private val unlinkState: State<XenditEWalletUnlinkState>,
  private val messageState: MutableState<String>
) :
  suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (unlinkState.value) {
      is XenditEWalletUnlinkState.Success -> {
        // The success text travels in the result Intent under "ExtraResultMessage", where the
        // launching activity can read it, and the activity finishes only after the result is set.
        activity.setResult(
          Activity.RESULT_OK,
          Intent().putExtra(
            "ExtraResultMessage",
            activity.getString(R.string.text_message_shopeepay_unlink_success)
          )
        )
        activity.finish()
      }
      is XenditEWalletUnlinkState.Fail -> {
        messageState.value =
          (unlinkState.value as XenditEWalletUnlinkState.Fail).error.message
            ?: activity.getString(R.string.err_internal_server)
      }
      else -> {}
    }
  }

}
