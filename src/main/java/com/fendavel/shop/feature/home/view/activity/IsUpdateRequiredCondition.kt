/*
 * True when the current update info marks a forced or an optional update. Null info, or both flags
 * false or null, gives false.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo

class IsUpdateRequiredCondition(private val state: State<AppUpdateInfo?>) : () -> Boolean {
    override fun invoke(): Boolean {
        val value = state.value
        return if (value?.isForceUpdate == true ||
                state.value?.isOptionalUpdate == true
        ) {
            true
        } else false
    }
}
