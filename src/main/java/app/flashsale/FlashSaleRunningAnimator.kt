/*
 * A suspend callback that writes targetProgress into the shared MutableState at once when invoked,
 * so Compose readers of that state recompose with the new value.
 */
package app.flashsale

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlashSaleRunningAnimator(
    private val targetProgress: Float,
    private val progressState: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progressState.value = targetProgress
    }
}
