/*
 * A suspend callback that, when invoked, sets the shared progress state straight to targetProgress
 * in one step, so anything observing that state sees the final value.
 */
package app.flashsale

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlashSaleFinishAnimator(
    private val targetProgress: Float,
    private val progressState: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progressState.value = targetProgress
    }
}
