package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.fendavel.shop.feature.payment.model.HeaderInjectModel
import app.payment.ui.HeaderInjectWebView

internal class WithdrawWebViewContent(
    private val url: String?,
    private val model: HeaderInjectModel,
    private val activity: WithdrawWebViewActivity,
    private val visibleState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        HeaderInjectWebView.renderHeaderInjectWebView(
            url = url ?: "https://www.grocer.example/",
            showCloseButton = visibleState.value,
            model = model,
            onResult = remember(activity) { WithdrawResultHandler(activity) }
        )
    }
}
