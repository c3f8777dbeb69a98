package app.onboarding.di

import app.util.SdkUtils
import intent.launch.RouteProvider

class ProviderFactory : RouteProvider {
    /**
     * Each read builds a new SdkUtils; nothing is cached between reads.
     */
    override val route: SdkUtils
        get() = SdkUtils()
}
