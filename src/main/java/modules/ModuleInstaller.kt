package modules

import app.splitinstall.SplitInstaller

/** Hands out the installer of on-demand feature modules. */
fun interface ModuleInstaller {
    fun getInstaller(): SplitInstaller
}
