package app.di.network

import app.config.GuestModeRepositoryImpl
import app.config.MaintenanceRepositoryImpl
import app.guestmode.GuestModeConfigSource
import app.guestmode.GuestModeStatusSource
import app.settings.AppSettings
import com.fendavel.shop.data.miscellaneous.network.service.GuestModeService
import com.fendavel.shop.data.miscellaneous.network.service.MaintenanceService
import org.koin.dsl.ModuleDeclaration
import retrofit2.Retrofit

val NetworkModuleDefinition: ModuleDeclaration = {
    single<MaintenanceService> {
        // The maintenance service talks to the production or development host, depending on the build,
        // or to the host of the API setting (http.apiBaseUrl's shop.api.url) when that is set
        val baseUrl = System.getProperty("shop.api.url") ?: if (AppSettings.isProdBuild()) "https://www.grocery.example/" else "https://dev.grocery.example/"
        // Builds its own Retrofit instead of the shared one, so the base URL follows the build
        // type.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .build()
            .create(MaintenanceService::class.java)
    }
    single<GuestModeStatusSource> { MaintenanceRepositoryImpl(get()) }

    single<GuestModeService> { get<Retrofit>().create(GuestModeService::class.java) }
    single<GuestModeConfigSource> { GuestModeRepositoryImpl(get()) }
}
