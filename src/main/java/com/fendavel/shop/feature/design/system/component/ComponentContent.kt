/*
 * Shows a ScreenContent with a back-button top bar titled Design System whose event finishes
 * hostActivity.
 */
package com.fendavel.shop.feature.design.system.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import alerts.ScreenContent
import alerts.TopBarVariant

@Composable
fun ComponentContent(
    hostActivity: DesignSystemComponentActivity
) {
    // Remembered per hostActivity, the event lambda stays one object across recompositions.
    ScreenContent(
        type = TopBarVariant.BackButtonTopBar.WithBackButton(
            label = "Design System",
            event = remember(hostActivity) {
                {
                    hostActivity.finish()
                }
            }
        )
    )
}
