/*
 * Acts on the current GoPay unlink result: success finishes GoPaySettingActivity with RESULT_OK
 * and a success text under ExtraResultMessage, failure puts the error's display text into
 * errorMessage, and other states are ignored.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.R
import app.errors.getDisplayMessage
import app.payment.presentation.UnlinkResult

suspend fun goPayUnlinkResultCollector(
    activity: GoPaySettingActivity,
    unlinkResult: State<UnlinkResult>,
    errorMessage: MutableState<String>
) {
    when (unlinkResult.value) {
        is UnlinkResult.Success -> {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("ExtraResultMessage", activity.getString(R.string.text_message_gopay_unlink_success)))
            activity.finish()
        }
        is UnlinkResult.Fail -> {
            // The explicit cast is needed because State.value is an interface property, which
            // Kotlin cannot smart-cast.
            errorMessage.value = (unlinkResult.value as UnlinkResult.Fail).error.getDisplayMessage()
        }
        else -> {}
    }
}
