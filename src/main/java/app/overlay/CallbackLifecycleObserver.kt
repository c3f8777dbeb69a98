/*
 * Forwards each lifecycle event to whatever function the Compose State holds at that moment, so a
 * new callback needs no re-registration.
 */
package app.overlay

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class CallbackLifecycleObserver(
    val callback: State<(LifecycleOwner, Lifecycle.Event) -> Unit>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callback.value(source, event)
    }
}
