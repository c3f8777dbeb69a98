/*
 * Builds an AppPreferenceStore that wraps the scope's AppPreferences for Koin. The
 * ParametersHolder is not read.
 */
package app.di.modules2

import app.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ticker.AppPreferenceStore

object PaymentDataFactory : Function2<Scope, ParametersHolder, AppPreferenceStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppPreferenceStore {
        return AppPreferenceStore(scope.get<AppPreferences>())
    }
}
