@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.location

import com.fendavel.shop.data.location.network.service.LocationService
import location.service.LocationApi
import org.koin.core.registry.ScopeRegistry

object LocationModule {

    // Registers the location service and the repository in the root scope.
    private val LocationModuleDefinition: (rd0.a_2) -> Unit = { module ->
        val rootScope = ScopeRegistry.rootScopeQualifier
        val serviceFactory = f9.a_2.f(
            nd0.a_2(rootScope, LocationService::class, null, LocationServiceProvider, 1),
            module
        )
        if (module.a) {
            // Factories are added to module.c only while module.a is true.
            module.c.add(serviceFactory)
        }
        val repositoryFactory = f9.a_2.f(
            nd0.a_2(rootScope, LocationApi::class, null, LocationRepositoryFactory, 1),
            module
        )
        if (module.a) {
            module.c.add(repositoryFactory)
        }
    }

    /**
     * Built once, when LocationModule is first accessed.
     */
    val locationModule = a3.j_2.o(LocationModuleDefinition)
}
