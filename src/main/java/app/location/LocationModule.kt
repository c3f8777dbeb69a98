/*
 * Assembles a Koin module by hand from Koin's internal types; the suppressions and the opt-in let
 * it reach internal members such as _createdAtStart, eagerInstances and indexPrimaryType. It
 * declares two singletons in the root scope: LocationService, built by LocationServiceProvider,
 * and LocationApi, built by LocationRepositoryFactory. The second factory asks the scope for the
 * first, so resolving LocationApi also resolves LocationService, and Retrofit through it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.location

import com.fendavel.shop.data.location.network.service.LocationService
import location.service.LocationApi
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

object LocationModule {

    // Registers the location service and the repository in the root scope.
    private val LocationModuleDefinition: (Module) -> Unit = { module ->
        val rootScope = ScopeRegistry.rootScopeQualifier
        val serviceFactory = SingleInstanceFactory(
            BeanDefinition(rootScope, LocationService::class, null, LocationServiceProvider, Kind.Singleton)
        )
        module.indexPrimaryType(serviceFactory)
        if (module._createdAtStart) {
            // Factories are added to module.eagerInstances only while module._createdAtStart is true.
            module.eagerInstances.add(serviceFactory)
        }
        val repositoryFactory = SingleInstanceFactory(
            BeanDefinition(rootScope, LocationApi::class, null, LocationRepositoryFactory, Kind.Singleton)
        )
        module.indexPrimaryType(repositoryFactory)
        if (module._createdAtStart) {
            module.eagerInstances.add(repositoryFactory)
        }
    }

    /**
     * The definition lambda runs once, when the object is initialised, so both factories are
     * indexed before locationModule is read.
     */
    val locationModule = Module().also(LocationModuleDefinition)
}
