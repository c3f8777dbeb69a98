/*
 * Visibility callback for the dynamic channel's cart bar. When the bar reports hidden, it sets the
 * view model's source type to "none", launches HideVariantBottomSheetCoroutine on the view model
 * scope and sets the shared flag to true.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.routing.ScreenUtils
import app.home.viewmodel.HideVariantBottomSheetCoroutine

class ChannelResetAction(
    private val activity: DynamicChannelActivity,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(z: Boolean) {
        // A true argument, meaning the bar became visible, does nothing.
        if (!z) {
            DynamicChannelActivity.DEFAULT_ID
            val viewModel = activity.viewModel
            viewModel._sourceType.value = "none"
            val viewModel2 = activity.viewModel
            ScreenUtils.launchFlowCollection(
                    viewModel2.viewModelScope,
                    HideVariantBottomSheetCoroutine(viewModel2)
            )
            // This is the remembered screenshotFlag that DynamicChannelContent2 also hands to its
            // content and sheet handlers.
            DynamicChannelContent2.setFlag(state, true)
        }
    }
}
