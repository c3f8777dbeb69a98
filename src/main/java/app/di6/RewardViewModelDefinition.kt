/*
 * Builds AppPreferenceViewModel from the AppPreferences resolved in the scope.
 * OrderDataModuleHolder registers it as a viewModel, so each ViewModel owner gets its own
 * instance.
 */
package app.di6

import app.account2.AppPreferenceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.AppPreferences

/**
 * App preference view model definition
 */
class RewardViewModelDefinition : Function2<Scope, ParametersHolder, AppPreferenceViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppPreferenceViewModel {
        val appPreferences = scope.get<AppPreferences>()
        return AppPreferenceViewModel(appPreferences)
    }
}
