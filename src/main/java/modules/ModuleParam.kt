package modules

/**
 * A feature module named in the manifest: its Koin/portal module class, and whether it has to be
 * installed on demand (its class is not in the base build).
 */
class ModuleParam(
    val name: String,
    val moduleClassPath: String,
    val isReleaseBuild: Boolean,
) {
    val moduleName get() = name
    val className get() = moduleClassPath
    val isOnDemand get() = isReleaseBuild
}
