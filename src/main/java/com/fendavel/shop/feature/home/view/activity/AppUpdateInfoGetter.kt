/*
 * Returns the update info only when the current state is Success; any other state gives null.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import app.state.AppUpdateState

class AppUpdateInfoGetter(private val state: State<AppUpdateState>) : () -> AppUpdateInfo? {
    override fun invoke(): AppUpdateInfo? {
        val selectState = state.value
        return (selectState as? AppUpdateState.Success)?.appUpdateInfo
    }
}
