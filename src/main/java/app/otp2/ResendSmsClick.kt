/*
 * Click handler that calls onClick with the stored target, then sets sentState to true afterwards.
 */
package app.otp2

import androidx.compose.runtime.MutableState

internal class ResendSmsClick(
    private val sentState: MutableState<Boolean>,
    private val target: String,
    private val onClick: (String) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick(target)
        sentState.value = true
    }
}
