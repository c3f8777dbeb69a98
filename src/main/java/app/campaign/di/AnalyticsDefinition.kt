/*
 * Creates a new ImageLoader, ignoring the Koin scope and parameters.
 */
package app.campaign.di

import app.util.ImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AnalyticsDefinition = { scope: Scope, parameters: ParametersHolder ->
    ImageLoader()
}
