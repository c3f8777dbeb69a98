/*
 * Renders the withdrawal page through renderHeaderInjectWebView with the given header model,
 * reloading according to the visible state. Messages from the page go to WithdrawResultHandler,
 * which ends the activity with a result.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.fendavel.shop.feature.payment.model.HeaderInjectModel
import app.payment.ui.renderHeaderInjectWebView

internal class WithdrawWebViewContent(
    private val url: String?,
    private val model: HeaderInjectModel,
    private val activity: WithdrawWebViewActivity,
    private val visibleState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        renderHeaderInjectWebView(
            mUrl = url ?: "https://www.grocer.example/",
            mIsReload = visibleState.value,
            mHeader = model,
            onMessage = remember(activity) { WithdrawResultHandler(activity) }
        )
    }
}
