/*
 * Watches memory, configuration and connectivity events for an ImageLoader that it holds only
 * weakly. Each callback checks that reference first, and once the loader is gone it calls dispose.
 * Dispose unregisters the component callbacks and shuts the network monitor down. Memory trim
 * levels are passed on to the loader's memory cache, and connectivity changes update
 * isNetworkOnline.
 */
package app.imageloader.core

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import app.util.ImageLoader
import app.chat3.NoOpNetworkObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class SystemEventObserver(
    imageLoader: ImageLoader,
    val context: Context,
    useNetworkObserver: Boolean,
) : ComponentCallbacks2, NetworkObserver.Listener {

    val imageLoaderRef: WeakReference<ImageLoader> = WeakReference(imageLoader)
    val connectivityMonitor: NetworkObserver = if (useNetworkObserver) {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val hasNetworkStatePermission = connectivityManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
        // A real monitor is used only when it was requested, a ConnectivityManager exists,
        // ACCESS_NETWORK_STATE is granted and construction does not throw; every other case gets a
        // no-op observer.
        if (hasNetworkStatePermission) try { NetworkObserverImpl(connectivityManager!!, this) } catch (_: Exception) { NoOpNetworkObserver() } else NoOpNetworkObserver()
    } else { NoOpNetworkObserver() }
    /**
     * Volatile, so that a value written by the connectivity callback is visible to readers on
     * other threads.
     */
    @Volatile var isNetworkOnline: Boolean = connectivityMonitor.isOnline
    val isDisposed = AtomicBoolean(false)


    override fun onConnectivityChanged(isOnline: Boolean) {
        when (imageLoaderRef.get()) {
            null -> {
                dispose()
            }
            else -> {
                isNetworkOnline = isOnline
            }
        }
    }

    fun dispose() {
        // getAndSet lets the teardown run at most once, even when calls happen at the same time.
        if (isDisposed.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        connectivityMonitor.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        when {
            imageLoaderRef.get() == null -> {
                dispose()
            }
        }
    }

    override fun onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onTrimMemory(level: Int) {
        when (val imageLoader = imageLoaderRef.get()) {
            null -> dispose()
            else -> {
                imageLoader.memoryCache?.value?.trimMemory(level)
            }
        }
    }
}
