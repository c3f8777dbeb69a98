/*
 * Wires the address and location screens into Koin: each view model is built from use cases and
 * services that Koin resolves by type when it is created. The use cases are registered as
 * factories, so every request gets a fresh instance. The location client is a single instance
 * shared by every consumer. Declaration order does not matter, because Koin resolves each get()
 * only when the enclosing definition is instantiated.
 */
package app.galdatro.di

import customer.address.AddressListSource
import app.addressedit.EditAddressViewModel
import com.fendavel.shop.feature.galdatro.module.address.AddressViewModel
import com.fendavel.shop.feature.galdatro.module.location.LocationViewModel
import com.google.android.gms.location.LocationServices
import app.dispatchers.BaseDispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import place.EditModeSearchPlaceViewModel
import place.SearchPlaceViewModel
import app.galdatro.saveaddress.AddInitialAddressUseCase
import app.galdatro.saveaddress.CurrentAddressUseCaseImpl
import saveaddress.SaveAddressUseCase
import app.galdatro.saveaddress.SearchLocationUseCase
import app.galdatro.saveaddress.SendRecipientAddressUseCase
import app.galdatro.saveaddress.UpdateCustomerAddressUseCase
import app.galdatro.saveaddress.UseThisLocationUseCase

/**
 * Koin module for the astro map feature: its view models, use cases and location client.
 */
val galdaTroModule = module {
    // viewModel ties the instance to the Android ViewModel lifecycle, so it survives configuration
    // changes; a missing binding for any get() fails only when the screen first requests it.
    viewModel {
        LocationViewModel(
            addInitialAddressUseCase = get(),
            sendRecipientAddressUseCase = get(),
            updateCustomerAddressUseCase = get(),
            useThisLocationUseCase = get(),
            customerAddressApi = get(),
            locationApi = get(),
            userSession = get(),
            registrationEventTracker = get(),
            appPreferences = get(),
        )
    }
    // Unlike the edit-mode variant below, this one gets SaveAddressUseCase and
    // SearchLocationUseCase instead of AddInitialAddressUseCase and SendRecipientAddressUseCase.
    viewModel {
        SearchPlaceViewModel(
            customerAddressApi = get(),
            locationApi = get(),
            userSession = get(),
            appPreferences = get(),
            registrationEventTracker = get(),
            saveAddressUseCase = get(),
            searchLocationUseCase = get(),
        )
    }
    viewModel {
        EditModeSearchPlaceViewModel(
            customerAddressApi = get(),
            locationApi = get(),
            userSession = get(),
            registrationEventTracker = get(),
            addInitialAddressUseCase = get(),
            sendRecipientAddressUseCase = get(),
            appPreferences = get(),
            searchLocationUseCase = get(),
        )
    }
    viewModel {
        AddressViewModel(
            customerAddressApi = get(),
            registrationEventTracker = get(),
            userSession = get(),
        )
    }
    // Needs only location and address lookups, so it receives no use cases.
    viewModel {
        EditAddressViewModel(
            locationApi = get(),
            customerAddressApi = get(),
        )
    }

    // Created once, on first request, from the application context; androidContext() throws if
    // Koin was started without one.
    single { LocationServices.getFusedLocationProviderClient(androidContext()) }
    // Bound only under the AddressListSource interface, so asking Koin for
    // CurrentAddressUseCaseImpl by its own type will not resolve.
    factory<AddressListSource> {
        CurrentAddressUseCaseImpl(
            dispatcher = get<BaseDispatchers>().io,
            fusedLocationProviderClient = get(),
            customerAddressApi = get(),
            userSession = get(),
            appPreferences = get(),
        )
    }
    // The explicit type argument matches the inferred one, so this binds exactly like the
    // factories after it.
    factory<AddInitialAddressUseCase> {
        AddInitialAddressUseCase(
            dispatcher = get<BaseDispatchers>().io,
            customerAddressApi = get(),
            userSession = get(),
        )
    }
    // Like each use case here, it takes the io dispatcher from the shared BaseDispatchers binding
    // rather than its own dispatcher.
    factory {
        SendRecipientAddressUseCase(
            dispatcher = get<BaseDispatchers>().io,
            customerAddressApi = get(),
            userSession = get(),
        )
    }
    factory {
        UpdateCustomerAddressUseCase(
            dispatcher = get<BaseDispatchers>().io,
            customerAddressApi = get(),
            userSession = get(),
        )
    }
    factory {
        UseThisLocationUseCase(
            dispatcher = get<BaseDispatchers>().io,
            locationApi = get(),
            customerAddressApi = get(),
            userSession = get(),
        )
    }
    // Also needs appPreferences, unlike the other address-writing use cases.
    factory {
        SaveAddressUseCase(
            dispatcher = get<BaseDispatchers>().io,
            customerAddressApi = get(),
            userSession = get(),
            locationApi = get(),
            appPreferences = get(),
        )
    }
    // Shared by the regular and edit-mode search view models; each one gets its own instance.
    factory {
        SearchLocationUseCase(
            dispatcher = get<BaseDispatchers>().io,
            locationApi = get(),
            userSession = get(),
        )
    }
}
