/*
 * Assembles the Koin module for the account stack. AccountService comes from Retrofit,
 * AccountDataSource wraps it and is exposed as CustomerAccountApi, and GetAccountData wraps that
 * API. Five view models are registered alongside them. Singles are created once on first request,
 * and viewModel entries give each ViewModel owner its own instance. Koin resolves lazily, so the
 * order of registration does not matter, but every requested type must be bound when it is first
 * used.
 */
package app.di6

import app.account2.AccountViewModel
import app.account2.AccountViewModel2
import app.account2.AppPreferenceViewModel
import app.account2.EditAccountViewModel
import account2.GetAccountData
import com.fendavel.shop.data.customer.network.service.AccountService
import customer.api.CustomerAccountApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import viewmodel.SettingPinViewModel

/**
 * Koin module with the account service, account data and view model definitions
 */
object OrderDataModuleHolder {

    object OrderDataModuleConfig : Function1<Module, Unit> {

        override fun invoke(module: Module) {
            // The included module adds no definitions.
            module.includes(
                EmptyModuleHolder.emptyModule
            )

            // Register services and data sources
            module.single<AccountService>(definition = AccountServiceDefinition)
            // The data source is bound under CustomerAccountApi, so only lookups by that interface
            // type find it.
            module.single<CustomerAccountApi>(definition = AccountDataSourceDefinition)
            // Resolves the CustomerAccountApi single above, so GetAccountData and any other
            // CustomerAccountApi consumer share one data source instance.
            module.single<GetAccountData>(definition = ServiceWrapperDefinition)


            // Register view models
            val emptyAccountViewModelFactory = EmptyViewModelDefinition()
            module.viewModel<AccountViewModel2>(definition = emptyAccountViewModelFactory)

            // Order view model
            val orderViewModelFactory = OrderViewModelDefinition
            // Registered as AccountViewModel; its thirteen constructor arguments are resolved by
            // type when an owner first requests it.
            module.viewModel<AccountViewModel>(definition = orderViewModelFactory)
            
            // Account view model
            val accountViewModelFactory = AccountViewModelDefinition()
            module.viewModel<EditAccountViewModel>(definition = accountViewModelFactory)

            // App preference view model
            val rewardViewModelFactory = RewardViewModelDefinition()
            module.viewModel<AppPreferenceViewModel>(definition = rewardViewModelFactory)

            // PIN safety settings view model
            module.viewModel<SettingPinViewModel> { SettingPinViewModel(get()) }
        }
    }

    /**
     * Built when the object is initialised, by running OrderDataModuleConfig against a new Module.
     */
    val orderDataModule: Module = module(moduleDeclaration = OrderDataModuleConfig)
}
