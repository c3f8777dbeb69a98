/*
 * Hosts the PIN settings screen. It registers an activity-result launcher that sends results to
 * SettingPinResultHandler, then passes that launcher and this activity to settingPinScreenContent
 * inside the theme.
 */
package com.fendavel.shop.feature.account.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AstroTheme
import viewmodel.SettingPinViewModel

class SettingPinActivity: ComponentActivity() {

    internal val service: PortalNavigator by inject()

    internal val viewModel by viewModel<SettingPinViewModel>()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {

            // The launcher stays registered across recompositions, so activities started through
            // it return their results to the handler.
            val settingPinLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                onResult = SettingPinResultHandler(activity = this)
            )

            AstroTheme(settingPinScreenContent(this@SettingPinActivity, settingPinLauncher))
        }
    }
}
