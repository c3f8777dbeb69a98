/*
 * Wraps a lifecycle owner and an observer as a Compose disposable result; disposing it removes
 * that observer from the owner's lifecycle.
 */
package lifecycle.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.d0_2

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    observer: LifecycleEffectObserver,
) : DisposableEffectResult {
    private val observer: d0_2 = observer

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
