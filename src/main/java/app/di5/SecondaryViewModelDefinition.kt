package app.di5

import app.payment.CardApi
import app.payment.presentation.CardListViewModel

/**
 * Koin view model definition for [CardListViewModel].
 */
class SecondaryViewModelDefinition : (vd0.h, sd0.a_2) -> CardListViewModel {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): CardListViewModel {
        // Needs only CardApi from the scope; params is never read.
        return CardListViewModel(
            cardRepository = scope.a(null, CardApi::class, null) as CardApi,
        )
    }
}
