package app.campaign.di

import app.util.ImageLoader
import app.koin2.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ImageLoader with no dependencies and ignores the parameters.
 */
val AnalyticsDefinition = { scope: Scope, parameters: ParametersHolder ->
    ImageLoader()
}
