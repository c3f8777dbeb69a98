/*
 * Builds the ExperimentRepositoryImpl that ExperimentModule registers once as
 * ExperimentRepository, resolving its single constructor argument from the scope by type.
 */
package experiment.di

import experiment.repository.ExperimentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExperimentRepositoryFactory :
    Function2<Scope, ParametersHolder, ExperimentRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExperimentRepositoryImpl {
        return ExperimentRepositoryImpl(p1.get())
    }
}
