/*
 * Fetches the ConnectivityObserver from the owner's Koin container with no qualifier or
 * parameters; each invocation asks Koin again.
 */
package ui.connectivity

import android.content.ComponentCallbacks
import app.connectivity.ConnectivityObserver
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin

class LazyConnectivityObserver(private val owner: ComponentCallbacks) : Lambda<ConnectivityObserver>(0), Function0<ConnectivityObserver> {
    override fun invoke(): ConnectivityObserver {
        return owner.getKoin().get(ConnectivityObserver::class, null, null)
    }
}
