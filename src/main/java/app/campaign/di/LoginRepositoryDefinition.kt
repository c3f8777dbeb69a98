/*
 * Wraps the scope's LoginService in a LoginServiceHolder; AuthUseCaseDefinition then resolves this
 * holder to build LoginRepositoryImpl.
 */
package app.campaign.di

import app.login.LoginServiceHolder
import com.fendavel.shop.data.campaign.network.service.LoginService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoginRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    LoginServiceHolder(
        service = scope.get<LoginService>()
    )
}
