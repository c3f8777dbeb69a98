/*
 * Builds an AppPreferenceHolder; OrderModule's single<SettingsSource> registration compiles only
 * because it is a SettingsSource.
 */
package app.di8

import app.preference.AppPreferenceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileServiceDefinition : Function2<Scope, ParametersHolder, AppPreferenceHolder> {
    /**
     * One argument, resolved by its inferred type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AppPreferenceHolder {
        // Registered in OrderModule as the shared SettingsSource instance.
        return AppPreferenceHolder(p1.get())
    }
}
