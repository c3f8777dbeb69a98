/*
 * Shows the balance history screen: it asks the view model for the history once in onCreate and
 * then renders AstroBalanceHistoryContent inside AppTheme.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import app.payment.presentation.PaymentStateViewModel as BalanceHistoryViewModel

class AstroBalanceHistoryActivity : ComponentActivity() {
    internal val viewModel: BalanceHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, and again each time the activity is recreated, even though the
        // view model itself survives.
        viewModel.fetchBalanceHistory("")
        setContent {
            AppTheme {
                AstroBalanceHistoryContent(this@AstroBalanceHistoryActivity)
            }
        }
    }
}
