/*
 * Shows the first-time onboarding story pager and sends the user on to sign-in. onCreate logs an
 * openScreen event, then sets Compose content in which StoryPager gets the view model's login
 * stories. Its page-change callback logs a click that carries the page index. Both of its
 * callbacks then call goToSignIn, which starts the intent the injected PortalNavigator builds for
 * this activity.
 */
package com.fendavel.shop.feature.onboarding.firstonboarding

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import analytics.CommonPropertyModel
import app.onboarding.CustomerFirstTimeOnBoardingViewModel
import app.onboarding.StoryPager
import kotlinx.collections.immutable.toImmutableList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AppTheme

class CustomerOnBoardingActivity : ComponentActivity() {

    private val viewModel by viewModel<CustomerFirstTimeOnBoardingViewModel>()
    private val navigator by inject<PortalNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val onBoardingAnalytics = viewModel.onBoardingAnalytics
        val openScreenProperties = CommonPropertyModel(
            event = "openScreen",
            screenName = "onboarding page",
            loggedInStatus = false,
        )
        // This runs on every onCreate, so a recreated activity logs openScreen again.
        onBoardingAnalytics.collectiveAnalytics.trackEvent("openScreen") { putAnalyticsData(openScreenProperties) }

        setContent {
            AppTheme {
                // The stories are read from the view model's current value and copied to an
                // immutable list when the content composes.
                StoryPager(
                    pagesData = viewModel.loginStories.value.toImmutableList(),
                    onPageChanged = { index ->
                        val clickProperties = CommonPropertyModel(
                            eventCategory = "onboarding page",
                            eventAction = "click coba sekarang on onboarding page - $index",
                            screenName = "onboarding page",
                        )
                        viewModel.onBoardingAnalytics.collectiveAnalytics.trackEvent("click_button") { putAnalyticsData(clickProperties) }
                        goToSignIn()
                    },
                    onDestroyMainActivity = {
                        goToSignIn()
                    },
                )
            }
        }
    }

    /**
     * This does not finish the activity. Only the navigator's intent decides which screen comes
     * next.
     */
    private fun goToSignIn() {
        startActivity(navigator.createIntent(this))
    }
}
