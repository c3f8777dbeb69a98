/*
 * Lays out the design-system screen in AstroTheme: a Scaffold with a title bar,
 * DesignSystemDialogContent as bottom bar and DesignSystemContent as body, both sharing one
 * darkModeState and hostActivity.
 */
package com.fendavel.shop.feature.design.system

import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import theme.AstroTheme

@Composable
fun AstroThemeContent(
    darkModeState: MutableState<Boolean>,
    hostActivity: DesignSystemActivity
) {
    AstroTheme {
        // The bottom bar invokes the value DesignSystemDialogContent returns, so that call must
        // yield a function.
        Scaffold(
            topBar = { DesignSystemTopBar() },
            bottomBar = {
                DesignSystemDialogContent(
                    showState = darkModeState,
                    activity = hostActivity
                )()
            }
        ) {
            DesignSystemContent(
                darkModeState = darkModeState,
                hostActivity = hostActivity
            )
        }
    }
}

/** The screen's title bar. */
@Composable
fun DesignSystemTopBar() {
    TopAppBar(title = { Text("Design System") })
}
