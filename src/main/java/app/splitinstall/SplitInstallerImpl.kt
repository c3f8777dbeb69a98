/*
 * Starts module installs through a lazily built shared manager and relays its status updates to
 * the ModuleRegistry returned by each request. The constructor registers this instance as the
 * update listener. startInstall stores the registry under the id that its task succeeds with. a()
 * looks that registry up on each update, maps the numeric status to a LoadState and notifies the
 * registry's listeners. Both maps are synchronized wrappers shared by the task callbacks and a().
 */
package app.splitinstall

import android.app.Application
import com.google.android.gms.tasks.OnSuccessListener
import fx.a_2
import fx.b_2
import fx.c_2
import fx.d_2
import fx.e_2
import fx.h
import fx.p_2
import fx.z_2
import install.InstallFailure
import portal.LoadState
import portal.ModuleRegistry
import java.util.Collections

internal class SplitInstallerImpl(application: Application) : SplitInstaller,
    e_2 {

    private val splitManager: b_2 by lazy {
        // the shared component is created only once
        val component: p_2 = synchronized(z_2::class.java) {
            // Creates the shared p_2 once under the class lock, so every instance reuses z_2.X.
            if (z_2.X == null) {
                z_2.X = p_2(h(application.applicationContext ?: application))
            }
            z_2.X
        }
        component.a.zza() as b_2
    }

    private val installTasks: MutableMap<Int, ModuleRegistry> by lazy {
        Collections.synchronizedMap(LinkedHashMap())
    }

    private val installState: MutableMap<Int, d_2> by lazy {
        Collections.synchronizedMap(LinkedHashMap())
    }

    /**
     * Registering here forces splitManager to be built during construction.
     */
    init {
        splitManager.c(this)
    }

    override fun a(state: d_2) {
        installState[state.f()] = state
        // An update whose id has no registry yet, or whose registry was already removed, is only
        // recorded in installState.
        installTasks[state.f()]?.let { registry ->
            val status = when (state.g()) {
                // Example: status 5 yields Loaded, so onInstalledListeners run first and then
                // listeners; an unlisted status becomes Idle.
                3, 4 -> LoadState.Loading(state.f())
                5 -> LoadState.Loaded(state.f())
                6 -> LoadState.Failed(state.f(), a_2(state.c()))
                7 -> LoadState.Failed(state.f(), InstallFailure(state))
                8 -> LoadState.Unloaded(state.f())
                else -> LoadState.Idle(
                    session = state.f(),
                    downloaded = state.h(),
                    downloading = state.a(),
                )
            }
            val loaded = status is LoadState.Loaded
            if (loaded) registry.onInstalledListeners.forEach { function -> function() }
            registry.listeners.forEach { function ->
                function(status)
            }
        }
        // the session has ended: drop its entries
        when (state.g()) {
            // Statuses 5, 6 and 7 end tracking and close the registry; status 8 keeps both
            // entries.
            5, 6, 7 -> {
                installState.remove(state.f())
                installTasks.remove(state.f())?.close()
            }
        }
    }

    override fun startInstall(vararg moduleName: String): ModuleRegistry {
        val registry = ModuleRegistry(this)
        val builder = c_2.a_2()
        moduleName.forEach { name -> builder.a.add(name) }
        val request = c_2(builder)
        // The registry is stored only after the task succeeds; a failed request reports Failed
        // straight to listeners and is never stored.
        splitManager.a(request)
            .addOnSuccessListener(OnSuccessListener<Int> { sessionId ->
                installTasks[sessionId] = registry
            })
            .addOnFailureListener { ex ->
                registry.listeners.forEach { function ->
                    function(LoadState.Failed(error = ex))
                }
            }
        return registry
    }

    override fun isInstalled(moduleName: String): Boolean {
        // Queries splitManager.b() on each call; nothing is cached here.
        return splitManager.b().contains(moduleName)
    }

}
