package app.auth.di

import com.fendavel.shop.data.auth.login.network.service.TokenService
import login.repository.LoginRepositoryImpl
import org.koin.dsl.module
import login.LoginRepository
import retrofit2.Retrofit

/** A dependency module for login flow required dependencies. */
object AuthModule { val authModule = module {
  /** Token service created from the shared [Retrofit] instance. */
  single<TokenService> { get<Retrofit>().create(TokenService::class.java) }
  /** Aggregates flow dependencies to repository implementation ([LoginRepositoryImpl]). */
  single<LoginRepository> { LoginRepositoryImpl(get(), get()) }
}
}
