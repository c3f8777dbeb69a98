/*
 * Seeds the shared tracking view model with session and device details, then composes the live
 * tracking screen for the web view URL passed in the launching intent. The screen's close, help
 * and order-detail callbacks go straight to finish() or the view model. The activity then observes
 * the view model's paymentResult and reacts to each result. A Success opens the order detail route
 * with the result's payload. A Cancelled opens a WhatsApp chat link. After any result, including
 * other kinds, the activity calls reset().
 */
package com.fendavel.shop.feature.order.presentation.livetracking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import extensions.or0
import kotlinx.coroutines.flow.update
import portal.PortalNavigator as Navigator
import orderdetail.OrderDetailRoute
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import trackingdomain.TrackingResult
import trackingmodel.TrackingState
import trackingpresentation.LiveTrackingScreen
import trackingpresentation.LiveTrackingViewModel
import trackingpresentation.OpenOrderDetail
import timber.log.Timber

class LiveTrackingOrderActivity : ComponentActivity() {

    private val viewModel: LiveTrackingViewModel by viewModel()

    private val service: Navigator by inject()

    /**
     * Returns the same Koin-provided instance as viewModel, so the seeding, the screen callbacks
     * and the result handling all act on one model.
     */
    private val getTrackingViewModel: LiveTrackingViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(getTrackingViewModel) {
            // The whole state is replaced, not merged, so any fields set earlier are dropped. This
            // runs before setContent, so the first composition already sees the seeded values.
            _state.update {
                // replace strips every "Bearer " occurrence, so "Bearer abc" becomes "abc". The
                // version code gets a prefix, so 42 becomes "android-42".
                TrackingState(
                    customerId = prefsManager.getCustomerInfo()?.customerId.or0(),
                    token = prefsManager.getAccessToken().replace("Bearer ", ""),
                    appVersionName = buildManager.getAppVersionName(),
                    appVersionCode = "android-${appInfoManager.getAppVersionCode()}",
                    platform = "android",
                    os = Build.VERSION.RELEASE,
                    country = buildManager.getBuildCountry()
                )
            }
        }

        setContent {
            LiveTrackingScreen(
                webViewUrl = intent.getStringExtra("webview_url").orEmpty(),
                onClose = { finish() },
                onClickHelp = { getTrackingViewModel.onClickHelp() },
                onDetailsOrderClicked = { getTrackingViewModel.onDetailsOrderClicked() }
            )
            // The collected result is handled on every composition and then cleared.
            getTrackingViewModel.paymentResult
                .collectAsStateWithLifecycle()
                .value
                .let { event ->
                    when (event) {
                        is TrackingResult.Success -> {
                            // Navigation uses this activity as the context. reset() runs right
                            // after it, so the same Success is not handled again on the next
                            // recomposition.
                            service.navigate(
                                OrderDetailRoute::class,
                                OpenOrderDetail(this@LiveTrackingOrderActivity, event.result.payload)
                            )
                            getTrackingViewModel.reset()
                        }

                        is TrackingResult.Cancelled -> {
                            try {
                                // A missing extra still builds the link, just with an empty phone
                                // parameter.
                                val phoneNumber = intent.getStringExtra("phone_number") ?: ""
                                val url = "https://api.whatsapp.com/send?phone=${phoneNumber}"
                                val i = Intent(Intent.ACTION_VIEW)
                                i.data = Uri.parse(url)
                                startActivity(i)
                            } catch (e: ActivityNotFoundException) {
                                // Only the case where no app can open the link is caught. It is
                                // logged, and execution continues to reset().
                                Timber.d(e)
                            }
                            getTrackingViewModel.reset()
                        }

                        else -> getTrackingViewModel.reset()
                    }
                }
        }
    }
}
