/*
 * Close callback for the cart bar. It launches HideVariantBottomSheetCoroutine on the view model
 * scope and then sets the shared flag to true. These are the same steps ChannelResetAction takes
 * for a hidden bar, except that this callback does not reset the source type.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.routing.ScreenUtils
import app.home.viewmodel.HideVariantBottomSheetCoroutine

class ReloadChannelAction(
    private val activity: DynamicChannelActivity,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        DynamicChannelActivity.DEFAULT_ID
        val viewModel = activity.viewModel
        ScreenUtils.launchFlowCollection(
                viewModel.viewModelScope,
                HideVariantBottomSheetCoroutine(viewModel)
        )
        DynamicChannelContent2.setFlag(state, true)
    }
}
