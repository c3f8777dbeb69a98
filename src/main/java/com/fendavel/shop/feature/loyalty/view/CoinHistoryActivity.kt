/*
 * Hosts the coin history screen in Compose. It sets up the system bars and the app theme, then
 * hands itself to the content function, which reads the Koin-supplied view model through it.
 */
package com.fendavel.shop.feature.loyalty.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import app.util2.ActivityUtils
import app.loyalty5.CoinHistoryViewModel

class CoinHistoryActivity : ComponentActivity() {

    /**
     * Koin resolves and scopes this lazily; it is public so the screen content can read it.
     */
    val viewModel: CoinHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ActivityUtils.setupSystemBars(this)
            AppTheme {
                CoinHistoryScreenContent(
                    activity = this@CoinHistoryActivity
                )
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
