/*
 * Reports whether an update is available: true when the current info flags a forced or an optional
 * update, and false when the info is null.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo

class UpdateAvailableCheck(
    val appUpdateInfo: State<AppUpdateInfo?>
): () -> Boolean {
    override fun invoke(): Boolean {
        return appUpdateInfo.value?.isForceUpdate == true
                || appUpdateInfo.value?.isOptionalUpdate == true
    }
}
