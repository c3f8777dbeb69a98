/*
 * Lifecycle callback tying the connectivity observer to resume and pause. On pause it unregisters
 * the observer's network callback, and all other events are ignored. Both branches wrap their work
 * in runCatching, so exceptions never reach the lifecycle.
 */
package ui.connectivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.connectivity.ConnectivityObserver
import dispatch.ForgotPinClickFunction
import kotlin.jvm.internal.Lambda

class LifecycleListenerAction(forgotPinViewModel: ForgotPinClickFunction, private val connectivityObserver: Lazy<ConnectivityObserver>) : Lambda<Unit>(2), Function2<LifecycleOwner, Lifecycle.Event, Unit> {

    override fun invoke(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // No listener is ever set, so starting the observer always fails and the failure is swallowed.
                runCatching {
                    connectivityObserver.value
                    throw IllegalStateException("Listener is not set.")
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Reading value resolves the observer if needed. Android throws when unregistering
                // a callback that is not registered, and runCatching absorbs that.
                runCatching {
                    val connectivityObserver = connectivityObserver.value
                    connectivityObserver.connectivityManager.unregisterNetworkCallback(connectivityObserver.callback)
                }
            }

            else -> {
            }
        }
    }
}
