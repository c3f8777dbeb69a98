package defaults

import remoteconfig.ConfigModel

/** Hands out the default configuration and receives configuration events. */
interface DefaultConfigProvider {
    fun getDefaultConfig(): ConfigModel

    fun onEvent(event: ConfigModel?)
}
