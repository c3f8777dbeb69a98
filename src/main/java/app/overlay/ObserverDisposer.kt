/*
 * Unregisters the observer from its lifecycle when the owning DisposableEffect is disposed.
 */
package app.overlay

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

internal class ObserverDisposer(
    val lifecycle: Lifecycle,
    val observer: CallbackLifecycleObserver,
): DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
