package com.fendavel.shop.feature.design.system

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import theme.ThemeAccess

@Composable
fun AstroThemeContent(
    darkModeState: MutableState<Boolean>,
    hostActivity: DesignSystemActivity
) {
    // The theme wraps the whole Scaffold, so the bars and the content all read the same theme. All
    // three share one darkModeState.
    ThemeAccess.AstroTheme {
        Scaffold(
            topBar = { DesignSystemTopBar() },
            bottomBar = {
                DesignSystemBottomBar(
                    darkModeState = darkModeState,
                    hostActivity = hostActivity
                )
            }
        ) {
            DesignSystemContent(
                darkModeState = darkModeState,
                hostActivity = hostActivity
            )
        }
    }
}
