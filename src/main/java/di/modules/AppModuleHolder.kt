/*
 * Builds a Koin module that wires routing, image loading, Retrofit-backed network services, mapper
 * singletons and the customer API implementations. Retrofit itself is not declared here, so it
 * must come from another loaded module or resolving either service fails.
 */
package di.modules

import app.routing.AstroRouter
import app.util.ImageLoader
import com.fendavel.shop.data.customer.network.service.AccountService
import com.fendavel.shop.data.customer.network.service.CustomerDataService
import customer.api.CustomerAccountApi
import customer.api.CustomerAddressApi
import customer.contract.ImageLoaderService
import customer.contract.Router
import customer.mapper.CustomerAddressListMapper
import customer.mapper.CustomerMapper
import customer.mapper.ReferralMapper
import customer.mapper.TotalPointMapper
import customer.repository.AccountDataSource
import customer.repository.CustomerDataRepositoryImpl
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModuleHolder { val appModule = module {
    factory<Router> { AstroRouter }
    factory<ImageLoaderService> { ImageLoader() }
    // Single makes Koin create the Retrofit service proxy once and hand the same instance to every
    // consumer.
    single { get<Retrofit>().create(AccountService::class.java) }
    single { get<Retrofit>().create(CustomerDataService::class.java) }
    factory<CustomerAccountApi> { AccountDataSource(get()) }
    // Factory builds a new repository on each lookup, resolving all six constructor arguments by
    // type from the container.
    factory<CustomerAddressApi> { CustomerDataRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    single { TotalPointMapper() }
    single { ReferralMapper() }
    single { CustomerMapper(get()) }
    single { CustomerAddressListMapper() }
}
}
