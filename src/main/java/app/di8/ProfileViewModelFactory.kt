package app.di8

import app.cart.presentation.PromoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All seven arguments resolve by inferred type, so each needs an unqualified definition reachable
 * from this scope.
 */
val ProfileViewModelFactory: Function2<Scope, ParametersHolder, PromoViewModel> = { scope, _ ->
    PromoViewModel(
        loyaltyRepository = scope.get(),
        campaignApi = scope.get(),
        userSession = scope.get(),
        experience = scope.get(),
        preferences = scope.get(),
        campaignLogger = scope.get(),
        componentTracker = scope.get()
    )
}
