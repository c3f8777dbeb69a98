package com.fendavel.shop.feature.design.system.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import topbar.ScreenContent
import alerts.TopBarVariant

@Composable
fun ComponentContent(
    hostActivity: DesignSystemComponentActivity
) {
    ScreenContent(
        topBarVariant = TopBarVariant.BackButtonTopBar.WithBackButton(
            title = "Design System",
            onBackClick = remember(hostActivity) {
                {
                    hostActivity.finish()
                }
            }
        )
    )
}
