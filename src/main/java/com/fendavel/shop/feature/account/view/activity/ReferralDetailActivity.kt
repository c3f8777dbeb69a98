/*
 * Shows the referral details screen in the app theme, passing it the account view model and three
 * click callbacks. Both the procedure button and the area link open BaseWebViewActivity on a fixed
 * page, and back goes to the back dispatcher.
 */
package com.fendavel.shop.feature.account.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.fendavel.shop.R
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AstroTheme
import app.account2.AccountViewModel

class ReferralDetailActivity: ComponentActivity() {

    /**
     * Given to ReferralContent as its first argument.
     */
    internal val viewModel by viewModel<AccountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AstroTheme(
                content = {
                    ReferralContent(viewModel, ::onBackClicked, ::onProcedureButtonClicked, ::onHereClicked)
                }
            )
        }

    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Opens the how-it-works page with an extra toolbar button that links to the terms page and is
     * titled with the terms string.
     */
    private fun onProcedureButtonClicked() {
        val terms = getString(R.string.terms)
        startActivity(
            BaseWebViewActivity.IntentBuilder.createIntent(
                this,
                "https://shop.example/ajak-belanja/cara-kerja",
                webViewToolbarAdditionalButtonTitle = terms,
                webViewToolbarAdditionalButtonUrl = "https://shop.example/syarat-ketentuan"
            )
        )
    }

    /**
     * Opens the area page with the localized area string as the toolbar title.
     */
    private fun onHereClicked() {
        val area = getString(R.string.astro_area)
        startActivity(
            BaseWebViewActivity.IntentBuilder.createIntent(
                this,
                "https://shop.example/area",
                webViewToolbarTitle = area
            )
        )
    }

}
