package com.fendavel.shop.feature.account.view.activity

import account.ReferralDetails
import account.model.ReferralModel
import app.analytics.events.TapEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.fendavel.shop.feature.account.view.state.ReferralState
import theme.ThemeAccess
import util.orZero

/**
 * Builds the referral screen body. loadData runs once when this content enters composition. Success shows
 * the loaded model with back, share, copy and share-tracking handlers. Empty and Loading show
 * ReferralModel(0) with no handlers, and any other state draws nothing. A missing share message
 * becomes an empty string.
 */
fun referralContentLambda(
    activity: ReferralDetailActivity
): @Composable ThemeAccess.() -> Unit = {
    LaunchedEffect(Unit) {
        activity.viewModel.loadData()
    }

    when (activity.viewModel.accountState.value) {
        is ReferralState.Success -> ReferralDetails(
            referralModel = (activity.viewModel.accountState.value as ReferralState.Success).data,
            message = activity.intent.getStringExtra("ExtraShareReferralMessage") ?: "",
            onBackTapped = ReferralDetailBackClickedHandler(activity),
            onShare = ReferralDetailProcedureHandler(activity),
            onCopy = ReferralDetailHereHandler(activity),
            onAnalytics = { channel ->
                val viewModel = activity.viewModel
                val customerRepository = viewModel.customerRepository
                val event = TapEvent(
                    "share",
                    "referral page",
                    "click share referral button",
                    channel,
                    customerRepository.getSelectedAddress()?.id.orZero(),
                    "referral page",
                    customerRepository.getCustomerInfo()?.id.orZero(),
                )
                viewModel.referralTracker.trackShare(event)
            },
        )

        is ReferralState.Empty -> ReferralDetails(
            referralModel = ReferralModel(0),
            message = activity.intent.getStringExtra("ExtraShareReferralMessage") ?: "",
        )

        is ReferralState.Loading -> ReferralDetails(
            referralModel = ReferralModel(0),
            message = activity.intent.getStringExtra("ExtraShareReferralMessage") ?: "",
        )

        else -> {}
    }
}
