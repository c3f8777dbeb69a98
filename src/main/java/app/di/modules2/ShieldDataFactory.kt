/*
 * Builds an AppPreferenceHolder that wraps the scope's AppPreferences for Koin. The
 * ParametersHolder is not read.
 */
package app.di.modules2

import app.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ticker.AppPreferenceHolder

object ShieldDataFactory : Function2<Scope, ParametersHolder, AppPreferenceHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppPreferenceHolder {
        return AppPreferenceHolder(scope.get<AppPreferences>())
    }
}
