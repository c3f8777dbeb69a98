/*
 * Returns the composable top bar for AccountActivationActivity, titled from the launching intent
 * and wired to accountActivationResultHandler with the same refreshClick state, so the refresh
 * icon and back press go through one handler.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.fendavel.shop.R
import topbar.TopBar
import topbar.TopBarType

fun accountActivationTopBarContent(
    activity: AccountActivationActivity,
    refreshClick: MutableState<Boolean>
): @Composable (() -> Unit) {
    return {
        // A missing ExtraTitle extra yields an empty title.
        val title = activity.intent.getStringExtra("ExtraTitle").orEmpty()
        TopBar(
            topBarConfig = TopBarType.WithIcon.Action(
                title = title,
                iconBackPress = painterResource(R.drawable.ic_refresh),
                onBackAction = accountActivationResultHandler(activity, refreshClick)
            )
        )
    }
}
