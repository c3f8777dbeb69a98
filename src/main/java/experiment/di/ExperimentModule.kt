/*
 * Registers the experiment service and its repository as singletons, with the repository exposed
 * only as ExperimentRepository.
 */
package experiment.di

import experiment.repository.ExperimentRepository
import org.koin.dsl.module

object ExperimentModule { val experimentModule = module {
    single(definition = ExperimentServiceFactory)
    single<ExperimentRepository>(definition = ExperimentRepositoryFactory)
}
}
