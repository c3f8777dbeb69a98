/*
 * Registers the driver-chat dependencies with Koin through GarlaLiaModuleDefinition. The module
 * property hands that definition to the Koin DSL, so loading it runs invoke once against a fresh
 * Module. Single bindings share one instance per Koin. The token fetcher and the token service are
 * factories, so Koin builds a new one on each lookup.
 */
package app.garlalia.di

import com.fendavel.shop.data.garlalia.mapper.ChatDetailDataMapper
import com.fendavel.shop.data.garlalia.network.service.GarlaLiaService
import driver.chat.api.GarlaLiaRepository
import app.garlalia.token.ChatTokenFetcher
import app.garlalia.token.ChatTokenService
import io.getstream.chat.android.client.ChatClient
import selrirex.OrderDataFactoryDefinition
import selrirex.QiFactoryDefinition
import selrirex.SingletonServiceDefinition
import org.koin.core.module.Module
import driverchatnotification.GarlaLiaNotificationHandler

object GarlaLiaModule {

    object GarlaLiaModuleDefinition :
        Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // The service provider resolves Retrofit from the scope, so some loaded module must
            // bind Retrofit before this service is first requested.
            module.single<GarlaLiaService>(definition = GarlaLiaServiceProvider)

            // Singles are resolved when first requested, so the repository can be declared before
            // the mapper it depends on.
            module.single<GarlaLiaRepository>(definition = GarlaLiaRepositoryProvider)

            module.single<ChatDetailDataMapper>(definition = GarlaLiaLocalProvider)

            // The chat client and the chat token the home screen connects with (OrderDataModule's
            // definitions).
            module.single<ChatClient>(definition = SingletonServiceDefinition)
            module.factory<ChatTokenFetcher>(definition = OrderDataFactoryDefinition)
            module.factory<ChatTokenService>(definition = QiFactoryDefinition)
            // Shows the driver chat's pushes (the chat client is built with it).
            module.single { GarlaLiaNotificationHandler(get()) }
        }
    }

    val module = org.koin.dsl.module(moduleDeclaration = GarlaLiaModuleDefinition)
}
