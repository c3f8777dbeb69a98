package com.fendavel.shop.feature.account.view.activity

import account.PinSettingsScreen
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.activitysheet.SearchBar
import app.pin.PinHost
import com.fendavel.shop.R
import account.ui.handler.SettingPinChangeHandler
import account.ui.handler.SettingPinForgotHandler
import theme.ThemeAccess

/**
 * Builds the PIN safety settings screen. The top bar's navigation button closes the activity. Both PIN
 * actions open PinHost through the activity's PortalNavigator and share one launcher, so their
 * results reach the same launcher callback.
 */
fun settingPinScreenContent(
    activity: SettingPinActivity,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
): @Composable ThemeAccess.() -> Unit = {
    Scaffold(
        topBar = {
            SearchBar(
                text = stringResource(R.string.account_title_safety),
                onClick = {
                    activity.finish()
                }
            )
        },
        content = {
            PinSettingsScreen(
                onChangePin = {
                    activity.service.navigate(
                        PinHost::class,
                        SettingPinChangeHandler(launcher, activity)::invoke
                    )
                },
                onForgotPin = {
                    activity.service.navigate(
                        PinHost::class,
                        SettingPinForgotHandler(launcher, activity)::invoke
                    )
                }
            )
        },
    )
}
