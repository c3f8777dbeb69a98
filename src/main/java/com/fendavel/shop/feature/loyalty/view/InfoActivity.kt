/*
 * Shows the info screen in the app theme after setting up the status bar.
 */
package com.fendavel.shop.feature.loyalty.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import theme.AppTheme
import app.util2.ActivityUtils

class InfoActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ActivityUtils.setupStatusBar(this)
            AppTheme {
                // InfoContent returns a function, which is then called with the current composer
                // and 0 as its arguments.
                InfoContent(
                    infoActivity = this@InfoActivity
                )(this, currentComposer, 0)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
