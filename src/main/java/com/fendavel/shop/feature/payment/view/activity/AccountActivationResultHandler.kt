/*
 * Builds the top-bar action handler for AccountActivationActivity: a back click closes the
 * activity with RESULT_CANCELED, and an icon click sets the shared refreshClick state to true.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity
import androidx.compose.runtime.MutableState
import topbar.TopBarAction

fun accountActivationResultHandler(
    activity: AccountActivationActivity,
    refreshClick: MutableState<Boolean>
): (TopBarAction) -> Unit = { action ->
    when (action) {
        is TopBarAction.BackClick -> {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
        is TopBarAction.IconClick -> {
            refreshClick.value = true
        }
    }
}
