/*
 * Suspending effect body that turns a voucher message state into a visible gimmick message.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.state4.TextState

class SelectedStateEffect(
    private val voucherCode: State<TextState?>,
    private val gimmickMessage: MutableState<String>,
    private val isVisibility: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other voucher state, including null, leaves both mutable states unchanged. A message
        // with null text sets an empty string but still shows it.
        if (voucherCode.value is TextState.Message) {
            gimmickMessage.value = (voucherCode.value as? TextState.Message)?.text.orEmpty()
            isVisibility.value = true
        }
    }
}
