/*
 * Builds a CardListViewModel on each call from the CardApi resolved in the scope; params is
 * ignored.
 */
package app.di5

import app.payment.CardApi
import app.payment.presentation.CardListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition for [CardListViewModel].
 */
class SecondaryViewModelDefinition : (Scope, ParametersHolder) -> CardListViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CardListViewModel {
        // CardApi is also what CartFactoryDefinition passes as cardRepository.
        return CardListViewModel(
            cardRepository = scope.get(CardApi::class, null, null),
        )
    }
}
