/*
 * Registers the loyalty network service, repository and voucher mapper as Koin singletons.
 */
package loyalty.di

import com.fendavel.shop.data.loyalty.network.service.LoyaltyService
import app.loyalty3.LoyaltyRepository
import app.loyalty3.LoyaltyRepositoryImpl
import org.koin.dsl.module
import retrofit2.Retrofit
import app.loyalty.VoucherMapper

object LoyaltyModule { val module = module {
    // Resolves a Retrofit instance from the graph, so another module must register one or
    // resolution fails.
    single<LoyaltyService> { get<Retrofit>().create(LoyaltyService::class.java) }
    single<LoyaltyRepository> { LoyaltyRepositoryImpl(get(), get()) }
    single { VoucherMapper() }
}
}
