/*
 * Routes callers to hub implementations by class, first installing and loading a portal's module
 * when it is on demand and not yet installed. bind stores hubs and connect stores portals in
 * lazily built synchronized maps keyed by KClass. navigate throws unless connect ran for the
 * class. If the portal is ready, it runs the callback at once on the bound hub. Otherwise it
 * starts an install and queues module loading and the callback on the registry that startInstall
 * returns.
 */
package portal

import android.app.Application
import android.content.Context
import android.content.Intent
import modules.ModuleInstaller
import java.util.Collections
import kotlin.reflect.KClass

class PortalNavigator(
    private val application: Application,
    private val moduleInstaller: ModuleInstaller
) {
    private val portals: MutableMap<KClass<*>, Portal> by lazy {
        Collections.synchronizedMap(mutableMapOf())
    }

    private val hubs: MutableMap<KClass<*>, Hub> by lazy {
        Collections.synchronizedMap(mutableMapOf())
    }

    var intentFactory: ((Context) -> Intent)? = null

    fun <T : Hub> bind(hubClass: KClass<T>, hub: T) {
        hubs[hubClass] = hub
    }

    fun <T : Hub> register(hubClass: KClass<T>, hub: T) = bind(hubClass, hub)

    fun createIntent(context: Context): Intent? {
        return intentFactory?.invoke(context)
    }

    fun <T : Hub> connect(
        portal: Portal,
        hubClass: KClass<T>,
    ) {
        // Replaces any earlier portal for this class, and isPortalReady reads moduleParam, which
        // must already be set.
        portals[hubClass] = portal
        if (isPortalReady(portal)) {
            portal.loadModule(application)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Hub> getHub(hubClass: KClass<T>): T {
        // Throws IllegalStateException when no hub was bound for the class.
        return checkNotNull(hubs[hubClass] as? T) {
            "There is no implementation of $hubClass. Please bind implementation using PortalNavigator.bind!"
        }
    }

    fun <T : Hub> requireHub(hubClass: KClass<T>): T {
        return getHub(hubClass)
    }

    fun <T : Hub> navigate(hubClass: KClass<T>, callback: T.() -> Unit) {
        val portal = portals[hubClass]
        require(portal != null) {
            "$hubClass is not connected with any portals. Please connect with PortalNavigator.connect!"
        }
        if (isPortalReady(portal)) {
            getHub(hubClass).callback()
        } else {
            // Install the module on demand, then load it and deliver the hub
            val registry = portal.takeIf { !isPortalReady(portal) }?.let { it ->
                moduleInstaller.getInstaller().startInstall(portal.moduleParam.moduleName)
            }
            // The load listener is added before the callback listener so that, if listeners run in
            // insertion order, getHub runs after the module has loaded.
            registry?.onInstalledListeners?.add {
                portal.loadModule(application)
            }
            registry?.onInstalledListeners?.add {
                getHub(hubClass).callback()
            }
        }
    }

    inline fun <reified T : Hub> navigate(noinline callback: T.() -> Unit) = navigate(T::class, callback)

    fun <T : Hub> withInstance(hubClass: KClass<T>, callback: T.() -> Unit) = navigate(hubClass, callback)

    fun <T : Hub> withFeature(hubClass: KClass<T>, callback: T.() -> Unit) = navigate(hubClass, callback)

    fun <T : Hub> get(hubClass: KClass<T>): T = requireHub(hubClass)

    fun isPortalReady(portal: Portal): Boolean {
        val moduleParam = portal.moduleParam
        // Example: a portal with isOnDemand false returns true without asking the installer.
        return !moduleParam.isOnDemand ||
            moduleInstaller.getInstaller().isInstalled(moduleParam.moduleName)
    }
}
