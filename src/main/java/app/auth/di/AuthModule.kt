package app.auth.di

import auth.pin.repository.PinRepository
import auth.pin.repository.PinRepositoryImpl
import com.fendavel.shop.data.auth.login.network.service.TokenService
import com.fendavel.shop.data.auth.pin.network.service.PinService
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
  /** The PIN calls (check, set, forget) on the shared [Retrofit] instance. */
  single<PinService> { get<Retrofit>().create(PinService::class.java) }
  single<PinRepository> { PinRepositoryImpl(get()) }
}
}
