package selrirex

import app.garlalia.token.ChatTokenFetcher
import app.garlalia.token.ChatTokenService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val orderDataModule: Module = module {
    viewModel(definition = LoyaltyViewModelDefinition)
    single(definition = SingletonServiceDefinition)
    single(definition = ContextServiceDefinition)
    // The factories are bound to their interfaces, so callers must inject ChatTokenService
    // and ChatTokenFetcher rather than the Impl classes.
    factory<ChatTokenService>(definition = QiFactoryDefinition)
    factory<ChatTokenFetcher>(definition = OrderDataFactoryDefinition)
}
