/*
 * Contract for requesting module installs and checking installed modules.
 */
package app.splitinstall

import portal.ModuleRegistry

interface SplitInstaller {

    fun startInstall(vararg moduleName: String): ModuleRegistry

    fun isInstalled(moduleName: String): Boolean

}
