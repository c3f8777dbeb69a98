package selrirex

import chatdomain.InitDriverChatUseCase
import chatdomain.StreamTokenUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val orderDataModule: Module = module {
    viewModel(definition = LoyaltyViewModelDefinition)
    single(definition = SingletonServiceDefinition)
    single(definition = ContextServiceDefinition)
    // The factories are bound to their interfaces, so callers must inject InitDriverChatUseCase
    // and StreamTokenUseCase rather than the Impl classes.
    factory<InitDriverChatUseCase>(definition = QiFactoryDefinition)
    factory<StreamTokenUseCase>(definition = OrderDataFactoryDefinition)
}
