/*
 * Extracts update info from the update state. Only a Success state yields its appUpdateInfo; any
 * other state gives null.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import app.login.viewmodel.AppUpdateState

class UpdateInfoSupplier(
    val updateState: State<AppUpdateState>
): () -> AppUpdateInfo? {
    override fun invoke(): AppUpdateInfo? = (updateState.value as? AppUpdateState.Success)?.appUpdateInfo
}
