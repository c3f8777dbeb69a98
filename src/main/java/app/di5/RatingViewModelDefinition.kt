/*
 * Resolves BaseDispatchers and XenditEWalletApi by class and returns a new LinkOvoViewModel on
 * every call, leaving params unread.
 */
package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.XenditEWalletApi
import app.payment.presentation.LinkOvoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition that builds [LinkOvoViewModel]; it receives the whole BaseDispatchers, not
 * dispatcher(), plus XenditEWalletApi.
 */
class RatingViewModelDefinition : (Scope, ParametersHolder) -> LinkOvoViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): LinkOvoViewModel {
        // If either type is unregistered, scope.get throws before the view model is created.
        return LinkOvoViewModel(
            baseDispatcher = scope.get(BaseDispatchers::class, null, null),
            xenditEWalletRepository = scope.get(XenditEWalletApi::class, null, null),
        )
    }
}
