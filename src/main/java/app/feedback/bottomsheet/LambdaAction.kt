/*
 * Effect dispose result that runs the given action when disposed.
 */
package app.feedback.bottomsheet

import androidx.compose.runtime.DisposableEffectResult

class LambdaAction(private val onAction: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onAction()
    }
}
