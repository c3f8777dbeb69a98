package com.fendavel.shop.feature.account.view.activity

import account.ReferralDetails
import account.model.ReferralModel
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.account2.AccountViewModel
import app.state3.ProductDetailResult

/**
 * The referral page: loads the account's referral banner once and shows it with the share message
 * the page was opened with ("ExtraShareReferralMessage"); until the banner loads it shows empty.
 */
@Composable
fun ReferralContent(
    viewModel: AccountViewModel,
    onBackClick: () -> Unit,
    onProcedureClick: () -> Unit,
    onHereClick: () -> Unit,
) {
    LaunchedEffect(viewModel) { viewModel.loadAccountData() }
    val message = (LocalContext.current as? Activity)?.intent?.getStringExtra("ExtraShareReferralMessage").orEmpty()
    ReferralDetails(
        referralModel = (viewModel.accountState.value as? ProductDetailResult.Success)?.data ?: ReferralModel(),
        shareReferralMessage = message,
        onBackClick = onBackClick,
        onProcedureClick = onProcedureClick,
        onHereClick = onHereClick,
    )
}
