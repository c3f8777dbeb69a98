/*
 * Holds two synchronized sets of no-argument listeners; close clears both, which builds any lazy
 * set not yet created.
 */
package portal

import app.splitinstall.SplitInstaller
import java.io.Closeable
import java.util.Collections

class ModuleRegistry(val installManager: SplitInstaller) : Closeable {

    /**
     * Being a set, adding the same lambda instance twice keeps only one entry.
     */
    val listeners by lazy {
        Collections.synchronizedSet(mutableSetOf<() -> Unit>())
    }

    val onInstalledListeners by lazy {
        Collections.synchronizedSet(mutableSetOf<() -> Unit>())
    }

    override fun close() {
        listeners.clear()
        onInstalledListeners.clear()
    }
}
