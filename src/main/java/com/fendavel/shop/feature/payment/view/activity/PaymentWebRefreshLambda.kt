/*
 * Draws the payment web screen's top bar with an empty title, a back button and a refresh icon.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import alerts.StateScreen
import alerts.TopBarVariant
import com.fendavel.shop.R

internal class PaymentWebRefreshLambda(
    private val activity: PaymentWebActivity,
    private val refreshing: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(): Unit {
        // Tapping the refresh icon calls a handler built from the activity and the shared
        // refreshing state.
        StateScreen.ScreenContent(
            topBarVariant = TopBarVariant.WithMenu.BackButtonWithDrawableMenu(
                title = "",
                menuIcon = painterResource(R.drawable.ic_refresh),
                onMenuClick = PaymentWebResultHandler(activity, refreshing)
            )
        )
    }
}
