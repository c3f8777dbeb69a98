package app.onboarding.di

import app.util.LoyaltyLaunchIntents
import intent.launch.RouteProvider

class ProviderFactory : RouteProvider {
    /**
     * Each read builds a new launcher; nothing is cached between reads.
     */
    override val route: LoyaltyLaunchIntents
        get() = LoyaltyLaunchIntents()
}
