/*
 * Builds RefundRepositoryImpl from four dependencies, each inferred by scope.get() from its
 * constructor parameter type. Any unregistered type throws when the repository is first resolved.
 */
package app.refund.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.refund.repository.RefundRepositoryImpl

object RefundUseCaseFactory : Function2<Scope, ParametersHolder, RefundRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RefundRepositoryImpl =
        RefundRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
