/*
 * Process-wide mutable settings: debug and enabled flags, build type, API hosts and hub model
 * names.
 */
package app.settings

object AppSettings {
    var debug = true

    var buildType = "prod"

    /**
     * Exact, case-sensitive match; any other buildType is neither prod nor staging.
     */
    fun isProdBuild(): Boolean = buildType == "prod"

    val isStagingBuild: Boolean
        get() = buildType == "staging"

    val apiHosts = arrayOf(
        "api.example",
        "api-dev.example"
    )

    val hubModels = listOf(
        "MEGAHUB",
        "MEGAHUB 2.0",
    )

    var enabled: Boolean = true
        get() = field

}
