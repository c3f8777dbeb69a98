/*
 * Runs the stored action when Compose disposes the owning effect.
 */
package app.activitysheet

import androidx.compose.runtime.DisposableEffectResult

class ActionCallback(private val action: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        action()
    }
}
