/*
 * Koin definition that orderDataModule registers through viewModel. It builds a GarlaLiaViewModel
 * from the ChatClient, GarlaLiaRepository, UserSession and AppPreferences in the scope and ignores
 * parameters. Its ChatClient is the single instance that SingletonServiceDefinition provides.
 */
package selrirex

import driver.chat.api.GarlaLiaRepository
import app.garlalia.GarlaLiaViewModel
import io.getstream.chat.android.client.ChatClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.AppPreferences
import session.UserSession

internal object LoyaltyViewModelDefinition : Function2<Scope, ParametersHolder, GarlaLiaViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GarlaLiaViewModel {
        return GarlaLiaViewModel(
            scope.get<ChatClient>(),
            scope.get<GarlaLiaRepository>(),
            scope.get<UserSession>(),
            scope.get<AppPreferences>()
        )
    }
}
