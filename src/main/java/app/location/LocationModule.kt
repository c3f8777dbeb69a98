@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.location

import com.fendavel.shop.data.location.network.service.LocationService
import location.service.LocationApi
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi

object LocationModule {

    // Registers the location service and the repository in the root scope.
    private val LocationModuleDefinition: (Module) -> Unit = { module ->
        val rootScope = ScopeRegistry.rootScopeQualifier
        val serviceFactory = SingleInstanceFactory(
            nd0.a_2(rootScope, LocationService::class, null, LocationServiceProvider, 1)
        )
        module.indexPrimaryType(serviceFactory)
        if (module._createdAtStart) {
            // Factories are added to module.eagerInstances only while module._createdAtStart is true.
            module.eagerInstances.add(serviceFactory)
        }
        val repositoryFactory = SingleInstanceFactory(
            nd0.a_2(rootScope, LocationApi::class, null, LocationRepositoryFactory, 1)
        )
        module.indexPrimaryType(repositoryFactory)
        if (module._createdAtStart) {
            module.eagerInstances.add(repositoryFactory)
        }
    }

    /**
     * Built once, when LocationModule is first accessed.
     */
    val locationModule = Module().also(LocationModuleDefinition)
}
